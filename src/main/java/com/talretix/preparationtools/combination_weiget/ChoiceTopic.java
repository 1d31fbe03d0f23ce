/*
 * Multiple-choice question view that inflates four radio buttons in one RadioGroup and registers
 * itself as that group's change listener. When a button is checked, its id becomes an index that
 * is passed, together with the stored position, to the callback given through setInterface.
 */
package com.talretix.preparationtools.combination_weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talretix.preparationtools.R;

// 选择题
public class ChoiceTopic extends BaseTopic  implements RadioGroup.OnCheckedChangeListener{
	/**
	 * Set by setPosition and sent back in every callback, so one listener can serve many questions
	 * and tell them apart.
	 */
	private int position;
	RadioButton rb_A;
	RadioButton rb_B;
	RadioButton rb_C;
	RadioButton rb_D;
	RadioGroup rg_xuanzeti_daan;
	private ChoiceTopicListener choiceTopicListener;

	public ChoiceTopic(Context context) {
		this(context, null);
	}

	public ChoiceTopic(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.choice_topic, this, true);
		initView();
		initCtrol();
	}

	private void initView() {
		rb_A = (RadioButton) findViewById(R.id.rb_A);
		rb_B = (RadioButton) findViewById(R.id.rb_B);
		rb_C = (RadioButton) findViewById(R.id.rb_C);
		rb_D = (RadioButton) findViewById(R.id.rb_D);
		rg_xuanzeti_daan = (RadioGroup) findViewById(R.id.rg_xuanzeti_daan);
	}

	private void initCtrol() {
		rg_xuanzeti_daan.setOnCheckedChangeListener(this);
	}
	
	public  interface ChoiceTopicListener{
		void whiecSelect(int position,int whichChoice);
	}

	@Override
	public void setTopicTitle(String topicTitle, float score,
			boolean isMultTopicSub, boolean isSingleSubTopic) {

	}

	@Override
	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Maps A, B, C and D to 0 through 3. Any other id, such as -1 when the group's check is
		// cleared, is ignored.
		switch (checkedId) {
		case R.id.rb_A:
			resPonseChoice(0);
			break;
		case R.id.rb_B:
			resPonseChoice(1);
			break;
		case R.id.rb_C:
			resPonseChoice(2);
			break;
		case R.id.rb_D:
			resPonseChoice(3);
			break;

		default:
			break;
		}
	}

	private void resPonseChoice(int whichChoice) {
		// setInterface must have been called before a button is checked, because the listener is
		// used here without a null check.
		choiceTopicListener.whiecSelect(position,whichChoice);
	}

	public void setInterface(ChoiceTopicListener choiceTopicListener) {
		this.choiceTopicListener = choiceTopicListener;
	}


}
