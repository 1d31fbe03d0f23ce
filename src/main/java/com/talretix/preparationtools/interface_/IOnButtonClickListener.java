/*
 * Two overloads, one for a plain grid and one for a grid inside a list row; implementers must
 * write both.
 */
package com.talretix.preparationtools.interface_;

/** A button in a grid was clicked: by its grid position, or with its list row and overall index. */
public interface IOnButtonClickListener {
    void onButtonClicked(int positionOnGridView);

    void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition);
}
