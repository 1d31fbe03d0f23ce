/*
 * Callback contract that receives a pair of integer x and y values through setData.
 */
package com.talretix.preparationtools.view.clipimageview;

public interface TransferenceInterface {

    public void setData(int x, int y);

}
