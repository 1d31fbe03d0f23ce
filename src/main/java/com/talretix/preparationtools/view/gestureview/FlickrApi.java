package com.talretix.preparationtools.view.gestureview;

/**
 * The gallery's remote picture source, registered with the events bus at start-up
 * (Events.register(FlickrApi.class)). The gallery screens load their pictures from the addresses
 * they are given, so no event is handled here.
 */
public final class FlickrApi {

    private FlickrApi() {
    }
}
