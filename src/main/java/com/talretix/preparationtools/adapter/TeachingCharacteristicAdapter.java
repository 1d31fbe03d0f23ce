/*
 * Lists teaching features, each with a delete icon. Tapping the icon opens a confirm dialog;
 * confirming sends a delete request for that feature's id. On a success reply the item leaves the
 * list and the rows refresh. An `UpdateAlbumEvent` is posted once the list becomes empty. Every
 * reply or failure shows its message as a toast.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.TeachingExperienceList;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.UpdateAlbumEvent;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.HashMap;
import java.util.List;

public class TeachingCharacteristicAdapter extends BaseAdapter {

	private Context mContext;
	private List<TeachingExperienceList> mList;

	public TeachingCharacteristicAdapter(Context mContext,
			List<TeachingExperienceList> mList) {
		this.mContext = mContext;
		// The caller's list is kept by reference, so removals made here are visible to any holder
		// of the same list.
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		MyViewHolder holder;

		if (convertView == null) {
			holder = new MyViewHolder();
			// The null parent means the row takes no layout params from the `ListView`.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.teaching_characteristic_item, null);
			holder.tv_characteristic = (TextView) convertView
					.findViewById(R.id.tv_characteristic);
			holder.iv_delete = (ImageView) convertView
					.findViewById(R.id.iv_delete);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}

		// Text is set only for a non-empty title.
		if (!TextUtil.isEmpty(mList.get(position).getFeature_title())) {
			holder.tv_characteristic.setText(mList.get(position)
					.getFeature_title());
		}

		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Features without an id ignore taps on the delete icon.
				if (!TextUtil.isEmpty(mList.get(position).getFeatureId())) {
					// 特征删除
					DialogHelper.showComfirm(mContext, "提示", "您确定要删除吗？", "取消", "确定",
        new DialogHelper.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on `btn_1` does nothing. Any other button id deletes the feature at the
                // position captured when the row was bound.
                switch (v.getId()) {
                    case R.id.btn_1: {

                    }
                    break;

                    default: {
                        deleteCharacteristic(
                                mList.get(position).getFeatureId(),
                                position);
                    }
                    break;
                }
            }
        });

				}
			}
		});

		return convertView;
	}

	/** 删除某个特征 */
	private void deleteCharacteristic(String id, final int mPosition) {
		HashMap<String, Object> params = new HashMap<>();
		// Only the feature id is sent, under the key "id".
		params.put("id", id);
		final TeachingExperienceList item = mList.get(mPosition);
		OkhttpRequestManager.getInstance(mContext).requestAsyn(
				APPFINAL.deleteTeacherCharacteristic,
				1, params,
				new ReqCallBack<String>() {
					@Override
					public void onReqSuccess(String result) {
						BaseDataEntity entity = JSON.parseObject(result,
								BaseDataEntity.class);
						// A code of 1 counts as success. Any other code keeps the item and just
						// shows the server's message.
						if (entity.getCode() == 1) {
							// The item is removed by reference, so changes to the list before the
							// reply arrives do not shift which item is removed.
							mList.remove(item);
							// Emptying the list notifies other components through the event bus
							// before the rows refresh.
							if (mList.size() == 0) {
								UpdateAlbumEvent event = new UpdateAlbumEvent();
								event.setUpdate(true);
								EventCenter.getInstance().post(event);
							}
							notifyDataSetChanged();

							Toast.makeText(mContext, entity.getMsg(), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, entity.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onReqFailed(String errorMsg) {
						Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Cached in the row's tag, so recycled rows skip `findViewById`.
	 */
	class MyViewHolder {
		/** 教学特点 */
		TextView tv_characteristic;

		/** 删除 */
		ImageView iv_delete;

	}

}
