/*
 * Callback that is handed a GestureView so the implementer can configure it.
 */
package com.talretix.preparationtools.view.gestureview;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

public interface GestureSettingsSetupListener {

    void onSetupGestureView(GestureView view);

}
