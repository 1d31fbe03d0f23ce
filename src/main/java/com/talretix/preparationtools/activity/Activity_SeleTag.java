/*
 * Lets the user tick tags to attach to one resource and delete tags they own. initView reads the
 * user id and resource id, loads the user's tags from the server and registers for TagEvent posts.
 * The list, the remCheckBox map and the adapter share one zero-based indexing, and every load,
 * bind or delete keeps them in step. bindTag sends the ticked tag IDs with the user and resource
 * IDs, and on a "1" code the screen finishes with RESULT_OK. Tags can be deleted by swiping a row
 * (onDelete) or by a long press (deleMyTag), and each path uses its own response handler.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import com.talretix.database.MyDataBaseHelp;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.MyTags;
import com.talretix.preparationtools.entity.MyTagsInfo;
import com.talretix.preparationtools.event.EventCenter;
import com.talretix.preparationtools.event.TagEvent;
import com.talretix.preparationtools.fragment.Fragment_New_MyResource;
import com.talretix.preparationtools.mvp.presenters.WatchListener;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.srain.cube.util.CLog;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SeleTag extends BaseActivity implements  AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

	private View mHeader;
	private RelativeLayout rl_back_seletag,rl_creatnew,rl_seltagok;
	private ListView lv_tag;
	private MyAdapter adapter;
	/**
	 * Tags as last loaded from the server, indexed by adapter position, which does not count the
	 * header row the ListView puts in front.
	 */
	private List<MyTagsInfo> tags;
	private MyDataBaseHelp database;
	private List<String> querypath;
	private Map<String, Integer> selectPosition;
	private String KEY_SELECT = "KEY_SELECT";
	private DialogHelper progress;
	private String tagIds = "";
	/**
	 * Keys are indices into tags. Each load resets every key to false, and a swipe deletion shifts
	 * later keys down by one so each state stays with its tag.
	 */
	HashMap<Integer,Boolean> remCheckBox=new HashMap<Integer, Boolean>();//各标签复选框的选中状态
	private String userid,resourceId;
	BindTagJsonHttpResponseHandler bindTagJsonHttpResponseHandler = new BindTagJsonHttpResponseHandler(this);
	GetMyTagsJsonHttpResponseHandler getMyTagsJsonHttpResponseHandler = new GetMyTagsJsonHttpResponseHandler(this);
	/**
	 * Inner, non-static class, so it reads the activity's fields directly. onDelete sets its
	 * position field just before each request.
	 */
	DelTagHandle delTagHandle= new DelTagHandle();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back_seletag:
			finish();
			break;
		case R.id.rl_seltagok:
			bindTag();
			break;
		case R.id.rl_creatnew:
			Intent intent = new Intent(Activity_SeleTag.this, Activity_CreatTag.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}


	/**
	 * 绑定标签
	 */
	private void bindTag() {
		// Builds a comma-joined ID list with a trailing comma. For example, ticked tags with IDs 3
		// and 7 give "3,7,", which the trim below turns into "3,7".
		tagIds = "";
		for(int i=0;i<tags.size();i++){
			if(((boolean)remCheckBox.get(i))){
				tagIds=tagIds+tags.get(i).getBiaoQianId()+",";
				CLog.i(TAG, "标签名："+tags.get(i).getBiaoQianMing());
			}
		}
		// With nothing ticked only a toast is shown and no request is sent.
		if(TextUtil.isEmpty(tagIds)){
			SuperToastManager.makeText(Activity_SeleTag.this, "请选择标签").show();
        }else{
			tagIds = tagIds.substring(0, tagIds.length() - 1);
			progress.showProgress();
			RequestParams params = new RequestParams();
			params.put("yongHuId", userid);
			params.put("biaoQianIds", tagIds);
			params.put("woDeZiYuanIds", resourceId);
			System.out.println("zuo-userid-" + userid);
			CLog.i(TAG, "tag url = " + APPFINAL.putTagsForResource + "?" + params.toString());
			MyApplication.ahc.post(APPFINAL.putTagsForResource, params, bindTagJsonHttpResponseHandler);
		}
	}

	@Override
	public void initView() {

		// The dialog is built first because initView shows it before getMyTags, and the response
		// handlers dismiss it.
		progress = new DialogHelper(this);
		progress.initProgressDialog("", false);

		// Must run before getMyTags, which sends userid. This is why the preferences are read
		// here.
		initParams();
		database = new MyDataBaseHelp(this);
		tags = new ArrayList<MyTagsInfo>();
		querypath = new ArrayList<String>();
		rl_back_seletag = (RelativeLayout) findViewById(R.id.rl_back_seletag);
		lv_tag = (ListView) findViewById(R.id.lv_tag);
		rl_seltagok = (RelativeLayout) findViewById(R.id.rl_seltagok);
		mHeader = getLayoutInflater().inflate(R.layout.header_seletag, null);
		rl_creatnew = (RelativeLayout) mHeader.findViewById(R.id.rl_creatnew);

		selectPosition = new HashMap<String, Integer>();

		selectPosition.put(KEY_SELECT, 0);

		adapter = new MyAdapter();
		// The header is added before setAdapter. ListView positions therefore include the header,
		// and onItemLongClick subtracts getHeaderViewsCount to get a tag index.
		lv_tag.addHeaderView(mHeader);
		lv_tag.setAdapter(adapter);
		// In Single mode only one row can be swiped open at a time.
		adapter.setMode(Attributes.Mode.Single);
		progress.showProgress();
		getMyTags();
		// Paired with the unregister call in onDestroy.
		EventCenter.getInstance().register(this);
	}

	/**
	 * Runs on the main thread for each TagEvent, including the one deleMyTag posts. It reloads the
	 * whole list, which resets every checkbox to unticked, and tells WatchListener that tags
	 * changed.
	 */
	public void onEventMainThread(TagEvent tagEvent) {
		SysooLin.i("oneventtets");
		getMyTags();
		WatchListener.getInstance().notifyUpdate(Fragment_New_MyResource.UPDATE_BIAOQIAN);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		bindTagJsonHttpResponseHandler = null;
		getMyTagsJsonHttpResponseHandler = null;
		EventCenter.getInstance().unregister(this);
		System.gc();
	}

	private void initParams() {
		// Falls back to an empty string when no user id is stored. resourceId is null when the
		// "resouceId" extra is absent.
		userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString("userId", "");
		resourceId = getIntent().getStringExtra("resouceId");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}



	/**
	 * The result goes to getMyTagsJsonHttpResponseHandler, which fills tags and dismisses the
	 * progress dialog.
	 */
	private void getMyTags() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", userid);
		Log.i("test", "APPFINAL.getMyTag = " + APPFINAL.getMyTag + "?" + params.toString());
		MyApplication.ahc.post(APPFINAL.getMyTag, params, getMyTagsJsonHttpResponseHandler);
	}

	@Override
	public void initUtils() {

	}

	@Override
	public void Control() {
		// Uses views found in initView, so it must run after initView.
		rl_back_seletag.setOnClickListener(this);
		lv_tag.setOnItemClickListener(this);
		rl_creatnew.setOnClickListener(this);
		lv_tag.setOnItemLongClickListener(this);
		rl_seltagok.setOnClickListener(this);
	}


	@Override
	public void setContentView() {
		setContentView(R.layout.activity_seletag);
	}

	/**
	 * adapter
	 */
	public class MyAdapter extends BaseSwipeAdapter{

		@Override
		public int getSwipeLayoutResourceId(int i) {
			// Id of the SwipeLayout inside item_tag, which the swipe adapter opens and closes.
			return R.id.swipe;
		}

		@Override
		public View generateView(int i, ViewGroup viewGroup) {
			return View.inflate(Activity_SeleTag.this, R.layout.item_tag, null);
		}

		/**
		 * Binds one recycled row. The checkbox, the delete button and the tag name are all tied to
		 * this row's position in tags.
		 */
		@Override
		public void fillValues(final int position, View view) {
			final TextView tv_subname=(TextView) view.findViewById(R.id.tv_subname);
			CheckBox checkbox=(CheckBox) view.findViewById(R.id.im_seb);
			RelativeLayout layout=(RelativeLayout) view.findViewById(R.id.rl_body);
			LinearLayout ll_delete=(LinearLayout) view.findViewById(R.id.ll_delete);

            tv_subname.setText((tags.get(position)).getBiaoQianMing());
			// The new listener is attached before setChecked. A listener left on a recycled view
			// from another position therefore never receives this row's state. The call that
			// follows only writes the row's own value back.
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					remCheckBox.put(position, isChecked); //将CheckBox的选中状况记录下来
				}
			});
			//调整选中状态
			checkbox.setChecked(remCheckBox.get(position));
			// Uses the adapter position directly because the adapter never sees the header.
			ll_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteTag(position);
				}
			});
		}
		@Override
		public int getCount() {
			return tags == null ? 0 : tags.size();
		}
		@Override
		public MyTagsInfo getItem(int position) {
			return tags.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	/**
	 * Deletes only when the second dialog button is clicked. Any other button just closes the
	 * dialog.
	 */
	private void deleteTag(final int position) {
		DialogHelper.showComfirm(Activity_SeleTag.this, "", getResources().getString(R.string.sure_delete), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), new DialogHelper.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (view.getId() == R.id.btn_2){
					onDelete(position);
				}
			}
		});

	}
	public void onDelete(int postion){
		progress.showProgress();
        // Closes any swiped-open row before the list shrinks.
        adapter.closeAllItems();
		RequestParams requestParams=new RequestParams();
		requestParams.put("biaoQianId", adapter.getItem(postion).getBiaoQianId());
		SysooLin.i(APPFINAL.SHANCHUWODEBIAOQIAN_URL + "?" +requestParams.toString() );
		// Stored on the shared handler so its success callback knows which row to remove.
		delTagHandle.position = postion;
		MyApplication.ahc.post(APPFINAL.SHANCHUWODEBIAOQIAN_URL,requestParams,delTagHandle);
	}
	/**
	 * Keeps a strong reference to the activity. Each response clears the dialog and, on success,
	 * replaces the list.
	 */
	private static final class GetMyTagsJsonHttpResponseHandler extends JsonHttpResponseHandler {
		private Activity_SeleTag main;

		public GetMyTagsJsonHttpResponseHandler(Activity_SeleTag main) {
			super();
			this.main = main;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (main != null){
				main.progress.dismissProgressDialog();
				System.out.println("kankan my tags = " + response.toString());
				MyTags myTags = JSON.parseObject(response.toString(), MyTags.class);
				// On a "1" code the list contents are replaced and the states reset. For example,
				// 3 tags give keys 0, 1 and 2, all false. Any other code shows a toast.
				if (myTags.getCode().equals("1")) {
					main.tags.clear();
					main.tags.addAll(myTags.getList());
					for(int i=0;i<main.tags.size();i++){
						main.remCheckBox.put(i, false);
					}
					main.adapter.notifyDataSetChanged();
				} else {
					SuperToastManager.makeText(main, "获取标签失败", Toast.LENGTH_LONG).show();
				}
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			if (main != null){
				main.progress.dismissProgressDialog();
				super.onFailure(statusCode, headers, throwable, errorResponse);
			}
		}
	}

	private static final class BindTagJsonHttpResponseHandler extends JsonHttpResponseHandler {
		/**
		 * A soft reference lets the activity be reclaimed while a bind request is still running,
		 * so each callback checks get() first.
		 */
		private SoftReference<Activity_SeleTag> main;

		public BindTagJsonHttpResponseHandler(Activity_SeleTag main) {
			super();
			this.main = new SoftReference<Activity_SeleTag>(main);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			if (main.get() != null){
				main.get().progress.dismissProgressDialog();
				try {
					CLog.i(main.get().TAG, response.toString());
					// On a "1" code the caller gets RESULT_OK and the screen closes. Otherwise the
					// server's message is shown. A missing code or message field throws
					// JSONException, which is printed after the dialog has already been dismissed.
					if (response.getString("code").equals("1")) {
						SuperToastManager.makeText(main.get(), "添加成功", Toast.LENGTH_SHORT).show();
						main.get().setResult(RESULT_OK);
						main.get().finish();
					} else {
						SuperToastManager.makeText(main.get(), response.getString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			if (main.get() != null){
				main.get().progress.dismissProgressDialog();
			}
		}
	}
	/**
	 * Tapping a row does nothing; ticking happens only through each row's checkbox.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	private void  showDeleDialog(final int position) {
		DialogHelper.showComfirm(Activity_SeleTag.this, "", "确认删除", "取消", "确认", new DialogHelper.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Unlike deleteTag, this deletes on any button except btn_1.
				if (view.getId() != R.id.btn_1){
					deleMyTag(position);
				}
			}
		});

	}
	/**删除我的标签*/
	public void deleMyTag(final int position) {
		progress.showProgress();
		RequestParams params = new RequestParams();
		params.put("biaoQianId", tags.get(position).getBiaoQianId());
		Log.i("test", "APPFINAL.getMyTag = " + APPFINAL.getMyTag + "?" + params.toString());
		// This request uses the delMyTag URL and its own anonymous handler, not delTagHandle, and
		// it leaves remCheckBox unchanged.
		MyApplication.ahc.post(APPFINAL.delMyTag, params, new JsonHttpResponseHandler(){
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				progress.dismissProgressDialog();
				try {
					if (response.getString("code").equals("1")){
						// Clears tagIds only when it holds exactly the deleted ID. After bindTag
						// with several ticks it holds a comma-joined list, so no match occurs.
						if(tagIds.equals(tags.get(position).getBiaoQianId())){
							tagIds= "";
						}
						SuperToastManager.makeText(Activity_SeleTag.this, "删除成功", Toast.LENGTH_SHORT).show();
						tags.remove(position);
						adapter.notifyDataSetChanged();
						// 通知更新标签列表
						TagEvent tagEvent = new TagEvent();
						// This activity is registered too, so onEventMainThread reloads the list
						// from the server right after the local removal.
						EventCenter.getInstance().post(tagEvent);
					} else {
						SuperToastManager.makeText(Activity_SeleTag.this, "删除失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}


			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				progress.dismissProgressDialog();
			}
		});
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Long presses on the header are ignored. With one header, a press at list position 3
		// deletes tag index 2. Returning true consumes the press so no click follows.
		if (position >= lv_tag.getHeaderViewsCount()){
			showDeleDialog(position - lv_tag.getHeaderViewsCount());
		}
		return true;
	}

	/**
	 * Handles a swipe deletion by removing the row and shifting the checkbox states down.
	 */
	public class DelTagHandle extends  JsonHttpResponseHandler{
		public int position;
		public DelTagHandle() {
			super();
		}
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i(""+response.toString());
			progress.dismissProgressDialog();
			if(response.optString("code").equals("1")){
				tags.remove(position);
				// Example: states {0:false, 1:true, 2:true} and position 0 deleted leave two tags.
				// The loop copies key 1 to 0 and key 2 to 1, then key 2 is removed, giving
				// {0:true, 1:true}.
				for(int i=position;i<tags.size();i++){
					remCheckBox.put(i, remCheckBox.get(i+1));
				}
				remCheckBox.remove(tags.size());
				adapter.notifyDataSetChanged();
			}else{
				SuperToastManager.makeText(Activity_SeleTag.this,response.optString("message")).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			progress.dismissProgressDialog();
		}
	}

	static class ViewHolder {
		CheckBox checkbox;
		LinearLayout ll_delete;
		RelativeLayout rl_body;
		SwipeLayout swipe;
		TextView tv_subname;
	}
}
