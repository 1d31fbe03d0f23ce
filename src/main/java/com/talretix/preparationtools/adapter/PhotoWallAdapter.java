/*
 * Picker grid over picture paths, with the picks held in mSelectionMap by position. A tap on a
 * cell or on its checkbox runs the same toggle. The toggle refuses a new pick once the earlier
 * picks plus those made here reach mTotalNum, and every change rewrites the counter through
 * setSelectedNum. The caller reads the picks through getSelectionMap. The keys are positions in
 * the current path list, so the map has to be cleared whenever the shown paths change.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of local pictures to pick from. page pictures were picked before this screen opened, so at
 * most totalNum - page more can be picked here; the count picked so far is shown in numberView.
 * ifHide 1 is the screen without its bottom bar, where the picks are confirmed from the title bar.
 */
public class PhotoWallAdapter extends BaseAdapter {

	private final Context mContext;
	private final ArrayList<String> mPaths;
	private final int mPage;
	private final int mIfHide;
	private final int mTotalNum;
	private final TextView mNumberView;
	/**
	 * Keys are positions in mPaths. Only picked positions are stored, so a missing key reads as
	 * false.
	 */
	private final SparseBooleanArray mSelectionMap = new SparseBooleanArray();
	/** The folder shown; "" for the latest pictures. */
	private String mTempFolder = "";

	public PhotoWallAdapter(Context context, ArrayList<String> paths, int page, int ifHide,
			int totalNum, TextView numberView) {
		mContext = context;
		mPaths = paths;
		mPage = page;
		mIfHide = ifHide;
		mTotalNum = totalNum;
		mNumberView = numberView;
		// Called here so that the counter is already correct before the first cell is bound.
		setSelectedNum();
	}

	@Override
	public int getCount() {
		return mPaths == null ? 0 : mPaths.size();
	}

	@Override
	public String getItem(int position) {
		return mPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_photo_wall, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_photo_wall_item);
			holder.check = (CheckBox) convertView.findViewById(R.id.cb_photo_wall_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Glide loads the file at this path, cropped to fill the cell.
		Glide.with(mContext).load(new File(getItem(position))).centerCrop().into(holder.image);
		final CheckBox check = holder.check;
		// The checkbox is reset from the map on every bind, because a recycled cell may still show
		// another picture's state.
		check.setChecked(mSelectionMap.get(position));
		View.OnClickListener toggle = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean select = !mSelectionMap.get(position);
				// With totalNum 9 and page 3, six picks here make 3 + 6 = 9, so a seventh pick is
				// refused with a toast and its box is unticked. Unpicking is always allowed.
				if (select && mPage + selectedCount() >= mTotalNum) {
					Toast.makeText(mContext, "最多选择" + mTotalNum + "张图片", Toast.LENGTH_SHORT).show();
					check.setChecked(false);
					return;
				}
				if (select) {
					mSelectionMap.put(position, true);
				} else {
					// Unpicking deletes the key rather than storing false, which keeps the map
					// limited to picked positions.
					mSelectionMap.delete(position);
				}
				check.setChecked(select);
				setSelectedNum();
			}
		};
		// The cell and its checkbox share one toggle, so a tap on either flips the pick exactly
		// once.
		convertView.setOnClickListener(toggle);
		check.setOnClickListener(toggle);
		return convertView;
	}

	/** The picked positions (true) of the pictures shown now. */
	public SparseBooleanArray getSelectionMap() {
		return mSelectionMap;
	}

	public void clearSelectionMap() {
		mSelectionMap.clear();
	}

	public void setTempFolder(String folder) {
		mTempFolder = folder == null ? "" : folder;
	}

	public String getTempFolder() {
		return mTempFolder;
	}

	/** Shows the number of pictures picked so far, with those picked before this screen. */
	public void setSelectedNum() {
		if (mNumberView == null) {
			return;
		}
		int count = mPage + selectedCount();
		// Mode 1 and a count of zero both leave the counter blank; otherwise it reads like
		// "(4/9)".
		if (mIfHide == 1 || count == 0) {
			mNumberView.setText("");
		} else {
			mNumberView.setText("(" + count + "/" + mTotalNum + ")");
		}
	}

	private int selectedCount() {
		int count = 0;
		for (int i = 0; i < mSelectionMap.size(); i++) {
			if (mSelectionMap.valueAt(i)) {
				count++;
			}
		}
		return count;
	}

	static class ViewHolder {
		ImageView image;
		CheckBox check;
	}
}
