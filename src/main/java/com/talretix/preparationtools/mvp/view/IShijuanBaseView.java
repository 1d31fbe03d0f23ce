/*
 * Save-result callbacks in which success arrives as a String and failure as FailData.
 */
package com.talretix.preparationtools.mvp.view;

import in.srain.cube.request.FailData;

import org.apache.http.Header;
import org.json.JSONObject;

public interface IShijuanBaseView {
    void baoCunShiTiZuoDaError(FailData failData);

    void baoCunShiTiZuoDaResult(String huoQuShiTiBean);

    void baoCunShiJuanZuoDaResult(String huoQuShiTiBean);

    void baoCunShiJuanTiZuoDaError(FailData failData);
    /**
     * An overload with the same name that takes the raw HTTP failure details instead of FailData.
     * Implementers must supply both.
     */
    void baoCunShiJuanTiZuoDaError(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
}
