/*
 * Carries one boolean that stays false until setUpdate runs; because the class is Serializable,
 * Java serialization can write it whole.
 */
package com.talretix.preparationtools.event;

import java.io.Serializable;

/**
 * 更新班级相册的数据,接收该事件来进行刷新
 *
 */
public class UpdateAlbumEvent implements Serializable{
	boolean isUpdate;

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean update) {
		isUpdate = update;
	}
}
