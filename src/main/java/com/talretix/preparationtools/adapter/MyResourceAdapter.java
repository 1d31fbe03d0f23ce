/*
 * Binds a list of MyResc records to rows of R.layout.item_folder_new, filling in the title, grade,
 * subject, type, creation time, a thumbnail and an optional pin tag. Rows are recycled through a
 * ViewHolder stored as the view's tag, so each getView call must reset the text and visibility of
 * every view it touches for the current item. The checked state lives on each MyResc item, not in
 * the adapter. isShowCkBox switches the checkboxes on or off, setCheckt flips one item, and both
 * call notifyDataSetChanged to redraw. Type-4 items that have an answer status also get a coloured
 * status badge and one or two bottom strips naming who answered and who graded.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.entity.State;
import com.talretix.preparationtools.utils.DateTimeFormatUtil;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.Dip2PxUtil;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.talretix.preparationtools.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class MyResourceAdapter extends BaseAdapter{
	
	private Context context;
	private List<MyResc> myResces;
	/**
	 * getView reads this flag each time it binds a row. Set it through isShowCkBox, because
	 * writing the field directly does not trigger a redraw.
	 */
	public boolean isShowCheckBox=false;
	/**
	 * These thumbnail fallbacks are loaded once in the constructor. Each numeric suffix matches
	 * the ZiYuanLeiXing value that selects it in getView, and there is no entry for 6.
	 */
	private Drawable mPlaceHolder7;
	private Drawable mPlaceHolder1;
	private Drawable mPlaceHolder2;
	private Drawable mPlaceHolder3;
	private Drawable mPlaceHolder4;
	private Drawable mPlaceHolder5;
	private Drawable mPlaceHolder8;
	/**
	 * Holds the drawable chosen for the row being bound. Every getView call overwrites it before
	 * Glide and Picasso use it, so its value only matters within that call.
	 */
	private Drawable placeHolder;
	private List<State> checkboxState;
	private List<State> tempCheckboxState;
	
	public MyResourceAdapter(Context context, List<MyResc>myResces){
		this.context = context;
		// Context.getDrawable is used only above LOLLIPOP; lower levels use the
		// Resources.getDrawable form, which loads the same drawables.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = context.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = context.getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = context.getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = context.getDrawable(R.drawable.icon_yuejuan);
		} else {
			mPlaceHolder1 = context.getResources().getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getResources().getDrawable(R.drawable.icon_shiping);
			mPlaceHolder3 = context.getResources().getDrawable(R.drawable.icon_shiti);
			mPlaceHolder4 = context.getResources().getDrawable(R.drawable.icon_shijuan);
			mPlaceHolder5 = context.getResources().getDrawable(R.drawable.icon_xuexidang);
			mPlaceHolder7 = context.getResources().getDrawable(R.drawable.icon_kejian);
			mPlaceHolder8 = context.getResources().getDrawable(R.drawable.icon_yuejuan);
		}
		
		// The caller's list is stored by reference, so items added or removed there appear after
		// the next notifyDataSetChanged.
		this.myResces = myResces;
	}
	
	/**
	 * Sets the flag and redraws, so every visible row shows or hides its checkbox and shifts its
	 * margins to match.
	 */
	public void isShowCkBox(boolean isShowCheckBox) {
		this.isShowCheckBox = isShowCheckBox;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return myResces.size();
	}

	@Override
	public MyResc getItem(int position) {
		return myResces.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it does not stay with an item if the list is
		// reordered.
		return position;
	}
	/**
	 * Flips the flag stored on the item and redraws, so the row's CheckBox picks up the new value
	 * through setChecked in getView. The position must be inside the list.
	 */
	public void setCheckt(int position ){
		getItem(position).setChecBoxIsCheck(!getItem(position).isChecBoxIsCheck());
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a new row is inflated and searched with findViewById; a recycled row reuses the
		// holder saved as its tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_folder_new, null);
			viewHolder.tv_foldername = (TextView) convertView.findViewById(R.id.tv_foldername);
			viewHolder.tv_mnianji = (TextView) convertView.findViewById(R.id.tv_mnianji);
			viewHolder.tv_msub = (TextView) convertView.findViewById(R.id.tv_msub);
			viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			viewHolder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			viewHolder.im_mres = (SimpleTagImageView) convertView.findViewById(R.id.im_mres);
			viewHolder.tv_mxueduan = (TextView) convertView.findViewById(R.id.tv_mxueduan);
			viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.rl_bottom_ = (LinearLayout) convertView.findViewById(R.id.rl_bottom_);
			viewHolder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
			viewHolder.tv_yuejuan_zuoda = (TextView) convertView.findViewById(R.id.tv_yuejuan_zuoda);
			viewHolder.tv_laoshi_xuesheng = (TextView) convertView.findViewById(R.id.tv_laoshi_xuesheng);
			viewHolder.tv_shijian_ = (TextView) convertView.findViewById(R.id.tv_shijian_);


			viewHolder.rl_bottom_pigai = (LinearLayout) convertView.findViewById(R.id.rl_bottom_pigai);
			viewHolder.tv_yuejuan_zuoda_pigai = (TextView) convertView.findViewById(R.id.tv_yuejuan_zuoda_pigai);
			viewHolder.tv_laoshi_xuesheng_pigai = (TextView) convertView.findViewById(R.id.tv_laoshi_xuesheng_pigai);
			viewHolder.avatar_pigai = (RoundedImageView) convertView.findViewById(R.id.avatar_pigai);
			viewHolder.tv_shijian_pigai = (TextView) convertView.findViewById(R.id.tv_shijian_pigai);
			viewHolder.rl_daipigai=(RelativeLayout) convertView.findViewById(R.id.rl_daipigai);
			viewHolder.rl_zuoda_=(RelativeLayout) convertView.findViewById(R.id.rl_zuoda_);
              viewHolder.ll_top=(LinearLayout) convertView.findViewById(R.id.ll_top);

			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The grade label is hidden when the item has no grade or the Dictionary lookup gives an
		// empty string.
		if (getItem(position).getNianJi() == null || TextUtil.isEmpty(Dictionary.NianJi(getItem(position).getNianJi()))) {
			viewHolder.tv_mxueduan.setVisibility(View.GONE);
		} else{
			String biaoqian ;
			// If the lookup returns "全部", the label is set to "" and then hidden by the isEmpty
			// check below, so that value never shows.
			if(Dictionary.NianJi(getItem(position).getNianJi())
					.equals("全部")){
				biaoqian = "";
			}else{
				biaoqian = Dictionary.NianJi(getItem(position).getNianJi());
			}
			viewHolder.tv_mxueduan.setText(biaoqian);
			if (TextUtil.isEmpty(biaoqian)) {
				viewHolder.tv_mxueduan.setVisibility(View.GONE);
			}else {
				viewHolder.tv_mxueduan.setVisibility(View.VISIBLE);
			}
		} 

		viewHolder.tv_foldername.setText(getItem(position).getZiYuanBiaoTi());
		
		// tv_mnianji gets the raw lookup result, without the "全部" filtering applied to
		// tv_mxueduan.
		viewHolder.tv_mnianji.setText(Dictionary.NianJi(getItem(position).getNianJi()));
		final String xueke=Dictionary.XueKe(getItem(position).getXueKe());
		// The badge appears only for type 4 with a non-null status: 0 shows un_answer in red, 1
		// shows wait_correction in yellow, and 2 shows olready_correction in blue.
		if(getItem(position).getZiYuanLeiXing().intValue()==4&&getItem(position).getShiJuanDaTiZhuangTai()!=null){
			if(getItem(position).getShiJuanDaTiZhuangTai().intValue()==0){
				viewHolder.tv_state.setText(context.getResources().getString(R.string.un_answer));
				viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.red_FB5151));
				viewHolder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.rectangle_red_border));
			}
			else if(getItem(position).getShiJuanDaTiZhuangTai().intValue()==1){
				viewHolder.tv_state.setText(context.getResources().getString(R.string.wait_correction));
				viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.yellow_FFBF00));
				viewHolder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.rectangle_yellow_border));
			}
			else if(getItem(position).getShiJuanDaTiZhuangTai().intValue()==2){
				viewHolder.tv_state.setText(context.getResources().getString(R.string.olready_correction));
				viewHolder.tv_state.setTextColor(context.getResources().getColor(R.color.bule_29B3F1));
				viewHolder.tv_state.setBackground(context.getResources().getDrawable(R.drawable.rectangle_blue_border));
			}
			viewHolder.tv_state.setVisibility(View.VISIBLE);
		}else {
			viewHolder.tv_state.setVisibility(View.GONE);
		}
			// The subject text is always set first, so a recycled row never keeps the old subject,
			// and the view is hidden when the lookup is empty.
			viewHolder.tv_msub.setText(xueke);
		if (TextUtil.isEmpty(xueke)) {
			viewHolder.tv_msub.setVisibility(View.GONE);
		}else {
			viewHolder.tv_msub.setVisibility(View.VISIBLE);
		}

		// The type label is shown only when Dictionary.getZiyuanLeixingName returns a non-empty
		// name for the item's type.
		if (!TextUtil.isEmpty(Dictionary.getZiyuanLeixingName(getItem(position).getZiYuanLeiXing()))) {
			viewHolder.tv_type.setText(Dictionary.getZiyuanLeixingName(getItem(position).getZiYuanLeiXing()));
			viewHolder.tv_type.setVisibility(View.VISIBLE);
		}else {
			viewHolder.tv_type.setVisibility(View.GONE);
		}
		viewHolder.tv_time.setText(DateTimeFormatUtil.getDefault(getItem(position).getChuangJianShiJian()));
		// Picks the fallback thumbnail by type. Types 1–5, 7 and 8 get their own drawable, and
		// anything else, such as 6, falls back to mPlaceHolder8.
		if(getItem(position).getZiYuanLeiXing()==1){
			placeHolder=mPlaceHolder1;
        }else if(getItem(position).getZiYuanLeiXing()==2){
        	placeHolder=mPlaceHolder2;
        }else if(getItem(position).getZiYuanLeiXing()==3){
        	placeHolder=mPlaceHolder3;
        }else if(getItem(position).getZiYuanLeiXing()==4){
        	placeHolder=mPlaceHolder4;
        }else if(getItem(position).getZiYuanLeiXing()==5){
        	placeHolder=mPlaceHolder5;
        }else if(getItem(position).getZiYuanLeiXing()==7){
        	placeHolder=mPlaceHolder7;
        }else if(getItem(position).getZiYuanLeiXing()==8){
        	placeHolder=mPlaceHolder8;
        }else{
        	placeHolder=mPlaceHolder8;
        }
		// The tag is re-enabled for pinned items, since a recycled view may have disabled it for a
		// non-pinned item.
		if(getItem(position).getZhiDingBiaoZhi()==1){
			viewHolder.im_mres.setTagEnable(true);
			viewHolder.im_mres.setTagText("置顶");
		}else{
			viewHolder.im_mres.setTagEnable(false);
		}
		// Both branches set the margins because the layout params belong to a recycled row.
		// Showing the checkbox shifts rl_daipigai and rl_zuoda_ right by 36dp (converted to pixels
		// by Dip2PxUtil), and hiding it puts them back to 0.
		if(isShowCheckBox ==  true){
			viewHolder.checkbox.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params;
			ViewGroup.MarginLayoutParams params_;
			params=(ViewGroup.MarginLayoutParams)viewHolder.rl_daipigai.getLayoutParams();
			params_=(ViewGroup.MarginLayoutParams)viewHolder.rl_zuoda_.getLayoutParams();
			//改变默认边距
			params.leftMargin=Dip2PxUtil.dip2px( context, 36);

			params_.leftMargin=Dip2PxUtil.dip2px( context, 36);
		}else{
			viewHolder.checkbox.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams  params;
			ViewGroup.MarginLayoutParams  params_;
			params=(ViewGroup.MarginLayoutParams)viewHolder.rl_daipigai.getLayoutParams();
			params_=(ViewGroup.MarginLayoutParams)viewHolder.rl_zuoda_.getLayoutParams();
			//改变默认边距
			params.leftMargin=0;
			params_.leftMargin=0;
		}
		
		// The image URL goes through URLHelper.encodedURL before loading. The same placeholder is
		// shown while loading and if the load fails, and the image is center-cropped into the
		// tagged image view.
		Glide.with(context)
				.load(URLHelper.encodedURL(getItem(position).getZiYuanTuPianUrl()))
				.error(placeHolder)
				.centerCrop()
				.placeholder(placeHolder)
				.into(viewHolder.im_mres);


		// The listener must be replaced before setChecked. Otherwise setChecked on a recycled row
		// would fire the old listener, which captured the previous position, and write this item's
		// state into a different item.
		viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				getItem(position).setChecBoxIsCheck(isChecked);
			}
		});
		viewHolder.checkbox.setChecked(getItem(position).isChecBoxIsCheck());
		// The bottom strips are only for type-4 items with status 1 or 2. Every other item hides
		// both rl_bottom_ and rl_bottom_pigai in the last else.
		if(getItem(position).getZiYuanLeiXing().intValue()==4
				&&getItem(position).getShiJuanDaTiZhuangTai()!=null
				&&(getItem(position).getShiJuanDaTiZhuangTai().intValue()==1||
				getItem(position).getShiJuanDaTiZhuangTai().intValue()==2)){

			if(getItem(position).getShiJuanDaTiZhuangTai().intValue()==1) {
				// For status 1, only the answerer strip appears, and only if there is an answerer
				// id. It shows the answerer's avatar, name and answer time, and the grader strip
				// is hidden.
				if(TextUtil.isEmpty(getItem(position).getShiJuanZuoDaRenId())){
					viewHolder.rl_bottom_.setVisibility(View.GONE);
				}else{
					viewHolder.rl_bottom_.setVisibility(View.VISIBLE);
					viewHolder.rl_bottom_pigai.setVisibility(View.GONE);
					Picasso.with(context).load(getItem(position).getZuoDaRenTouXiangUrl()).placeholder(placeHolder).error(placeHolder).into(viewHolder.avatar);
					viewHolder.tv_yuejuan_zuoda.setText(context.getResources().getString(R.string.zuoti_xuesheng));
					viewHolder.tv_laoshi_xuesheng.setText(getItem(position).getShiJuanZuoDaRenName());
					viewHolder.tv_shijian_.setText(DateTimeFormatUtil.getDefault(getItem(position).getShiJuanZuoDaShiJian()));
				}
			}else if(getItem(position).getShiJuanDaTiZhuangTai().intValue()==2){

			// For status 2 with a grader id, both strips are shown. The top strip still names the
			// answerer, and rl_bottom_pigai adds the grader's avatar, name and grading time.
			// Without a grader id, neither strip's container is shown.
			if(TextUtil.isEmpty(getItem(position).getShiJuanPiYueRenId())){
				viewHolder.rl_bottom_.setVisibility(View.GONE);
			}else{
				viewHolder.rl_bottom_.setVisibility(View.VISIBLE);
				// The grader's avatar is loaded into avatar_pigai, while the line below loads the
				// answerer's avatar into avatar. If an avatar URL fails, the type placeholder
				// chosen above is shown instead.
				Picasso.with(context).load(getItem(position).getPiYueRenTouXiangUrl()).placeholder(placeHolder).error(placeHolder).into(viewHolder.avatar_pigai);
				viewHolder.tv_yuejuan_zuoda.setText(context.getResources().getString(R.string.zuoti_xuesheng));
				viewHolder.tv_laoshi_xuesheng.setText(getItem(position).getShiJuanZuoDaRenName());
				viewHolder.tv_shijian_.setText(DateTimeFormatUtil.getDefault(getItem(position).getShiJuanZuoDaShiJian()));
				viewHolder.rl_bottom_pigai.setVisibility(View.VISIBLE);
				Picasso.with(context).load(getItem(position).getZuoDaRenTouXiangUrl()).placeholder(placeHolder).error(placeHolder).into(viewHolder.avatar);
				viewHolder.tv_yuejuan_zuoda_pigai.setText(context.getResources().getString(R.string.yuejuan_laoshi));
				viewHolder.tv_laoshi_xuesheng_pigai.setText(getItem(position).getShiJuanPiYueRenName());
				viewHolder.tv_shijian_pigai.setText(DateTimeFormatUtil.getDefault(getItem(position).getShiJuanPiYueShiJian()));
			}

			}else{
				viewHolder.rl_bottom_.setVisibility(View.GONE);
			}
		}else{
			viewHolder.rl_bottom_.setVisibility(View.GONE);
			viewHolder.rl_bottom_pigai.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Caches one inflated row's child views so a recycled row skips findViewById. There is one
	 * instance per row view, attached with setTag in getView.
	 */
	class ViewHolder{
		TextView tv_foldername;
		TextView tv_mnianji;
		TextView tv_msub;
		TextView tv_state;
		TextView tv_type;
		SimpleTagImageView im_mres;
		TextView tv_mxueduan;
		CheckBox checkbox;

		TextView tv_time;
		LinearLayout rl_bottom_;
		/**人物头像*/
		RoundedImageView avatar;
		/**阅卷或作答*/
		TextView tv_yuejuan_zuoda;
		/**老师或者姓名*/
		TextView tv_laoshi_xuesheng;
		/**阅卷或者作答时间*/
		TextView tv_shijian_;
		/**批改人*/
		LinearLayout rl_bottom_pigai;
		/**阅卷或作答*/
		TextView tv_yuejuan_zuoda_pigai;
		/**老师或者姓名*/
		TextView tv_laoshi_xuesheng_pigai;
		/**人物头像*/
		RoundedImageView avatar_pigai;
		/**阅卷或者作答时间*/
		TextView tv_shijian_pigai;
		RelativeLayout rl_daipigai;
		RelativeLayout rl_zuoda_;
		LinearLayout ll_top;

	}

	

}
