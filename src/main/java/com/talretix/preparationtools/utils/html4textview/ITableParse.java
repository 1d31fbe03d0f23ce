package com.talretix.preparationtools.utils.html4textview;

import android.graphics.Canvas;

//处理表格标签的接口，包括解析表格和将表格生成bitmap
public interface ITableParse {
	
	//解析table标签
	void parseTabTag();
	
	//将表格转化成bitmap，之后按图片方式载入
	void createBitmap(Canvas canvas);

}
