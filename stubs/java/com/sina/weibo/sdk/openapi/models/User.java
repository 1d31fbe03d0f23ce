/*
 * Stand-in for the Weibo SDK's User (com.sina.weibo.sdk): a Weibo account's profile, parsed from
 * the JSON that UsersAPI.show answers.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

	public String id;
	public String screen_name;
	public String name;
	public String gender;
	public String location;
	public String profile_image_url;

	/** Null when the text is not a user's JSON. */
	public static User parse(String json) {
		try {
			JSONObject o = new JSONObject(json);
			User user = new User();
			// Only these six fields are read; the SDK's User parses many more of the profile.
			user.id = o.optString("id", "");
			user.screen_name = o.optString("screen_name", "");
			user.name = o.optString("name", "");
			user.gender = o.optString("gender", "");
			user.location = o.optString("location", "");
			user.profile_image_url = o.optString("profile_image_url", "");
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
