/*
 * Chat user helpers. getUserInfo looks a username up in the application's contact map, creating an
 * EaseUser when none is found, and setUserAvatar loads an encoded avatar URL into an ImageView
 * with Picasso.
 */
package com.talretix.preparationtools.utils;

import android.content.Context;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseUser;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.squareup.picasso.Picasso;

public class UserUtils {
	/**
	 * 根据username获取相应user
	 * 
	 */
	public static EaseUser getUserInfo(String username) {
		// To get instance of EaseUser, here we get it from the user list in
		// memory
		EaseUser user = MyApplication.getInstance().getContactList().get(username);
		if (user == null) {
			user = new EaseUser(username);
		}

		if (user != null) {
			// This also runs on an EaseUser taken from the contact map, so that shared object's
			// nick becomes the username.
			user.setNick(username);
		}
		return user;
	}

	/**
	 * 设置用户头像
	 */

	public static void setUserAvatar(Context context, String avater,
			ImageView imageView) {
		// With a null context nothing is loaded, and the ImageView keeps its current image.
		if (context != null) {
			Picasso.with(context.getApplicationContext()).load(URLHelper.encodedURL(avater))
			.error(R.drawable.icon_person_avatar).placeholder(R.drawable.icon_person_avatar).into(imageView);
		}

	}
}
