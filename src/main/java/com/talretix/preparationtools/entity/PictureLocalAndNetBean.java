/*
 * Serializable picture entry with public fields and three constructors: an empty one, one taking
 * url, id and local flag, and one that also sets isChecked and isShowing.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class PictureLocalAndNetBean implements Serializable {
  
	public  String photo_url;   //网络照片原路径
	public  String photo_des;
	public  String photoId;     //网络照片ID
	public  boolean isLocal;    //是否是本地照片
	/**
	 * Fields are public as well as having accessors, so callers may change them either way;
	 * isShowing has no accessor at all.
	 */
	public  boolean isChecked;    //是否选中

	public boolean isShowing;  //是否处于显示状态
	
	public PictureLocalAndNetBean() {
	}

	/**
	 * Leaves photo_des null and both isChecked and isShowing false.
	 */
	public PictureLocalAndNetBean(String imgUrl, String id, boolean isLocal) {
		super();
		photo_url = imgUrl;
		photoId = id;
		this.isLocal = isLocal;
	}

	/**
	 * Does not set photo_des, which stays null.
	 */
	public PictureLocalAndNetBean(String imgUrl, String id, boolean isLocal, boolean isChecked,boolean isShowing) {
		photo_url = imgUrl;
		photoId = id;
		this.isLocal = isLocal;
		this.isChecked = isChecked;
		this.isShowing =isShowing;
	}

	public String getPhoto_url() {
		return photo_url;
	}

	public void setPhoto_url(String photo_url) {
		this.photo_url = photo_url;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
	

	public String getPhoto_des() {
		return photo_des;
	}

	public void setPhoto_des(String photo_des) {
		this.photo_des = photo_des;
	}

	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * The setters are named setIsLocal and setIsChecked, while the getters are isLocal and
	 * isChecked, so bean-style tools may not pair them as one property.
	 */
	public void setIsLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	
}
