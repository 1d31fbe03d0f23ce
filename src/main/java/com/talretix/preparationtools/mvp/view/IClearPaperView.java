/*
 * Reports the JSON result of a clear operation as either success or failure.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IClearPaperView {
    void clearSuccess(JSONObject response);

    void clearFail(JSONObject response);
}
