/*
 * Holds a feature entry as an id and a title string. The title field's underscore name makes its
 * accessors getFeature_title and setFeature_title.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class TeachingExperienceList  implements Serializable{
	private String featureId;
	private String feature_title;
	public String getFeature_title() {
		return feature_title;
	}
	public void setFeature_title(String feature_title) {
		this.feature_title = feature_title;
	}
	public String getFeatureId() {
		return featureId;
	}
	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}
	
}
