/*
 * Wraps a single list of MomentInfoEntity named teachTimeScene, which stays null until
 * setTeachTimeScene is called.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;
import java.util.List;

public class MomentsList implements Serializable {
	
	private List<MomentInfoEntity> teachTimeScene;

	public List<MomentInfoEntity> getTeachTimeScene() {
		return teachTimeScene;
	}

	public void setTeachTimeScene(List<MomentInfoEntity> teachTimeScene) {
		this.teachTimeScene = teachTimeScene;
	}

	

}
