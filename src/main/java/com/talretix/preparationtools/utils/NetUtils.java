/*
 * Sends POST requests through the shared async HTTP client held on MyApplication and reports
 * results through caller callbacks. doPost checks connectivity first, then passes responses that
 * parse as a JSON object to onOk and all others to onFail. getYanZhengMaBitmap decodes the
 * response body into a Bitmap. When the network is down, both methods call onFail without sending;
 * doPost always shows a Toast, and getYanZhengMaBitmap shows one only when context is non-null.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.interface_.HttpCallBack;
import com.talretix.preparationtools.interface_.HttpCallBackBitmap;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class NetUtils {

	
	public static void doPost(final Context context, final String url, RequestParams rp, final HttpCallBack callBack) {
		if(!CommonUtils.isNetWorkConnected(context)){
			Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
			// onFail arguments tell the three failures apart. Offline gives an empty body and a
			// null Throwable, invalid JSON gives the raw body and a null Throwable, and an HTTP
			// failure gives an empty body plus the error.
			callBack.onFail("", null);
			return;
		}
		MyApplication.getInstance();
		MyApplication.ahc.post(url, rp, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Decodes the bytes with the platform default charset.
				String jsonStr = new String(responseBody);
				SysooLin.i(url+">>>返回json>>> "+ jsonStr);
				try {
					// 测试json是否有效
					JSONObject json = new JSONObject(jsonStr);
					// Reached only when the body parses as a JSON object. The raw string is passed
					// on, not the parsed object.
					callBack.onOk(jsonStr);
				} catch (JSONException e) {
					e.printStackTrace();
					callBack.onFail(jsonStr, null);
					SysooLin.i("json解析失败 error msg:" + e.getMessage());

				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				callBack.onFail("", error);
				Toast.makeText(context, "服务器开小差了，请稍后", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				super.onProgress(bytesWritten, totalSize);
				// Forwards upload/download progress as reported by the client, after the base
				// handler has processed it.
				callBack.onProgress(bytesWritten,totalSize);
			}
		});
	}

	public static void getYanZhengMaBitmap(final Context context, final String url,final HttpCallBackBitmap httpCallBackBitmap) {
		if(!CommonUtils.isNetWorkConnected(context)){
			if(context!=null){
				Toast.makeText(context, "当前网络不可用", Toast.LENGTH_SHORT).show();
			}
			httpCallBackBitmap.onFail();
			return;
		}
		// Posts with no parameters. The response body is treated as image bytes.
		MyApplication.ahc.post(url, null, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				InputStream is = new ByteArrayInputStream(responseBody);
				//把流转化为Bitmap图片
				Bitmap bm =  BitmapFactory.decodeStream(is);
				// BitmapFactory.decodeStream returns null for bytes that do not form a decodable
				// image, so onOk can receive null.
				httpCallBackBitmap.onOk(bm);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				try {
					// The callback runs before logging and the Toast, so onFail is still delivered
					// even if the later steps throw.
					httpCallBackBitmap.onFail();
					SysooLin.i("数据请求错误  error code ："+statusCode);
					if(context!=null){
						Toast.makeText(context, "服务器开小差了，请稍后", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e){

				}


			}
		});
	}
	
}
