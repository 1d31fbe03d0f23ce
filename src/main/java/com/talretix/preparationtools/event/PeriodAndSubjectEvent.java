/*
 * Carries one package-visible String, null until set, passed along unchanged through its getter
 * and setter.
 */
package com.talretix.preparationtools.event;

/**
 * 学段学科变化时刷新用的事件
 */
public class PeriodAndSubjectEvent {

	String periodAndSubject;

	public String getPeriodAndSubject() {
		return periodAndSubject;
	}

	public void setPeriodAndSubject(String periodAndSubject) {
		this.periodAndSubject = periodAndSubject;
	}
    
    
    
	
}
