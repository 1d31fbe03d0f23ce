/*
 * Holds one photo record: its own id, the timeSceneId it belongs to and the photo's URL, each with
 * a plain getter and setter.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class MomentImageList implements Serializable{

	private String id;
	private String timeSceneId;
	private String photoUrl;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTimeSceneId() {
		return timeSceneId;
	}

	public void setTimeSceneId(String timeSceneId) {
		this.timeSceneId = timeSceneId;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
}
