/*
 * Receives the JSON outcome of the xiuGaiJueSe request, as success or failure.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public interface IFragmentMeView  {
   void xiuGaiJueSeSuccess(JSONObject object);
   void xiuGaiJueSeFail(JSONObject object);
}
