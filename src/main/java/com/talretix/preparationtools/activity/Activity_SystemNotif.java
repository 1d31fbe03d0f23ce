/*
 * Shows a list of notification rows, each rendered as one text view with two clickable spans built
 * through the MultiActionTextView library. initView fills `data` with five placeholder strings,
 * creates the shared span listener and attaches MyAdapter to the ListView. For every row it binds,
 * getView rebuilds the spannable text with multiActionTextViewWithLink, which tags each span with
 * an operation type. MyMultiActionClickListener later switches on that tag. The back row finishes
 * the activity.
 */
package com.talretix.preparationtools.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ajra.multiactiontextview.InputObject;
import com.ajra.multiactiontextview.MultiActionTextView;
import com.ajra.multiactiontextview.MultiActionTextviewClickListener;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.utils.SuperToastManager;

import java.util.ArrayList;
import java.util.List;

public class Activity_SystemNotif extends BaseActivity {
	private RelativeLayout rl_back_systenoti;
	private ListView lv_systemnot;
	private MyAdapter adapter;
	private MyMultiActionClickListener myMultiActionClickListener;
	/**
	 * Operation-type tags stored on each InputObject; the click listener switches on them, so the
	 * two values must stay distinct.
	 */
	private final int  NAME_CLICKED=801;
	private final int  CONTENT_CLICKED=546;
	private List<String> data;

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.rl_back_systenoti:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void initView() {
		// Created before the adapter is attached because every span built in getView is handed
		// this one listener.
		myMultiActionClickListener=new MyMultiActionClickListener();
		data = new ArrayList<String>();
		for (int i = 0; i < 5; i++) {
			data.add("item"+i);

		}
		rl_back_systenoti = (RelativeLayout) findViewById(R.id.rl_back_systenoti);
		lv_systemnot = (ListView) findViewById(R.id.lv_systemnot);
		adapter = new MyAdapter();
		lv_systemnot.setAdapter(adapter);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		rl_back_systenoti.setOnClickListener(this);

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_systemnotif);

	}
	/**
	 * Builds pre + name + " " + content + " " + url into one builder and registers two click
	 * ranges on it: the name and the trailing url.
	 */
	public void multiActionTextViewWithLink(final String userId, final String userName, TextView textViewWithLink) {
		String pre="你的好友";
		String name="@用户"+userId;
		String content="（"+userName+"）已经开通备课神器啦，快去看看TA的资源，成为TA的第一个粉丝吧。";
		String url="http：//sample.example";
		
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		stringBuilder.append(pre);
		stringBuilder.append(name);
		stringBuilder.append(" ");
		stringBuilder.append(content);
		stringBuilder.append(" ");
		stringBuilder.append(url);
		
		// Offsets index into the builder. With userId "item0", pre has 4 characters and name
		// ("@用户item0") has 8, so the first span covers 4 to 12.
		int start=pre.length();
		int end=start+name.length();
		//链接1
		InputObject inputObject=new InputObject();
		inputObject.setStartSpan(start);
		inputObject.setEndSpan(end);
		inputObject.setStringBuilder(stringBuilder);
		inputObject.setMultiActionTextviewClickListener(myMultiActionClickListener);
		inputObject.setOperationType(NAME_CLICKED);
		MultiActionTextView.addActionOnTextViewWithLink(inputObject);
		
		//链接2
		start=end+2+content.length();
		// The start just computed skips the first span's end, the two single spaces and the
		// content. The url is appended last, so this end equals the builder's full length.
		end=start+url.length();
        InputObject inputObject2=new InputObject();
        inputObject2.setStartSpan(start);
        inputObject2.setEndSpan(end);
        inputObject2.setStringBuilder(stringBuilder);
        inputObject2.setMultiActionTextviewClickListener(myMultiActionClickListener);
        inputObject2.setOperationType(CONTENT_CLICKED);
        MultiActionTextView.addActionOnTextViewWithLink(inputObject2);
        

        // Runs after both InputObjects are registered on the same builder. The hex string is
        // parsed to an int and passed as the colour argument.
        MultiActionTextView.setSpannableText(textViewWithLink, stringBuilder,Color.parseColor("#0000FF"));


	}
	 /**
	  * Row cache kept in each row view's tag so recycled rows skip findViewById.
	  */
	 class MyHolder{
		 TextView tv_message;
	 }
	class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Guards against a null list so the ListView sees zero rows instead of throwing.
			return data == null ? 0 : data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			// Inflates only when the ListView has no recycled view to reuse.
			if(convertView==null){
				holder=new MyHolder();
				convertView=View.inflate(Activity_SystemNotif.this, R.layout.item_systemmessage, null);
				holder.tv_message=(TextView) convertView.findViewById(R.id.multi_action_textview_link);
				convertView.setTag(holder);
			}else{
				holder=(MyHolder) convertView.getTag();
			}
			// The same item string is passed as both userId and userName, so "item2" yields
			// "@用户item2" and "（item2）…". The text is rebuilt on every bind because a recycled view
			// may have shown another position.
			multiActionTextViewWithLink(data.get(position), data.get(position), holder.tv_message);
			
			
			return convertView;
		}
		
	}
	class MyMultiActionClickListener  implements MultiActionTextviewClickListener{

		@Override
		public void onTextClick(InputObject inputObject) {
			// Operation types other than the two constants are ignored.
			switch (inputObject.getOperationType()) {
			case NAME_CLICKED:
				SuperToastManager.makeText(Activity_SystemNotif.this, "dianle ", Toast.LENGTH_SHORT).show();
				break;
			case CONTENT_CLICKED:
				SuperToastManager.makeText(Activity_SystemNotif.this, "dianle ", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
		
	  }

}
