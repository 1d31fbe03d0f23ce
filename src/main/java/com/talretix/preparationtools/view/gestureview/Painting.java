package com.talretix.preparationtools.view.gestureview;

/**
 * One picture of a zoomable gallery, as listed by PaintingsHelper. The gallery screens take their
 * pictures as addresses (PaintingsPagerAdapter), so nothing reads a painting's details.
 */
public class Painting {
}
