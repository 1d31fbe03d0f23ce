/*
 * Returns true, meaning not logged in, for a null activity without navigating anywhere. When no
 * user is stored it also sets guest mode and opens LoginActivity before returning true; false
 * comes only when a user is present.
 */
package com.talretix.preparationtools.utils;

import android.app.Activity;
import android.content.Intent;

import com.talretix.preparationtools.activity.LoginActivity;
import com.talretix.preparationtools.application.MyApplication;

public class CheckLogin {
		/**
		 * 未登录时跳转去登陆界面
		 * @return  true : 用户未成功登陆, 反之
		 */
		public static boolean checkLogin(Activity activity){
			if(activity==null){
				return true;
			}else{
				if(MyApplication.getInstance().getUser_2()==null){
					MyApplication.isGuestMode=true;
					activity.startActivity(new Intent(activity, LoginActivity.class));
					return true;
				}
				return false;
			}
		}
}
