/*
 * Shows a list of XuanShang records as item_bid2 rows, and reuses each row's child views through a
 * holder kept in the row's tag. getView inflates a row or takes a recycled one, then calls
 * bindDataToView. That method builds a label line from Dictionary lookups and fills in the title,
 * a count, the price text and its colour, a formatted time, and a tag image chosen by the record's
 * type code. The seven type icons are loaded once in the constructor and shared by every row. The
 * last position bound is kept in a field that getPosition reads.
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

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.XuanShang;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.DecimalFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class RewardAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied. getCount treats null as zero rows, but getItem and
	 * bindDataToView index the list directly, so they need it non-null.
	 */
	private List<XuanShang> xs;
	private Context context;
	/**
	 * One shared drawable per type code: 1 to 5, 7 and 8. No field exists for code 6.
	 */
	private Drawable mPlaceHolder1, mPlaceHolder2, mPlaceHolder3,
			mPlaceHolder4, mPlaceHolder5, mPlaceHolder7, mPlaceHolder8;
	/**
	 * Overwritten on every getView call, so it holds the row the list drew most recently, not a
	 * selection.
	 */
	int position = 0;

	public RewardAdapter(Context context,
			List<XuanShang> xs) {
		this.xs = xs;
		this.context = context;

		// Context.getDrawable exists from API 21 on. The test is strictly greater than LOLLIPOP,
		// so API 21 itself takes the Resources path below. Both paths load the same seven
		// resources.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = context.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = context.getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = context.getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = context.getDrawable(R.drawable.icon_yuejuan);

		}

		else {

			mPlaceHolder1 = context.getResources().getDrawable(
					R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getResources().getDrawable(
					R.drawable.icon_shiping);
			mPlaceHolder3 = context.getResources().getDrawable(
					R.drawable.icon_shiti);
			mPlaceHolder4 = context.getResources().getDrawable(
					R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getResources().getDrawable(
					R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getResources().getDrawable(
					R.drawable.icon_kejian);
			mPlaceHolder8 = context.getResources().getDrawable(
					R.drawable.icon_yuejuan);

		}
	}

	@Override
	public int getCount() {
		return xs == null ? 0 : xs.size();
	}

	@Override
	public XuanShang getItem(int position) {
		return xs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids follow list order and do not stay with a record
		// when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		RewardAdapterViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_bid2, null);
			holder = new RewardAdapterViewHolder(convertView);
			// Storing the holder in the tag lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (RewardAdapterViewHolder) convertView.getTag();
		}
		// Binding runs for both new and recycled rows, so every field it sets is refreshed on
		// reuse.
		bindDataToView(holder, position);
		return convertView;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Non-static, so each holder keeps a reference to the adapter. The constructor looks up every
	 * child view once per inflated row.
	 */
	public class RewardAdapterViewHolder {
		TextView tv_gaozhong, tv_sendnameb, tv_nianji, tv_xuekeb, tv_zanb,
				tv_jiage, tv_timesenditemb,tv_time;
		SimpleTagImageView im_markb;

		public RewardAdapterViewHolder(View itemView) {

			tv_gaozhong = (TextView) itemView.findViewById(R.id.tv_gaozhong);
			tv_sendnameb = (TextView) itemView.findViewById(R.id.tv_sendnameb);
			tv_nianji = (TextView) itemView.findViewById(R.id.tv_nianji);
			tv_xuekeb = (TextView) itemView.findViewById(R.id.tv_xuekeb);
			tv_zanb = (TextView) itemView.findViewById(R.id.tv_zanb);
			tv_jiage = (TextView) itemView.findViewById(R.id.tv_jiage);
			tv_timesenditemb = (TextView) itemView
					.findViewById(R.id.tv_timesenditemb);
			tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			im_markb = (SimpleTagImageView) itemView
					.findViewById(R.id.im_markb);
		}

	}

	/**
	 * Builds the label from three Dictionary lookups: grade, subject name and resource type name.
	 * Any lookup that TextUtil reports empty becomes "". The three parts are always joined by
	 * single spaces.
	 */
	public void bindDataToView(
			RewardAdapterViewHolder holder, int position) {

		//// 判断为空
		String biaoqian = (TextUtil.isEmpty(Dictionary.NianJi(xs.get(position)
				.getNianJi())) ? "" : Dictionary.NianJi(xs.get(position)
				.getNianJi()))
				+ " "
				+ (TextUtil.isEmpty(Dictionary.getXueKeName(xs.get(position)
						.getXueKe())) ? "" : Dictionary.getXueKeName(xs.get(
						position).getXueKe()))
				+ " "
				+ (TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(xs.get(
						position).getXuanShangLeiXing())) ? ""
						: Dictionary.getZiyuanLeixingName(xs.get(position)
								.getXuanShangLeiXing()));

		holder.tv_gaozhong.setText(biaoqian);

		if (TextUtil.isEmpty(biaoqian)) {
			holder.tv_gaozhong.setVisibility(View.GONE);

		} else {
			holder.tv_gaozhong.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(xs.get(position).getBiaoTi()) ) {

			holder.tv_sendnameb.setText(xs.get(position).getBiaoTi());

		}

		String XueKe = Dictionary.XueKe(xs.get(position).getXueKe());
		holder.tv_xuekeb.setText(XueKe);
		if (TextUtil.isEmpty(XueKe)) {
			holder.tv_xuekeb.setVisibility(View.GONE);

		} else {
			holder.tv_xuekeb
			.setVisibility(View.GONE);
		}
		

		// Concatenating with "" turns the count into its decimal text, so 3 becomes "3".
		holder.tv_zanb
				.setText(xs.get(position).getJingBiaoRenShuLiang() + "");

		holder.tv_timesenditemb.setText(xs.get(position).getChuangJianShiJian());

		// A price that is null, or zero or less once converted to float, shows the free label in
		// yellow. Any other price shows "￥" plus DecimalFormatUtil's rendering of the float in
		// red. For example, 0 gives the free label and 12.5 gives "￥" followed by format(12.5f).
		if (xs.get(position).getJiaGe() == null ||  xs.get(position).getJiaGe().floatValue() <= 0) {

			holder.tv_jiage.setText("免费");
			holder.tv_jiage.setTextColor(context.getResources().getColor(
					R.color.yellow_FFC006));
		} else {
		
			holder.tv_jiage.setText("￥"+DecimalFormatUtil.format(xs.get(
					position).getJiaGe().floatValue()));
			holder.tv_jiage
					.setTextColor(context.getResources().getColor(
							R.color.red_FB5D5D));
		}
		// The raw creation time already went into tv_timesenditemb above. Here the same value goes
		// through DateTimeFormatUtil into tv_time.
		holder.tv_time.setText(DateTimeFormatUtil.getDefault(xs.get(position)
				.getChuangJianShiJian()));

		// 悬赏类型
		if (xs.get(position).getXuanShangLeiXing() == 1) {
			// Type codes 1 to 5, 7 and 8 each set a matching icon and tag text. Any other code
			// sets neither in this chain.
			holder.im_markb.setImageDrawable(mPlaceHolder1);
			holder.im_markb.setTagText("教案");
		} else if (xs.get(position).getXuanShangLeiXing() == 2) {
			holder.im_markb.setImageDrawable(mPlaceHolder2);
			holder.im_markb.setTagText("视频");
		} else if (xs.get(position).getXuanShangLeiXing() == 3) {
			holder.im_markb.setImageDrawable(mPlaceHolder3);
			holder.im_markb.setTagText("试题");
		} else if (xs.get(position).getXuanShangLeiXing() == 4) {
			holder.im_markb.setImageDrawable(mPlaceHolder4);
			holder.im_markb.setTagText("试卷");
		} else if (xs.get(position).getXuanShangLeiXing() == 5) {
			holder.im_markb.setImageDrawable(mPlaceHolder5);
			holder.im_markb.setTagText("学习单");
		} else if (xs.get(position).getXuanShangLeiXing() == 7) {
			holder.im_markb.setImageDrawable(mPlaceHolder7);
			holder.im_markb.setTagText("课件");
		} else if (xs.get(position).getXuanShangLeiXing() == 8) {
			holder.im_markb.setImageDrawable(mPlaceHolder8);
			holder.im_markb.setTagText("阅卷");
		}

	}

}
