/*
 * Stand-in for nereo's MultiImageSelectorActivity (me.nereo.multi_image_selector): lists the
 * device's images (the platform MediaStore, newest first) and lets the user pick one
 * (select_count_mode 0: a tap returns it) or up to max_select_count (mode 1: taps tick, "完成"
 * returns them). The result carries the picked file paths as the string list "select_result" and
 * the first one as the Intent's data (a file Uri). Back returns RESULT_CANCELED. No camera cell is
 * offered (show_camera). Its views are built in code.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

	/** boolean: offer a camera cell (not offered here). */
	public static final String EXTRA_SHOW_CAMERA = "show_camera";
	/** int: how many images may be picked in MODE_MULTI (default 9). */
	public static final String EXTRA_SELECT_COUNT = "max_select_count";
	/** int: MODE_SINGLE or MODE_MULTI (default). */
	public static final String EXTRA_SELECT_MODE = "select_count_mode";
	/** ArrayList of String: the picked file paths, in the result. */
	public static final String EXTRA_RESULT = "select_result";

	public static final int MODE_SINGLE = 0;
	public static final int MODE_MULTI = 1;

	private final List<String> mImages = new ArrayList<String>();
	private final ArrayList<String> mSelected = new ArrayList<String>();
	private int mMaxCount;
	private int mMode;
	private TextView mDoneButton;
	private BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMaxCount = Math.max(1, getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9));
		mMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
		loadImages();

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(this);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(0xFF39C66E);
		bar.setPadding(dp(12), 0, dp(12), 0);
		TextView back = barText("返回");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		bar.addView(back);
		TextView title = barText("选择图片");
		title.setGravity(Gravity.CENTER);
		bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		mDoneButton = barText("");
		mDoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mSelected.isEmpty()) {
					finishWith(mSelected);
				}
			}
		});
		mDoneButton.setVisibility(mMode == MODE_MULTI ? View.VISIBLE : View.GONE);
		bar.addView(mDoneButton);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

		if (mImages.isEmpty()) {
			TextView empty = new TextView(this);
			empty.setText("没有找到图片");
			empty.setTextColor(0xFF666666);
			empty.setGravity(Gravity.CENTER);
			root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		} else {
			// A one-column list of rows, where the library shows a grid of thumbnails with a
			// folder picker.
			ListView list = new ListView(this);
			mAdapter = new ImageAdapter();
			list.setAdapter(mAdapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					onImageClick(mImages.get(position));
				}
			});
			root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		}
		setContentView(root);
		updateDoneButton();
	}

	private void loadImages() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC");
			while (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				if (path != null && new File(path).exists()) {
					mImages.add(path);
				}
			}
		} catch (SecurityException e) {
			Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void onImageClick(String path) {
		if (mMode == MODE_SINGLE) {
			ArrayList<String> one = new ArrayList<String>();
			one.add(path);
			finishWith(one);
			return;
		}
		if (mSelected.contains(path)) {
			mSelected.remove(path);
		} else if (mSelected.size() >= mMaxCount) {
			Toast.makeText(this, "最多选择" + mMaxCount + "张", Toast.LENGTH_SHORT).show();
		} else {
			mSelected.add(path);
		}
		mAdapter.notifyDataSetChanged();
		updateDoneButton();
	}

	private void updateDoneButton() {
		mDoneButton.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
		mDoneButton.setEnabled(!mSelected.isEmpty());
	}

	private void finishWith(ArrayList<String> paths) {
		Intent data = new Intent();
		data.putStringArrayListExtra(EXTRA_RESULT, new ArrayList<String>(paths));
		data.setData(Uri.fromFile(new File(paths.get(0))));
		setResult(RESULT_OK, data);
		finish();
	}

	private TextView barText(String text) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		view.setPadding(dp(4), dp(8), dp(4), dp(8));
		return view;
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/** One row an image: thumbnail, file name and (multi mode) a tick. */
	private class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mImages.size();
		}

		@Override
		public Object getItem(int position) {
			return mImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = (LinearLayout) convertView;
			if (row == null) {
				row = new LinearLayout(MultiImageSelectorActivity.this);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setPadding(dp(8), dp(4), dp(8), dp(4));
				ImageView thumb = new ImageView(MultiImageSelectorActivity.this);
				thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
				row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
				TextView name = new TextView(MultiImageSelectorActivity.this);
				name.setTextColor(0xFF333333);
				name.setPadding(dp(8), 0, dp(8), 0);
				row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
				CheckBox tick = new CheckBox(MultiImageSelectorActivity.this);
				tick.setClickable(false);
				tick.setFocusable(false);
				row.addView(tick);
			}
			String path = mImages.get(position);
			Glide.with(MultiImageSelectorActivity.this).load(new File(path)).into((ImageView) row.getChildAt(0));
			((TextView) row.getChildAt(1)).setText(new File(path).getName());
			CheckBox tick = (CheckBox) row.getChildAt(2);
			tick.setVisibility(mMode == MODE_MULTI ? View.VISIBLE : View.GONE);
			tick.setChecked(mSelected.contains(path));
			return row;
		}
	}
}
