/*
 * Holds the display settings of one link text; every setter returns the same Link, so settings
 * chain, as in new Link("more").setTextColor(c).setUnderlined(false).
 */
package com.talretix.preparationtools.utils.linkbuilder;

/**
 * A piece of text to be shown as a link: its colour, the alpha of its pressed highlight, whether
 * it is underlined, and what a click on it does.
 */
public class Link {

    /** Told which text was clicked. */
    public interface OnClickListener {
        void onClick(String clickedText);
    }

    /**
     * Fixed at construction; it is the only value without a setter.
     */
    private final String text;
    /**
     * Stays 0 until setTextColor is called.
     */
    private int textColor;
    private float highlightAlpha = 0.2f;
    private boolean underlined = true;
    /**
     * Null until setOnClickListener is called.
     */
    private OnClickListener clickListener;

    public Link(String text) {
        this.text = text;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setHighlightAlpha(float highlightAlpha) {
        this.highlightAlpha = highlightAlpha;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
