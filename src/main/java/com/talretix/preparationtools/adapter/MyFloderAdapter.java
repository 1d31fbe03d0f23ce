/*
 * Binds a mixed list of KnowResourceVo entries to two row layouts, a folder row and a resource
 * row, chosen per item by its flag. Each row has a toggle button that shows or hides an operations
 * panel with delete, rename and move buttons. The adapter keeps one expanded position and one
 * open/closed flag for all rows, so expanding a row collapses the others on the next rebind.
 * Delete and rename first open a DialogHelper dialog and then report to the
 * Del_ReName_MoveListener given through setInterFace, which must be set before any of these
 * buttons is pressed. Tapping a resource row opens MyResourceDetails_New for that resource.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.MyResourceDetails_New;
import com.talretix.preparationtools.entity.KnowResourceVo;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.JudgeType;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class MyFloderAdapter extends BaseAdapter {

	/**
	 * Fallback images for resource rows: the first is used for type 1 and for unknown types, the
	 * second for type 2.
	 */
	private Drawable mPlaceHolder1, mPlaceHolder2;
	Del_ReName_MoveListener delReNameMoveListener;
	private Context context;

	/**
	 * View type codes. They match the values getFlag returns, so they must stay 0 and 1, inside
	 * the range 0..getViewTypeCount()-1 that Android expects.
	 */
	private static final int DIRECTORY = 0;
	private static final int RESOURCE = 1;

	private int directoryCount = 0;
	private int resourceCount = 0;

	/**
	 * Shared expand state: positionshoworhide is the one row whose panel may be open (-1 for
	 * none), and close says whether that row's panel is open (true) or was just collapsed (false).
	 */
	private boolean close = true;
	private int positionshoworhide = -1;
	/**
	 * Once a move is started from any row, every row's move button is drawn grey and disabled.
	 * This class only ever sets it to true; because it is public, it can be cleared from outside
	 * before notifyDataSetChanged.
	 */
	public boolean isMoving = false;

	private List<KnowResourceVo> knowResourceVosList = new ArrayList<KnowResourceVo>();

	/**
	 * Scratch holder for the drawable chosen in resourcesd. It is overwritten on every resource
	 * bind, so it carries no state between rows.
	 */
	private Drawable placeDrable;
	private Drawable arrUpDrable, arrDownDrable;

	public MyFloderAdapter(Context context) {
		this.context = context;
		// Context.getDrawable exists from API 21. This branch uses it on API 22 and up and uses
		// Resources.getDrawable otherwise, loading the same four drawables either way.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			mPlaceHolder1 = context.getDrawable(R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getDrawable(R.drawable.icon_shiping);

			arrUpDrable = context.getDrawable(R.drawable.icon_res_up);
			arrDownDrable = context.getDrawable(R.drawable.icon_res_down);

		} else {
			mPlaceHolder1 = context.getResources().getDrawable(
					R.drawable.icon_jiaoan);
			mPlaceHolder2 = context.getResources().getDrawable(
					R.drawable.icon_shiping);

			arrUpDrable = context.getResources().getDrawable(
					R.drawable.icon_res_up);
			arrDownDrable = context.getResources().getDrawable(
					R.drawable.icon_res_down);
		}
		// Created once here because every delete and rename click reuses this one helper.
		dialogHelper = new DialogHelper(context);
	}

	/**
	 * Copies the entries into the adapter's own list, so later changes to the caller's list do not
	 * show until setData is called again. An empty list clears the view.
	 */
	public void setData(List<KnowResourceVo> knowResourceVosList) {
		this.knowResourceVosList.clear();
		this.knowResourceVosList.addAll(knowResourceVosList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return knowResourceVosList.size();
	}

	@Override
	public KnowResourceVo getItem(int position) {
		return knowResourceVosList.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// The item's flag is used directly as the view type, so every item must carry 0 (folder)
		// or 1 (resource).
		return knowResourceVosList.get(position).getFlag();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ListView hands back only a recycled view of the same type as this position, so the tag
		// cast in the else branch matches the inflated layout.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case DIRECTORY:
				convertView = View.inflate(context,
						R.layout.mydirectory_item, null);
				ViewHolder viewHolder = new ViewHolder(convertView);
				directory(position, viewHolder, convertView);
				convertView.setTag(viewHolder);
				break;
			case RESOURCE:
				convertView = View.inflate(context,
						R.layout.myresource_item, null);
				ViewHolder2 viewHolder2 = new ViewHolder2(convertView);
				resourcesd(position, viewHolder2);
				convertView.setTag(viewHolder2);
				break;
			}
		} else {
			switch (type) {
			case DIRECTORY:
				ViewHolder viewHolder = (ViewHolder) convertView.getTag();
				directory(position, viewHolder, convertView);
				break;
			case RESOURCE:
				ViewHolder2 viewHolder2 = (ViewHolder2) convertView.getTag();
				resourcesd(position, viewHolder2);
				break;
			}
		}
		return convertView;
	}

	/**
	 * Fills a folder row: name, child counts, panel visibility from the shared expand state, and
	 * fresh click listeners bound to this position. The new listeners replace those left from the
	 * row's previous use.
	 */
	public void directory(final int position, final ViewHolder viewHolder,
			View convertView) {
		// Placeholder and error image are the same folder icon, so that icon shows while loading
		// and on failure.
		Picasso.with(context).load("http://").placeholder(R.drawable.icon_floder_f).error(R.drawable.icon_floder_f).into(viewHolder.iv_pictrue);
		viewHolder.tv_filename.setText(getItem(position).getName().toString());
		// Example: 3 sub-folders and 5 resources give the text 子目录3个,资源数5个.
		viewHolder.tv_child_count.setText("子目录" + getItem(position).getDirectoryChildSize() + "个,资源数"
				+ getItem(position).getResourceChildSize() + "个");
		// Only the row at positionshoworhide can be open. For example, with positionshoworhide 4
		// and close true, row 4 shows the panel and the down arrow, and every other row gets the
		// up arrow and a hidden panel.
		if (positionshoworhide != position) {
			viewHolder.rl_bottom_operation.setVisibility(View.GONE);
			viewHolder.ibtn_btmshow_hide.setBackground(arrUpDrable);
		} else {
			if (close) {
				viewHolder.rl_bottom_operation.setVisibility(View.VISIBLE);
				viewHolder.ibtn_btmshow_hide.setBackground(arrDownDrable);
			} else {
				viewHolder.rl_bottom_operation.setVisibility(View.GONE);
				viewHolder.ibtn_btmshow_hide.setBackground(arrUpDrable);
			}
		}
		/* 显示隐藏弹出的*/
		viewHolder.ibtn_btmshow_hide
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Taking over the shared position collapses any other open row once
						// notifyDataSetChanged rebinds. close records the new state so this row
						// keeps it through the rebind.
						positionshoworhide = position;
						if (viewHolder.rl_bottom_operation.getVisibility() == View.VISIBLE) {
							close = false;
							viewHolder.ibtn_btmshow_hide
									.setBackground(arrUpDrable);
							viewHolder.rl_bottom_operation
									.setVisibility(View.GONE);
						} else if (viewHolder.rl_bottom_operation
								.getVisibility() == View.GONE) {
							close = true;
							viewHolder.ibtn_btmshow_hide
									.setBackground(arrDownDrable);
							viewHolder.rl_bottom_operation
									.setVisibility(View.VISIBLE);
						}
						notifyDataSetChanged();
					}
				});
		/* 删除 */
		viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysooLin.i("shanchu");
				// Only the confirm button (btn_2) acts; it reports the position with type code 1
				// for a folder.
				dialogHelper.showComfirm(context, "", context.getResources().getString(R.string.sure_delete), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
		            public void onClick(View v) {
		                switch (v.getId()) {
		                    case R.id.btn_1:      // 取消
		                    break;
		                    case R.id.btn_2:
			                     delReNameMoveListener.delDirec_RES(position, 1);
		                    break;
		                }
		            }
		         });

			}
		});
		/* 重命名 */
		viewHolder.btn_rename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogHelper.showCreateFloderDialog(context, "", context.getResources().getString(R.string.rename), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
		            public void onClick(View v) {
		                switch (v.getId()) {
		                    case R.id.btn_1:      // 取消
		                    break;
		                    case R.id.btn_2:
		                    	// The dialog stores the typed name in the static
		                    	// DialogHelper.fileName. An empty name shows a toast instead of
		                    	// calling the listener; otherwise the listener receives the new
		                    	// name and the old name.
		                    	if(!TextUtil.isEmpty(DialogHelper.fileName)){
			                    	delReNameMoveListener.reNameDirec_RES(position, DialogHelper.fileName,getItem(position).getName());
		                    	}else{
		                    		SuperToastManager.makeText(context, context.getResources().getString(R.string.pleaceinputfile_name), Toast.LENGTH_SHORT).show();
		                    	}
		                    break;
		                }
		            }
		         }, getItem(position).getName());

			}
		});
		/* 移动 */
		viewHolder.btn_move.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets the shared flag and hands the folder id and its child counts to the
				// listener. It then collapses every panel and rebinds, so all move buttons turn
				// disabled.
				isMoving = true;
				delReNameMoveListener.moveDirec_RES(position,
						getItem(position).getId(), true,
						getItem(position).getDirectoryChildSize(),
						getItem(position).getResourceChildSize());
				reSetPositonAndCloseState();
				notifyDataSetChanged();
			}
		});
		// Applied on every bind in both directions, so recycled rows pick up the current move
		// state.
		if (isMoving) {
			viewHolder.btn_move.setBackgroundResource(R.drawable.btn_rectange_graybg);
			viewHolder.btn_move.setEnabled(false);
			viewHolder.btn_move.setFocusable(false);
			viewHolder.btn_move.setClickable(false);
		} else {
			viewHolder.btn_move.setBackgroundResource(R.drawable.btn_lable_selector2);
			viewHolder.btn_move.setEnabled(true);
			viewHolder.btn_move.setFocusable(true);
			viewHolder.btn_move.setClickable(true);
		}
	}

	/**
	 * Fills a resource row the same way as directory, and adds the type tag over the image and a
	 * tap area that opens the details screen.
	 */
	public void resourcesd(final int position, final ViewHolder2 viewHolder2) {
		// Types 1 and 2 set their own placeholder and tag; any other type falls back to the first
		// placeholder with an empty tag.
		if (JudgeType.ResType(getItem(position).getNameExtension()) == 1) {
			placeDrable = mPlaceHolder1;
			viewHolder2.iv_pictrue.setTagText("教案");
		} else if (JudgeType.ResType(getItem(position).getNameExtension()) == 2) {
			placeDrable = mPlaceHolder2;
			viewHolder2.iv_pictrue.setTagText("视频");
		} else {
			placeDrable = mPlaceHolder1;
			viewHolder2.iv_pictrue.setTagText("");
		}
		Picasso.with(context).load("http://").placeholder(placeDrable)
				.error(placeDrable).into(viewHolder2.iv_pictrue);
		viewHolder2.tv_filename.setText(getItem(position).getResourceName()
				.toString());
		viewHolder2.rl_open_resource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every extra except the boolean flag is passed as a string. type is the ResType
				// code, for example "2" for a file that ResType sorts as type 2.
				Intent intent = new Intent(context,
						MyResourceDetails_New.class);
				intent.putExtra("title", ""
						+ getItem(position).getResourceName());
				intent.putExtra("type",
						""
								+ JudgeType.ResType(getItem(position)
										.getNameExtension()));
				intent.putExtra("resourceId", "" + getItem(position).getId());
				intent.putExtra("opne_five_department_res", true);
				context.startActivity(intent);
			}
		});
		if (positionshoworhide != position) {
			viewHolder2.rl_bottom_operation.setVisibility(View.GONE);
			viewHolder2.ibtn_btmshow_hide.setBackground(arrUpDrable);
		} else {
			if (close) {
				viewHolder2.rl_bottom_operation.setVisibility(View.VISIBLE);
				viewHolder2.ibtn_btmshow_hide.setBackground(arrDownDrable);
			} else {
				viewHolder2.rl_bottom_operation.setVisibility(View.GONE);
				viewHolder2.ibtn_btmshow_hide.setBackground(arrUpDrable);
			}
		}
		/* 显示隐藏弹出的*/
		viewHolder2.ibtn_btmshow_hide
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same toggle as in directory. Both row kinds share positionshoworhide, so
						// opening a resource row also closes an open folder row.
						positionshoworhide = position;
						if (viewHolder2.rl_bottom_operation.getVisibility() == View.VISIBLE) {
							close = false;
							viewHolder2.ibtn_btmshow_hide
									.setBackground(arrUpDrable);
							viewHolder2.rl_bottom_operation
									.setVisibility(View.GONE);
						} else if (viewHolder2.rl_bottom_operation
								.getVisibility() == View.GONE) {
							close = true;
							viewHolder2.ibtn_btmshow_hide
									.setBackground(arrDownDrable);
							viewHolder2.rl_bottom_operation
									.setVisibility(View.VISIBLE);
						}
						notifyDataSetChanged();
					}
				});
		/* 移动 */
		viewHolder2.btn_move.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isMoving = true;
				// Resources pass only their id and a fixed 0 as the last argument, while folders
				// pass their child counts.
				delReNameMoveListener.moveFile(position,
						getItem(position).getId(), true, 0);
				reSetPositonAndCloseState();
				notifyDataSetChanged();
			}
		});
		/* 删除 */
		viewHolder2.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysooLin.i("shanchu");
				dialogHelper.showComfirm(context, "", context.getResources().getString(R.string.sure_delete), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
		            public void onClick(View v) {
		                switch (v.getId()) {
		                    case R.id.btn_1:      // 取消
		                    break;
		                    case R.id.btn_2:
		                     // Files go through delFile with type code 2, separate from the folder
		                     // path, which uses code 1.
		                     delReNameMoveListener.delFile(position, 2);
		                    break;
		                }
		            }
		         });
			}
		});
		/* 重命名 */
		viewHolder2.btn_rename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogHelper.showCreateFloderDialog(context, "", context.getResources().getString(R.string.rename), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
		            public void onClick(View v) {
		                switch (v.getId()) {
		                    case R.id.btn_1:      // 取消
		                    break;
		                    case R.id.btn_2:
		                    	if(!TextUtil.isEmpty(DialogHelper.fileName)){
		                    		// The old name passed here is the resource name, whereas
		                    		// folders pass getName.
		                    		delReNameMoveListener.reNameFile(position, DialogHelper.fileName,getItem(position).getResourceName());
		                    	}else{
		                    		SuperToastManager.makeText(context, context.getResources().getString(R.string.pleaceinputfile_name), Toast.LENGTH_SHORT).show();
		                    	}
		                    break;	
		                }
		            }
		         }, getItem(position).getResourceName());
			}
		});
		if (isMoving) {
			viewHolder2.btn_move.setBackgroundResource(R.drawable.btn_rectange_graybg);
			viewHolder2.btn_move.setEnabled(false);
			viewHolder2.btn_move.setFocusable(false);
			viewHolder2.btn_move.setClickable(false);
		} else {
			viewHolder2.btn_move.setBackgroundResource(R.drawable.btn_lable_selector2);
			viewHolder2.btn_move.setEnabled(true);
			viewHolder2.btn_move.setFocusable(true);
			viewHolder2.btn_move.setClickable(true);
		}
	}

	/**
	 * Collapses every row: no position matches -1, so each row binds with its panel hidden.
	 * Callers need notifyDataSetChanged afterwards for the change to show.
	 */
	public void reSetPositonAndCloseState() {
		close = false;
		positionshoworhide = -1;
	}

	public void setInterFace(Del_ReName_MoveListener delReNameMoveListener) {
		this.delReNameMoveListener = delReNameMoveListener;
	}

	/**
	 * Callbacks for the row actions. The adapter only reports the position and values; it changes
	 * neither the list nor the entries itself.
	 */
	public interface Del_ReName_MoveListener {
		void reNameDirec_RES(int position, String newName, String oldName);

		void delDirec_RES(int position, int type);

		void moveDirec_RES(int position, String id, boolean isMove,
				int directCount, int RESCount);

		void reNameFile(int position, String newName, String oldName);

		void delFile(int position, int type);

		void moveFile(int position, String id, boolean isMove,int type);
	}

	/**
	 * Child views of mydirectory_item, looked up once per inflated row and kept in the row's tag.
	 */
	static class ViewHolder {
		ImageView iv_pictrue;
		TextView tv_filename, tv_child_count;
		RelativeLayout rl_bottom_operation;
		Button btn_delete, btn_rename, btn_move;
		ImageButton ibtn_btmshow_hide;

		public ViewHolder(View convertView) {
			iv_pictrue = (ImageView) convertView.findViewById(R.id.iv_pictrue);
			tv_filename = (TextView) convertView.findViewById(R.id.tv_filename);
			tv_child_count = (TextView) convertView
					.findViewById(R.id.tv_child_count);
			rl_bottom_operation = (RelativeLayout) convertView
					.findViewById(R.id.rl_bottom_operation);
			btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
			btn_rename = (Button) convertView.findViewById(R.id.btn_rename);
			btn_move = (Button) convertView.findViewById(R.id.btn_move);
			ibtn_btmshow_hide = (ImageButton) convertView
					.findViewById(R.id.ibtn_btmshow_hide);
		}
	}

	/**
	 * Child views of myresource_item. The image is a SimpleTagImageView so it can carry the type
	 * tag text.
	 */
	static class ViewHolder2 {
		SimpleTagImageView iv_pictrue;
		TextView tv_filename;
		RelativeLayout rl_bottom_operation, rl_open_resource;
		Button btn_delete, btn_rename, btn_move;
		ImageButton ibtn_btmshow_hide;

		public ViewHolder2(View convertView) {
			iv_pictrue = (SimpleTagImageView) convertView
					.findViewById(R.id.iv_pictrue);
			tv_filename = (TextView) convertView.findViewById(R.id.tv_filename);
			rl_open_resource = (RelativeLayout) convertView
					.findViewById(R.id.rl_open_resource);
			rl_bottom_operation = (RelativeLayout) convertView
					.findViewById(R.id.rl_bottom_operation);
			btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
			btn_rename = (Button) convertView.findViewById(R.id.btn_rename);
			btn_move = (Button) convertView.findViewById(R.id.btn_move);
			ibtn_btmshow_hide = (ImageButton) convertView
					.findViewById(R.id.ibtn_btmshow_hide);
		}

	}

	/**
	 * Shared dialog builder, assigned in the constructor.
	 */
	DialogHelper dialogHelper;
}
