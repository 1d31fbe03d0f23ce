/*
 * Payment outcome signals for success, failure and cancel that carry no data, plus a JSON result
 * pair with the same signatures as Icommon2.
 */
package com.talretix.preparationtools.mvp.view;

import org.json.JSONObject;

public  interface ShiJuanFaBuXuanShangView {
    void  paySuccess();
    void  payfail();
    void  cancelPay();
    void  successResult(JSONObject jsonObject, String result);
    void  failResult(JSONObject response);
}
