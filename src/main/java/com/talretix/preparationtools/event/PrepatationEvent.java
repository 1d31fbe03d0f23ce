/*
 * Carries five public boolean flags plus a Bundle of extras; putExtra stores a value by key, and
 * the typed getters cast what Bundle.get returns.
 */
package com.talretix.preparationtools.event;

import android.os.Bundle;

import java.io.Serializable;

/**
 * 在该app内部使用，不暴露在别处使用
 *
 */
public class PrepatationEvent {
	public boolean sendRewardSucceed;
	public boolean logout;
	public boolean cancleRewardSucceed;
	public boolean isCancle;
	public boolean userInfoChanged;

	Bundle data = new Bundle();

	public void putExtra(String key, Object value) {

		// Integer, String and Boolean are all Serializable, so for them the last branch also runs
		// and stores the same object again under the key. A null or non-Serializable value stores
		// nothing and leaves any earlier value in place.
		if (value instanceof Integer) {
			data.putInt(key, (Integer) value);
		}

		if (value instanceof String) {
			data.putString(key, (String) value);
		}

		if (value instanceof Boolean) {
			data.putBoolean(key, (Boolean) value);
		}

		if (value instanceof Serializable) {
			data.putSerializable(key, (Serializable) value);
		}

	}

	public Object getExtra(String key) {
		return data.get(key);
	}

	public int getIntExtra(String key) {

		// This method casts and then unboxes, so a missing key throws NullPointerException and a
		// key that holds another type throws ClassCastException; check hasExtra first.
		return (Integer) data.get(key);
	}

	public String getStringExtra(String key) {

		return (String) data.get(key);
	}

	public boolean getBooleanExtra(String key) {

		return (Boolean) data.get(key);
	}

	public boolean hasExtra(String key) {

		return data.get(key)!=null;
	}
}
