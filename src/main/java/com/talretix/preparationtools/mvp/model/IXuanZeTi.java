package com.talretix.preparationtools.mvp.model;

/**
 * model：数据模型层，主要负责网络请求、数据库的数据处理；
 * view：视图层，主要负责 UI 的绘制、动画、数据的渲染等；
 * presenter：控制层，负责业务逻辑的具体实现，是 View 和 Model 连接的纽带。
 */
interface IXuanZeTi {
}
