/*
 * Abstract LinearLayout base for question views: each subclass is told its index in a list through
 * setPosition and gets the question text, score and two placement flags through setTopicTitle.
 */
package com.talretix.preparationtools.combination_weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseTopic extends LinearLayout {

	public BaseTopic(Context context) {
		this(context, null);
	}

	public BaseTopic(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	abstract void setPosition(int position);

	/**
	 * 
	 * @param topicTitle
	 *            题目内容
	 * @param score
	 *            题目的分数
	 * @param isMultTopicSub
	 *            是否是复合题的小题
	 * @param isSingleSubTopic
	 *            是否是单小题题目
	 */
	public abstract void setTopicTitle(String topicTitle, float score,
			boolean isMultTopicSub, boolean isSingleSubTopic);
}
