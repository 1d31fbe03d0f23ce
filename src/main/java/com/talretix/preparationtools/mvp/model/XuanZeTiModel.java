/*
 * Provides an empty implementation of the package-private IXuanZeTi interface.
 */
package com.talretix.preparationtools.mvp.model;

public class XuanZeTiModel implements IXuanZeTi{
}
