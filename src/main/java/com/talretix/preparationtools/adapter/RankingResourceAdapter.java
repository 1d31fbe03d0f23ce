/*
 * Feeds an AdapterView with ranking rows, one inflated ranking_list_item row per RankingEntity in
 * the held list. getView reuses recycled rows through a view holder stored as the row's tag.
 * bindDataToView then fills in the price, tag line, grade, counts, title and time, picks a
 * placeholder drawable by resource type, and asks Glide for the picture. The type placeholders are
 * loaded once in the constructor and shared by every row. setData appends to the held list and
 * triggers a rebind.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.RankingListEntity;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class RankingResourceAdapter extends BaseAdapter {
	/**
	 * Holds the position last passed to getView, which getPosition returns; while scrolling this
	 * is whichever row was bound most recently, not a selected row.
	 */
	int position = 0;
	private final Drawable mPlaceHolder1;
	private final Drawable mPlaceHolder2;
	private final Drawable mPlaceHolder3;
	private final Drawable mPlaceHolder4;
	private final Drawable mPlaceHolder5;
	/**
	 * Kept by reference: getCount treats null as empty, but getItem, setData and bindDataToView
	 * need a non-null list.
	 */
	List<RankingListEntity.RankingEntity> mData;

	private Context context;
	private Drawable market_bg_yellow_money;
	private Drawable bg_resource_red;
	private Drawable placeHolder;

	private Drawable mPlaceHolder7;


	public RankingResourceAdapter(Context context,List<RankingListEntity.RankingEntity> mData) {
		super();
		this.mData = mData;
		this.context = context;
		// On API levels above LOLLIPOP the drawables come from Context.getDrawable, otherwise from
		// the Resources lookup; either way each is loaded once here, so binding a row never
		// reloads them.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			market_bg_yellow_money = context.getDrawable(R.drawable.market_bg_yellow_money);
			bg_resource_red = context.getDrawable(R.drawable.bg_resource_red);

			mPlaceHolder1 = context.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = context.getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = context.getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getDrawable(R.drawable.icon_kejian);

		} else {
			market_bg_yellow_money = context.getResources().getDrawable(R.drawable.market_bg_yellow_money);
			bg_resource_red = context.getResources().getDrawable(R.drawable.bg_resource_red);

			mPlaceHolder1 = context.getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = context.getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = context.getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getResources().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getResources().getDrawable(R.drawable.icon_kejian);

		}

	}


	@Override
	public int getCount() {
		return mData==null?0:mData.size();
	}

	@Override
	public RankingListEntity.RankingEntity getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the list index, so it identifies a slot rather than the entity in it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		RankingResourceAdapter.ResourceAdapterViewHolder holder = null;
		// Only a fresh row is inflated and searched for its child views; a recycled convertView
		// already carries its holder as tag, so the cast assumes every convertView was produced by
		// this method.
		if(convertView==null){
			// Inflated with a null parent; the adapter view attaches the returned row itself.
			convertView = View.inflate(context, R.layout.ranking_list_item,null);
			holder = new RankingResourceAdapter.ResourceAdapterViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (RankingResourceAdapter.ResourceAdapterViewHolder)convertView.getTag();
		}
		bindDataToView(holder,position);
		return convertView;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Appends rather than replaces: the new items go after those already in the list given to the
	 * constructor, and because that list is held by reference the caller's list grows too.
	 * notifyDataSetChanged makes the attached view rebind.
	 */
	public void setData(List<RankingListEntity.RankingEntity> marketResourses) {
		mData.addAll(marketResourses);
		this.notifyDataSetChanged();
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	public class ResourceAdapterViewHolder {
		 TextView tv_jiage; // 价钱
		 TextView tv_sendname; // 资源标题
		 TextView tv_xiazai; // 下载数
		 TextView tv_pinglun; // 评论
		 TextView tv_zan; // 赞
		 TextView tv_time; // 时间
		 SimpleTagImageView im_mark; // 标识图像
		 TextView tv_item_nianji; // 年级
		 TextView tv_item_xueduan; // 学段
		 TextView tv_zhiding; // 置顶标志

		public ResourceAdapterViewHolder(View itemView) {
			this.im_mark = (SimpleTagImageView) itemView.findViewById(R.id.im_mark);
			this.tv_item_nianji = (TextView) itemView.findViewById(R.id.tv_item_nianji);
			this.tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			this.tv_item_xueduan = (TextView) itemView.findViewById(R.id.tv_item_xueduan);
			this.tv_jiage = (TextView) itemView.findViewById(R.id.tv_jiage);
			this.tv_pinglun = (TextView) itemView.findViewById(R.id.tv_pinglun);
			this.tv_sendname = (TextView) itemView.findViewById(R.id.tv_sendname);
			this.tv_xiazai = (TextView) itemView.findViewById(R.id.tv_xiazai);
			this.tv_zan = (TextView) itemView.findViewById(R.id.tv_zan);
			this.tv_zhiding = (TextView)itemView.findViewById(R.id.tv_zhiding);

		}

	}
	/**
	 * Rewrites every field a recycled row may still show from its previous item; position must be
	 * a valid index into mData.
	 */
	public void bindDataToView(RankingResourceAdapter.ResourceAdapterViewHolder holder, int position) {

		// A price above zero shows the yuan sign plus the formatted value in red; zero or below
		// shows a fixed label in yellow instead of a number.
		if (mData.get(position).getJiaGe() >0) {
			holder.tv_jiage.setText("￥" + DecimalFormatUtil.format(mData.get(position).getJiaGe()));// '￥'
			holder.tv_jiage.setTextColor(context.getResources().getColor(R.color.red_FB5D5D));
		} else {
			holder.tv_jiage.setText("免费");
			holder.tv_jiage.setTextColor(context.getResources().getColor(R.color.yellow_FFC006));
		}
		// Joins the grade, subject and resource-type names from Dictionary with single spaces; a
		// part that TextUtil.isEmpty rejects becomes empty but its separators stay, so parts X,
		// empty, Y give "X  Y" with two spaces.
		String biaoqian = new StringBuilder()
				.append(TextUtil.isEmpty(Dictionary.NianJi(mData.get(position).getNianJi())) ? "" : Dictionary.NianJi(mData.get(position).getNianJi()))
				.append(" ")
				.append(TextUtil.isEmpty(Dictionary.getXueKeName(mData.get(position).getXueKe())) ? "" : Dictionary.getXueKeName(mData.get(position).getXueKe()))
				.append(" ")
				.append(TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(mData.get(position).getZiYuanLeiXing())) ? "" : Dictionary.getZiyuanLeixingName(mData.get(position).getZiYuanLeiXing()))
				.toString();

		holder.tv_item_xueduan.setText(biaoqian);
		// GONE collapses the tag line entirely when TextUtil.isEmpty judges the joined text empty.
		if (TextUtil.isEmpty(biaoqian)) {
			holder.tv_item_xueduan.setVisibility(View.GONE);
		} else {
			holder.tv_item_xueduan.setVisibility(View.VISIBLE);
		}
		holder.tv_item_nianji.setText(""+Dictionary.NianJi(mData.get(position).getNianJi()));// nianji
		holder.tv_pinglun.setText("" + mData.get(position).getPingLunShu());
		if (!TextUtils.isEmpty(mData.get(position).getZiYuanBiaoTi())) {
			holder.tv_sendname.setText("" + mData.get(position).getZiYuanBiaoTi());
			holder.tv_sendname.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the title's space, so the rest of the row does not
			// shift up.
			holder.tv_sendname.setVisibility(View.INVISIBLE);
		}
		holder.tv_xiazai.setText("" + mData.get(position).getXiaZaiShu());

		holder.tv_time.setText(DateTimeFormatUtil
				.getDefault(mData.get(position).getChuangJianShiJian()));// 默认显示的时间，显示的是发布时间
		holder.tv_zan.setText("" + mData.get(position).getZanShu().intValue());

		// Types 1 to 5 and 7 each select their own preloaded placeholder and tag label;
		// placeHolder is a field overwritten on every bind, so it holds the choice for the row
		// being bound right now.
		if (mData.get(position).getZiYuanLeiXing() == 1) {
			placeHolder=mPlaceHolder1;
			holder.im_mark.setTagText("教案");
		} else if (mData.get(position).getZiYuanLeiXing() == 2) {
			placeHolder=mPlaceHolder2;
			holder.im_mark.setTagText("视频");
		} else if (mData.get(position).getZiYuanLeiXing() == 3) {
			placeHolder=mPlaceHolder3;
			holder.im_mark.setTagText("试题");
		} else if (mData.get(position).getZiYuanLeiXing() == 4) {
			placeHolder=mPlaceHolder4;
			holder.im_mark.setTagText("试卷");
		} else if (mData.get(position).getZiYuanLeiXing() == 5) {
			placeHolder=mPlaceHolder5;
			holder.im_mark.setTagText("学习单");
		} else if (mData.get(position).getZiYuanLeiXing() == 7) {
			placeHolder=mPlaceHolder7;
			holder.im_mark.setTagText("课件");
		} else {
			// Any other type gets default_image, fetched from resources on each such bind rather
			// than preloaded.
			placeHolder = context.getResources().getDrawable( R.drawable.default_image);
		}


		// With no image URL the type's placeholder is shown instead of a loaded picture.
		if (mData.get(position).getZiYuanTuPian() != null) {
			try {
				// The application context keeps the request off an activity's lifecycle; the type
				// drawable serves both while loading and as the error image, and centerCrop fills
				// the tag view.
				Glide.with(context.getApplicationContext())
						.load(URLHelper.encodedURL(mData.get(position).getZiYuanTuPian()))
						.placeholder(placeHolder)
						.centerCrop()
						.error(placeHolder)
						.into(holder.im_mark);
			} catch (Exception e) {
				// A failure while encoding the URL or starting the request is printed and not
				// rethrown, so getView still returns the row.
				e.printStackTrace();
			}

		} else {
			// Going through Glide with a null model instead of setting the drawable directly makes
			// Glide drop any earlier request on this recycled view, so an image requested for a
			// previous row cannot land over the placeholder.
			Glide.with(context.getApplicationContext())
					.load((String) null)
					.placeholder(placeHolder)
					.error(placeHolder)
					.into(holder.im_mark);
		}
	}
}
