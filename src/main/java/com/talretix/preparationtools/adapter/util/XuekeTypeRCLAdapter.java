/*
 * Binds each XueKeLeiXingListBean to a grid cell showing its name and picture. The picture is
 * loaded by Picasso from the encoded URL, resized to 100 by 100, with the default image as
 * placeholder and on error, or shown as the default image when the URL is empty. Each bind
 * attaches a click listener that captures the bound item and passes it to the listener set through
 * setOnItemClickListener.
 */
package com.talretix.preparationtools.adapter.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;

import java.util.List;

/**
 * Subjects as a recycler grid: picture and name; a tap hands the subject to the listener.
 */
public class XuekeTypeRCLAdapter extends RecyclerView.Adapter<XuekeTypeRCLAdapter.Holder> {

	/** Receives the tapped cell and its XueKeLeiXingListBean. */
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, Object data);
	}

	protected final Context mContext;
	/**
	 * The caller's list is held by reference, not copied, so the caller must notify the adapter
	 * after changing it.
	 */
	protected final List<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> mList;
	private OnRecyclerViewItemClickListener mListener;

	public XuekeTypeRCLAdapter(Context context, List<HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean> list) {
		mContext = context;
		mList = list;
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mListener = listener;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but without attaching gives the cell the RecyclerView's layout
		// parameters.
		View view = LayoutInflater.from(mContext).inflate(R.layout.gridview_item_resource, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// The item is final so the click listener below can capture it.
		final HuoQuSouSuoZiYuanEntity.XueKeLeiXingListBean xueKe = mList.get(position);
		holder.name.setText(xueKe.getXueKeLeiXingMingCheng());
		if (!TextUtil.isEmpty(xueKe.getXueKeUrl())) {
			Picasso.with(mContext).load(URLHelper.encodedURL(xueKe.getXueKeUrl()))
					.placeholder(R.drawable.default_image).error(R.drawable.default_image)
					.resize(100, 100).into(holder.picture);
		} else {
			holder.picture.setImageResource(R.drawable.default_image);
		}
		// A new listener is set on every bind, so a recycled holder reports the item it shows now,
		// not the one it was created for.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mListener is read at tap time, so it can be set after binding; with none set,
				// taps are ignored.
				if (mListener != null) {
					mListener.onItemClick(v, xueKe);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so onBindViewHolder is never called on it.
		return mList == null ? 0 : mList.size();
	}

	public static class Holder extends RecyclerView.ViewHolder {
		final ImageView picture;
		final TextView name;

		Holder(View itemView) {
			super(itemView);
			picture = (ImageView) itemView.findViewById(R.id.imageView);
			name = (TextView) itemView.findViewById(R.id.textView);
		}
	}
}
