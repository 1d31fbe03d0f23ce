/*
 * Shows the teacher's album as a four-column grid whose first cell is an upload button, and lets
 * the user either mark photos for deletion or pick new ones to upload. Album data is fetched into
 * mList, which the adapter renders and every handler here changes; the placeholder entry with id
 * FIRST_PHONE_ID sits at index 0 outside selection mode and is removed inside it. An upload runs
 * in this order: picker result, background compression, a Handler message back to the main thread,
 * a multipart upload, a second request that registers the returned data, then a refetch.
 * Successful deletes and uploads post an UpdateAlbumEvent and reload the list.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.base.BaseToolBarActivity;
import com.talretix.preparationtools.entity.AlbumBean;
import com.talretix.preparationtools.entity.BaseDataEntity;
import com.talretix.preparationtools.entity.PictureLocalAndNetBean;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.UpdateAlbumEvent;
import com.talretix.preparationtools.interface_.ReqCallBack;
import com.talretix.preparationtools.utils.BitmapLinUtils;
import com.talretix.preparationtools.utils.ImageUtil;
import com.talretix.preparationtools.utils.OkhttpRequestManager;
import com.talretix.preparationtools.utils.SharedPreUtils;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyPhotoActivity extends BaseToolBarActivity {


	@InjectView(R.id.recyclerview_photo)
	RecyclerView recyclerview_photo;
	
	/**
	 * Photo id that marks the upload-button placeholder; the placeholder is always built
	 * unchecked, so it never ends up in the delete id string.
	 */
	private static final String FIRST_PHONE_ID = "first_phone_id";

	/** 点击图片跳转 **/
	public static final int PHOTO_TO_LOOK = 83;

	/** 我的相册 **/

	private ArrayList<PictureLocalAndNetBean> mList = new ArrayList<PictureLocalAndNetBean>();
	/**
	 * True while photos are being marked for deletion; it decides whether cells show checkboxes,
	 * whether index 0 is drawn as the upload button, and whether onResume refetches.
	 */
	private boolean isEditting = false;
	PicAdapter adapter = null;
	/**
	 * Comma-separated ids of the checked photos, rebuilt on each delete action; for example,
	 * checked ids 7 and 9 give "7,9".
	 */
	String delIds = "";

	public static final int NOTECLASS_TO_ADD_PICTURE = 41;

	private GridLayoutManager layoutManager;

	/**
	 * The activity itself, used as the Context inside the anonymous and inner classes.
	 */
	MyPhotoActivity base;

	/**
	 * Compressed files for the next upload; the worker thread in onActivityResult replaces this
	 * list and upPicture reads it.
	 */
	private ArrayList<File> imgFileList = new ArrayList<File>();

	/**
	 * Paths returned by the picker, cleared and refilled on each result.
	 */
	private ArrayList<String> imgFilePathList = new ArrayList<String>();

	/**
	 * Created during construction on the main thread, so handleMessage runs there; message 1 is
	 * sent once compression has finished and starts the upload.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				upPicture();
				break;

			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_photo);
		// Injection has to come before initView, which uses recyclerview_photo.
		ButterKnife.inject(this);
		base = this;
		initView();

	}

	/**
	 * 查询相册
	 */
	private void getDataForAlbum() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// The id parameter is the stored teacher id with "/photos" appended, e.g. "12/photos".
		params.put("id", new SharedPreUtils(this)
				.getSharedPreString("talretix_teacher_id") + "/photos");
		OkhttpRequestManager
				.getInstance(this)
				.requestAsyn(APPFINAL.searchTeacherAlbum,
						0, params,
						new ReqCallBack<String>() {

							@Override
							public void onReqSuccess(String result) {
								// Clearing first lets each branch below add exactly one
								// placeholder, so repeated refreshes never stack upload buttons.
								mList.clear();
								AlbumBean bean = JSON.parseObject(result,
										AlbumBean.class);
								if (bean != null && bean.getCode() != null
										&& bean.getCode() == 1) {
									if (bean.getData() != null
											&& !bean.getData()
													.getTeachPhotoList()
													.isEmpty()) {

										for (int i = 0; i < bean.getData()
												.getTeachPhotoList().size(); i++) {
											// Remote entries start unchecked, so a refetch also
											// wipes any earlier selection.
											mList.add(new PictureLocalAndNetBean(
													bean.getData()
															.getTeachPhotoList()
															.get(i).photo_url,
													bean.getData()
															.getTeachPhotoList()
															.get(i).photoId,
													false, false, false));
										}

										mList.add(0, new PictureLocalAndNetBean(
												"", FIRST_PHONE_ID, false, false, false));
										if (bean.getData().getTeachPhotoList()
												.size() == 0) {
											SysooLin.i("空相册");
										}
										setRightText("编辑");
									} else {
										// With no photos the right-hand action is blanked, leaving
										// only the upload button.
										setRightText("");
										mList.add(0, new PictureLocalAndNetBean(
												"", FIRST_PHONE_ID, false, false, false));
									}

									adapter.notifyDataSetChanged();
								} else {

									// A non-1 code or an unparsable result still leaves the upload
									// button in place; the server message is shown only if the
									// body parsed.
									if (bean != null) {
										showToast(bean.getMsg());
									}
									mList.add(0, new PictureLocalAndNetBean(
											"", FIRST_PHONE_ID, false, false, false));
									adapter.notifyDataSetChanged();
								}

							}

							@Override
							public void onReqFailed(String errorMsg) {
								// On failure mList is left as it was, so the grid keeps showing
								// its previous contents.
								showToast("查询失败");
							}
						});

	}

	private void initView() {
		adapter = new PicAdapter();
		// 第一项为上传按钮
		mList.add(0, new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false));
		// Four cells per row; the upload button takes the first cell of the first row.
		layoutManager = new GridLayoutManager(base, 4);
		recyclerview_photo.setLayoutManager(layoutManager);
		recyclerview_photo.setHasFixedSize(true);
		recyclerview_photo.setAdapter(adapter);

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Skipped during selection, so coming back from another screen does not discard the
		// checked photos.
		if (!isEditting) {
			getDataForAlbum();
		}

	}

	@Override
	protected void onRightButtonTextClick(View v) {
		// The current label drives the mode. Tapping "编辑" sets isEditting to false, so the else
		// branch below enters selection mode. Tapping "删除" sets it to true, so the first branch
		// leaves selection mode and deletes whatever is checked.
		TextView tempView = (TextView) v;

		if ("编辑".equals(tempView.getText())) {
			isEditting = false;
			setRightText("删除");
		} else if ("删除".equals(tempView.getText())) {
			isEditting = true;
			setRightText("编辑");
		}

		if (isEditting) {
			// 添加选择按钮
			mList.add(0, new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false));
			// 计算所要删除的id的字符串
			delIds = "";
			// The placeholder was re-added just above and is unchecked, so this scan collects only
			// checked photos.
			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).isChecked()) {
					if (TextUtil.isEmpty(delIds)) {
						delIds = mList.get(i).getPhotoId();
					} else {
						delIds += "," + mList.get(i).getPhotoId();
					}
				}
			}
			// With nothing checked, selection mode ends locally and no request is sent. Otherwise
			// the request goes out while isEditting is still true: success refetches, and failure
			// calls restoreSelection to remove the placeholder that was just added.
			if (TextUtil.isEmpty(delIds)) {
				// 未选中任何选中的时候,不做网络处理
				setRightText("编辑");
				isEditting = false;
				for (int i = 0; i < mList.size(); i++) {
					mList.get(i).setIsChecked(false);
				}

				adapter.notifyDataSetChanged();
			} else {
				// 网络请求删除图片
				delPicture(delIds);

			}
			// The title goes back to plain "相册" in both outcomes.
			setTitleText("相册");
		} else {
			setRightText("删除");
			isEditting = true;
			// 去掉添加选择按钮
			if (mList.size() > 0) {
				// The entry is removed only if it is the placeholder, so entering selection mode
				// twice cannot drop a real photo.
				if (FIRST_PHONE_ID.equals(mList.get(0).getPhotoId())) {
					mList.remove(0);
				}
			}
			// 重置标题编辑状态
			setTitleText("相册（0/" + mList.size() + ")");
			// The title shows checked/total, e.g. 相册（0/6) with six photos; checks are cleared so
			// each selection starts empty.
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setIsChecked(false);
			}
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onBackPressed() {
		// 如果现在编辑的是取消
		if (isEditting) {
			// Back during selection cancels it instead of closing the screen: the placeholder
			// returns and every check is cleared.
			setTitleText("相册");
			setRightText("编辑");
			isEditting = false;
			// 加回添加按钮
			mList.add(0, new PictureLocalAndNetBean("", FIRST_PHONE_ID, false, false, false));
			// 重置选中状态
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setIsChecked(false);
			}
			adapter.notifyDataSetChanged();
		} else {
			finish();
		}

	}

	/**
	 * 扫描全部图片
	 */
	private void upLoadTuPian() {
		// The picker's answer comes back in onActivityResult under NOTECLASS_TO_ADD_PICTURE, with
		// a "paths" string list.
		Intent intent = new Intent(base, PhotoWallActivity.class);
		intent.putExtra("btnType", 1);
		intent.putExtra("imgFilePathListSize", 0);
		intent.putExtra("totalNum", 5);
		startActivityForResult(intent, NOTECLASS_TO_ADD_PICTURE);

	}
	
	/**
	 * 删除图片
	 */
	private void delPicture(String delIds) {
		// The progress dialog is not cancelable, and both callbacks dismiss it.
		showProgress("删除中", false);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("photoIds", delIds);

		OkhttpRequestManager.getInstance(this).requestAsyn(
				APPFINAL.deleteTeacherAlbum, 1,
				params, new ReqCallBack<String>() {
					@Override
					public void onReqSuccess(String result) {

						dismissProgress();

						Log.i(TAG, result);
						BaseDataEntity entity = JSON.parseObject(result,
								BaseDataEntity.class);
						// A code of 1 means the delete went through; the refetch rebuilds the list
						// unchecked, with the placeholder at index 0.
						if (entity.getCode() == 1) {

							// 发EventBus更新
							UpdateAlbumEvent event = new UpdateAlbumEvent();
							event.setUpdate(true);
							EventCenter.getInstance().post(event);

							setRightText("编辑");
							isEditting = false;
							getDataForAlbum();// 这里必须留一下,因为删一张，剩余得也都的含有选中状态
						} else {
							showToast(entity.getMsg());
							restoreSelection();
						}
					}

					@Override
					public void onReqFailed(String errorMsg) {
						dismissProgress();
						Toast.makeText(base, errorMsg, Toast.LENGTH_SHORT).show();
						restoreSelection();
					}
				});

	}

	/**
	 * Returns to selection mode after a delete that did not complete: drops the placeholder again
	 * and shows the delete action.
	 */
	private void restoreSelection() {
		if (mList.size() > 0 && FIRST_PHONE_ID.equals(mList.get(0).getPhotoId())) {
			mList.remove(0);
		}
		// The checked states are kept, so the user can retry the delete straight away.
		setRightText("删除");
		adapter.notifyDataSetChanged();
	}

	/**
	 * 我的相册适配器
	 */
	private class PicAdapter extends RecyclerView.Adapter<PicAdapter.Holder> {

		public PicAdapter() {
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(base).inflate(
					R.layout.view_imagecircle_item2, parent, false);
			return new PicAdapter.Holder(view);
		}

		@Override
		public void onBindViewHolder(final PicAdapter.Holder holder, final int position) {
			// In selection mode the placeholder has been removed, so every position is a real
			// photo; otherwise position 0 is drawn as the upload button. Images load from a fixed
			// host followed by the URL-encoded photo_url.
			if(isEditting){
				Picasso.with(base)
				.load("http://photos.example/" + URLHelper.encodedURL(mList.get(position).getPhoto_url()))
				.placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.mImageview);
			}else{
				//不是第一个图片才显示后面的图片
				if (position == 0) {
					// 第一张改为上传图片图标
					holder.mImageview.setImageDrawable(base.getResources().getDrawable(R.drawable.upload_pic_btn));
				}else{
					Picasso.with(base).load("http://photos.example/" + URLHelper.encodedURL(mList.get(position).getPhoto_url()))
					.placeholder(R.drawable.default_image).error(R.drawable.default_image).into(holder.mImageview);
				}	
			}
			
			// The listener captures position at bind time; this stays correct because every change
			// to mList here is followed by notifyDataSetChanged, which rebinds every cell.
			holder.item_photo_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (!isEditting) {
						if (position == 0) {
							// 上传图片
							upLoadTuPian();
						} else {
							ActivityOptionsCompat options = ActivityOptionsCompat
									.makeScaleUpAnimation(
											v,
											v.getWidth() / 2,
											v.getHeight() / 2, 0, 0);
							Intent i = new Intent(base,
									PicViewPagerActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("urlList", mList);
							i.putExtra("type", 1);
							// Subtracting one skips the placeholder, e.g. tapping the second cell
							// (position 1) opens photo 0; urlList, however, is the whole mList,
							// including the placeholder.
							i.putExtra("position", position - 1);
							i.putExtra("isShowDelect", true);
							i.putExtra("isShowFengmian", true);
							i.putExtras(bundle);
							ActivityCompat.startActivityForResult(base, i,
									PHOTO_TO_LOOK, options.toBundle());
						}
					} else {
						// Both the model and the checkbox view are toggled, so a later rebind
						// shows the same state.
						if (holder.item_photo_image_cb.isSelected()) {
							mList.get(position).setIsChecked(false);
							holder.item_photo_image_cb.setSelected(false);
						} else {
							mList.get(position).setIsChecked(true);
							holder.item_photo_image_cb.setSelected(true);
						}

						// Counts the checked entries to refresh the title; with 2 of 6 checked it
						// reads 相册（2/6).
						int selected = 0;
						for (int i = 0; i < mList.size(); i++) {
							if (mList.get(i).isChecked) {
								selected++;
							}
						}
						setTitleText("相册（" + selected + "/" + mList.size() + ")");
					}
				}

			});
			// Checkbox state is restored from the model because holders are recycled between
			// positions.
			if (isEditting) {
				holder.item_photo_image_cb.setVisibility(View.VISIBLE);

				if (mList.get(position).isChecked()) {
					holder.item_photo_image_cb.setSelected(true);
				} else {
					holder.item_photo_image_cb.setSelected(false);
				}
			} else {
				holder.item_photo_image_cb.setVisibility(View.GONE);
			}

		}

		@Override
		public int getItemCount() {
			return mList.size();
		}

		public class Holder extends RecyclerView.ViewHolder {
			public ImageView mImageview;
			public ImageView item_photo_image_cb;
			public RelativeLayout item_photo_layout;

			public Holder(View itemView) {
				super(itemView);

				mImageview = (ImageView) itemView.findViewById(R.id.item_photo_image);
				item_photo_image_cb = (ImageView) itemView.findViewById(R.id.item_photo_image_cb);
				item_photo_layout = (RelativeLayout) itemView.findViewById(R.id.item_photo_layout);

				// The cell height is a third of the screen width less 22dp; for example, a
				// 1080-pixel screen where dip2px returns 66 gives (1080 - 66) / 3 = 338 pixels.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						(MyApplication.getInstance().getScreenW() - BitmapLinUtils
								.dip2px(base, 22)) / 3);
				item_photo_layout.setLayoutParams(layoutParams);

			}

		}

	}

	@Override
	protected int getTitleText() {
		return R.string.attach_picture_;
	}

	@Override
	protected int getLeftIcon() {
		return R.drawable.icon_back_2;
	}

	@Override
	protected int getRightIcon() {
		return 0;
	}

	@Override
	protected int getRightText() {
		// Initial right-hand label, which is the entry point to selection mode.
		return R.string.edit;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void upPicture() {
		showProgress("上传中", false);
		RequestParams params = new RequestParams();
		// Multipart parts are keyed images[0], images[1] and so on; a file that throws
		// FileNotFoundException is skipped, but its index is still used up.
		for (int i = 0; i < imgFileList.size(); i++) {
			try {
				params.put("images[" + i + "]", imgFileList.get(i));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		SysooLin.i("批量上传照片:" + APPFINAL.publicUploadPic + "?"
				+ params.toString());
		MyApplication.ahc.post(APPFINAL.publicUploadPic, params,
				new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						dismissProgress();

						Log.e(TAG, response.toString());
						BaseDataEntity entity = JSON.parseObject(
								response.toString(), BaseDataEntity.class);
						if (entity.getCode() == 1) {
							Log.e(TAG, response.toString());
							// The "data" string from the upload response is passed to uploadPhoto
							// unchanged; an empty one ends the chain without registering anything.
							if (!TextUtil.isEmpty(response.optString("data"))) {
								uploadPhoto(response.optString("data"));
							}

						} else {
							Log.e(TAG, response.toString());
							showToast(entity.getMsg());

						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						dismissProgress();
						Toast.makeText(base, "网络错误", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONArray errorResponse) {
						// Routed to the JSONObject overload, so this failure shape also dismisses
						// progress and shows the same toast.
						onFailure(statusCode, headers, throwable, (JSONObject) null);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// Same routing for failures that arrive with a plain string body.
						onFailure(statusCode, headers, throwable, (JSONObject) null);
					}
				});

	}

	/**
	 * Registers the uploaded images with the album by sending the teacher id and the photoStr from
	 * upPicture; on success it broadcasts UpdateAlbumEvent and refetches.
	 */
	private void uploadPhoto(String photoStr) {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("tId",
				new SharedPreUtils(this).getSharedPreString("talretix_teacher_id"));
		params.put("photoStr", photoStr);
		OkhttpRequestManager
				.getInstance(this)
				.requestAsyn(APPFINAL.uploadTeacherAlbum,
						1, params,
						new ReqCallBack<String>() {

							@Override
							public void onReqSuccess(String result) {
								BaseDataEntity entity = JSON.parseObject(
										result, BaseDataEntity.class);
								if (entity.getCode() == 1) {

									// 发EventBus更新

									UpdateAlbumEvent event = new UpdateAlbumEvent();
									event.setUpdate(true);
									EventCenter.getInstance().post(event);

									getDataForAlbum();

								} else {
									showToast(entity.getMsg());

								}

							}

							// Failures are ignored here; upPicture has already dismissed the
							// progress dialog.
							@Override
							public void onReqFailed(String errorMsg) {
							}
						});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == NOTECLASS_TO_ADD_PICTURE) {
			ArrayList<String> cacheFilePathList = data
					.getStringArrayListExtra("paths");
			if (imgFilePathList == null) {
				imgFilePathList = new ArrayList<String>();
			} else {
				imgFilePathList.clear();
			}
			// An empty or missing selection still runs the thread and then an upload with no image
			// parts.
			if (cacheFilePathList == null || cacheFilePathList.size() == 0) {

			} else {
				imgFilePathList.addAll(cacheFilePathList);

			}
			showProgress("上传中", false);
			// Compression runs off the main thread; the Handler message is sent only after the
			// loop ends, so upPicture sees the finished list.
			Thread thread = new Thread() {

				public void run() {
					super.run();
					imgFileList = new ArrayList<File>();
					for (int i = 0; i < imgFilePathList.size(); i++) {

						// The file name is the text after the last slash, e.g.
						// "/sdcard/DCIM/a.jpg" gives "a.jpg".
						String fileName = imgFilePathList.get(i).substring(
								imgFilePathList.get(i).lastIndexOf("/") + 1);
						File file = ImageUtil.compressImage2(
								imgFilePathList.get(i), ImageUtil.basePath,
								fileName);
						// Images that compressImage2 returns as null are left out of the upload.
						if (file != null) {
							imgFileList.add(file);
						}
					}
					Message message = new Message();
					message.what = 1;
					mHandler.sendMessage(message);
				}
			};
			thread.start();

		} else if (resultCode == RESULT_OK && requestCode == PHOTO_TO_LOOK) {
			// Coming back from the photo viewer always reloads the album, whatever happened there.
			getDataForAlbum();
		}

	}

}
