/*
 * An ImageButton subclass with no added behavior. Only the XML constructor exists, so code cannot
 * create it from a Context alone.
 */
package com.talretix.preparationtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MyImageButton extends ImageButton {
    private static final String TAG = MyImageButton.class.getSimpleName();


    public MyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
