/*
 * Four forms of returning a choice: one string, a map by group, or several strings in a fixed
 * order.
 */
package com.talretix.preparationtools.interface_;

import java.util.HashMap;

/** Choices made in a market or resource filter popup, handed back to the list that opened it. */
public interface FilterCallBack {
    /** A single row picked from the popup's list. */
    void selectData(String data);

    /** The chosen item of each filter group, keyed by group position. */
    void setectData2(HashMap<Integer, String> hashMap);

    /**
     * All four values are String, so swapped arguments still compile; keep the order paiXu,
     * xueduan, nianji, jiage.
     */
    void selectData3(String paiXu, String xueduan, String nianji, String jiage);

    void selectData4(String xueDuan, String xueKe, String nianJi);
}
