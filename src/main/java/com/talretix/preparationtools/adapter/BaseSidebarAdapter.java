package com.talretix.preparationtools.adapter;

import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * 定义侧边栏数据适配器的接口
 * 
 */
public abstract class BaseSidebarAdapter extends BaseAdapter implements SectionIndexer {
}
