/*
 * Responses stay raw org.json objects; loading and deleting each have a success and a fail method.
 */
package com.talretix.preparationtools.interface_;

import org.json.JSONObject;

/** Results of loading and deleting my resources, from interactor to presenter. */
public interface MyResourcePM {
    void huoQuWoDeZiYuanSuccess(JSONObject response);

    void huoQuWoDeZiYuanfail(JSONObject errorResponse);

    void deleteZiYuanSuccess(JSONObject response);

    void deleteZiYuanfail(JSONObject errorResponse);
}
