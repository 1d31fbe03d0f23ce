/*
 * Implementers handle three methods: the two inherited onButtonClicked overloads and onClicked.
 */
package com.talretix.preparationtools.interface_;

/** A grid button listener that also receives the text of the clicked item. */
public interface IOnButtonClickListener_ extends IOnButtonClickListener {
    void onClicked(int positionOfGridView, String text);
}
