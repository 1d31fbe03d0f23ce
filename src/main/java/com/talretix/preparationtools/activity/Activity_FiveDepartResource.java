/*
 * Shows a user's folders and files from a server one level at a time, with pull-to-refresh, and
 * lets the user create, delete, rename and move folders and files. Opened levels are kept as a
 * stack: childknowResourceVosList holds each level's items, mMapResFloder holds each level's ids
 * and counts, and hasMapPosition records which row was tapped at each level to go deeper.
 * getMyFloder loads the level named by directoryId and appends it to the stack. The edit methods
 * post to the server through shared response-handler objects, then patch the cached child counts
 * of ancestor rows and either redisplay through the handler or fetch the shown level again. A move
 * is started by an adapter callback, which saves the path to the item, and is finished by the
 * confirm button on the bottom bar.
 */
package com.talretix.preparationtools.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.talretix.easemob.url.APPFINAL;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.MyFloderAdapter;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.KnowResourceVo;
import com.talretix.preparationtools.entity.MyResFloderAndResResult;
import com.talretix.preparationtools.entity.RecordMyFlderAndRes;
import com.talretix.preparationtools.utils.DialogHelper;
import com.talretix.preparationtools.utils.ListUtil;
import com.talretix.preparationtools.utils.SuperToastManager;
import com.talretix.preparationtools.utils.SysooLin;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.view.RefreshLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的 文件夹
 * 
 */
@SuppressLint("HandlerLeak")
public class Activity_FiveDepartResource extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
		RefreshLayout.OnLoadListener, MyFloderAdapter.Del_ReName_MoveListener {

	private View footerLayout;
	private RefreshLayout mRefreshLayout;
	public MyFloderAdapter myFloderAdapter;
	private DialogHelper dialogHelper;
	private ListView listView;
	/**
	 * True while a load should replace the shown level instead of opening a new one. Set by
	 * pull-to-refresh and by the create and move handlers; cleared when getMyFloder's request
	 * ends, whether it succeeds or fails.
	 */
	private boolean isDownRefresh = false;
	private TextView tv_total_myfloder_file;
	/**
	 * Per-level record keyed by disPlayPage: the directoryId requested, the pageId worked out from
	 * the response, and the folder and file counts shown in the label. getMyFloder overwrites the
	 * entry for the current level, so a refresh replaces it.
	 */
	private HashMap<Integer, RecordMyFlderAndRes> mMapResFloder = new HashMap<Integer, RecordMyFlderAndRes>();
	/**
	 * Depth of the shown level. It is the index into childknowResourceVosList and the key into the
	 * position and record maps; 0 is the first loaded level.
	 */
	private int disPlayPage = 0;// 显示哪页
	/**
	 * Folder id to request next; null asks for the top level. Set from a tapped folder row or from
	 * the record on refresh. Reset to null by withDraw, by the handler's redisplay and by a failed
	 * open.
	 */
	private String directoryId = null;
	/**
	 * Id of the shown folder, derived in getMyFloder from the response items. Through the level's
	 * record it becomes the parent for new folders and the target of a move.
	 */
	private String pageId = null;
	/**
	 * Holds the progress dialog shown around each request; dialogHelper serves the create-folder
	 * dialog.
	 */
	private DialogHelper dialogHelper1;
	private ImageButton btn_withdraw;
	private TextView tv_center;
	private RelativeLayout rl_left;
	private TextView tv_sure_movefile, tv_rignt, tv_tocreate_floder;
	private ImageView img_create_floder;
	private LinearLayout ll_bottom;
	/**
	 * Prevents a second folder load from starting while one is running. Set by onRefresh and
	 * onItemClick, and cleared in both getMyFloder callbacks.
	 */
	private boolean isLoding = false;
	/**
	 * True between the adapter starting a move and its confirmation or cancellation; while set,
	 * tapping the item being moved is refused.
	 */
	private boolean isMoving = false;

	/**
	 * Message codes for handler; any other code redisplays the cached list of the current level.
	 */
	private static int SHOWPROGRESS = 2245;
	private static int HINDPROGRESS = 2246;

	/**
	 * Bound to the thread that creates the activity. Posting code 1 from withDraw or a response
	 * handler therefore delays the redisplay until the caller has finished editing the cache.
	 */
	@SuppressWarnings("deprecation")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == SHOWPROGRESS) {
				listView.setEnabled(false);
			} else if (msg.what == HINDPROGRESS) {
				listView.setEnabled(true);
			} else {
				// Clears directoryId and shows the cached list for this level without a server
				// call; the adapter's position and open state are reset first.
				if (disPlayPage >= 0) {
					directoryId = null;
					myFloderAdapter.reSetPositonAndCloseState();
					myFloderAdapter.setData(childknowResourceVosList
							.get(disPlayPage));
				}
			}
		}
	};

	/**
	 * The list built from the latest getMyFloder response: folders first, then files.
	 */
	List<KnowResourceVo> knowResourceVosList;
	/**
	 * Stack of loaded levels: entry n holds the items shown at level n. The rows on the open path
	 * are the ancestor rows whose child counts the edit handlers patch.
	 */
	private List<List<KnowResourceVo>> childknowResourceVosList;
	/**
	 * For each level above the shown one, the row tapped there to open the next level. Row
	 * hasMapPosition.get(y) of level y is therefore an ancestor folder of the current view.
	 * Example: tapping row 3 at level 0 and then row 5 at level 1 gives {0:3, 1:5} with
	 * disPlayPage 2.
	 */
	HashMap<Integer, Integer> hasMapPosition = new HashMap<Integer, Integer>();
	/**
	 * Copy of hasMapPosition taken when a move starts, plus the moved row's own level and
	 * position. It is the path to the item being moved and is compared with hasMapPosition when
	 * the move succeeds.
	 */
	HashMap<Integer, Integer> hasMapSelectorPosition = new HashMap<Integer, Integer>();

	/**
	 * Level and row of the item being moved, and its subfolder and file counts, captured from the
	 * adapter when a move starts; -1 means no move has been started.
	 */
	private int beForeMovePage = -1, beForeMovePosition = -1,
			directoryChildSize = -1, fileChildSize = -1;
	/**
	 * Server id of the folder or file being moved.
	 */
	private String moveRes_DirId = "";
	/**
	 * One response handler per operation, reused for every request of that kind. The delete and
	 * rename handlers carry the row position, and the new name, in public fields set just before
	 * posting and read when the reply arrives.
	 */
	private DelRecOrDirc delRecOrDirc = new DelRecOrDirc();
	private DelFile delFile = new DelFile();
	private ReNameRecOrDirc reNameRecOrDirc = new ReNameRecOrDirc();
	private ReNameFile reNameFile = new ReNameFile();
	private MoveRecOrDirc moveRecOrDirc = new MoveRecOrDirc();
	private MoveFile moveFile = new MoveFile();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_fivedepartresource);
	}

	/**
	 * Builds the views, adapter and cache list, then starts the first load.
	 * childknowResourceVosList must exist before getMyFloder, because its success callback appends
	 * to it.
	 */
	@Override
	public void initView() {
		footerLayout = View.inflate(this, R.layout.listview_footer, null);
		mRefreshLayout = (RefreshLayout) findViewById(R.id.swipe_container);

		listView = (ListView) findViewById(R.id.lv_folder);
		tv_total_myfloder_file = (TextView) findViewById(R.id.tv_total_myfloder_file);
		btn_withdraw = (ImageButton) findViewById(R.id.btn_withdraw);
		tv_center = (TextView) findViewById(R.id.tv_center);
		rl_left = (RelativeLayout) findViewById(R.id.rl_left);
		img_create_floder = (ImageView) findViewById(R.id.img_create_floder);
		tv_sure_movefile = (TextView) findViewById(R.id.tv_sure_movefile);
		tv_rignt = (TextView) findViewById(R.id.tv_rignt);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		tv_tocreate_floder = (TextView) findViewById(R.id.tv_tocreate_floder);

		listView.addFooterView(footerLayout);
		mRefreshLayout.setChildView(listView);
		mRefreshLayout.setColorSchemeResources(R.color.google_blue,
				R.color.google_green, R.color.google_red, R.color.google_yellow);

		tv_center.setText(getResources().getString(R.string.my_resource));

		dialogHelper = new DialogHelper(this);
		dialogHelper1 = new DialogHelper(this);
		dialogHelper1.initProgressDialog("", false);
		myFloderAdapter = new MyFloderAdapter(this);
		// The adapter reports delete, rename and move requests back through the
		// Del_ReName_MoveListener methods below.
		myFloderAdapter.setInterFace(this);// 接口
		childknowResourceVosList = new ArrayList<List<KnowResourceVo>>();
		listView.setAdapter(myFloderAdapter);

		// Initial load: directoryId is null and disPlayPage is 0, so the request carries only the
		// user id and the result becomes level 0.
		getMyFloder();

	}

	@Override
	public void initUtils() {

	}

	/**
	 * Wires the listeners; the activity itself handles clicks, refresh, item taps and load-more.
	 */
	@Override
	public void Control() {
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setOnLoadListener(this);
		rl_left.setOnClickListener(this);
		img_create_floder.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		btn_withdraw.setOnClickListener(this);
		tv_sure_movefile.setOnClickListener(this);
		tv_rignt.setOnClickListener(this);
		tv_tocreate_floder.setOnClickListener(this);
	}

	/**
	 * Loads one folder level and shows it. On a refresh (isDownRefresh) the folder id comes from
	 * the current level's record, and that level's cached list is dropped before the new one is
	 * appended. Otherwise directoryId decides the folder, with null meaning the top level. The
	 * list stays disabled until one of the callbacks runs.
	 */
	public synchronized void getMyFloder() {
		// The dialog is skipped during a pull refresh, which already shows the swipe spinner.
		if (!mRefreshLayout.isRefreshing()) {
			dialogHelper1.showProgress();
		}
		listView.setEnabled(false);
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userId", MyApplication.getInstance().UserId_Myfloder);
		// A refresh reloads the folder this level was loaded with, not whatever directoryId holds
		// now.
		if (isDownRefresh && mMapResFloder.get(disPlayPage) != null) {
			directoryId = mMapResFloder.get(disPlayPage).getDirectoryId();
		}
		if (directoryId != null) {
			params.put("directoryId", directoryId);
		}
		SysooLin.i(APPFINAL.LOADMYRESOURCE_URL + "?" + params.toString());
		client.post(APPFINAL.LOADMYRESOURCE_URL, params,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						try {
							// Drops the stale list for this level. The add further down appends
							// the new one, so it lands back at the same index only when the shown
							// level is the last one on the stack.
							if (isDownRefresh) {
								mRefreshLayout.setRefreshing(false);
								if (childknowResourceVosList != null
										&& childknowResourceVosList.size() > 0
										&& childknowResourceVosList
												.get(disPlayPage) != null) {
									childknowResourceVosList.remove(disPlayPage);
								}
							}
							SysooLin.i("response = "
									+ response.getString("resource"));
							MyResFloderAndResResult myResFloderAndResResult = JSON
									.parseObject(response.toString(),
											MyResFloderAndResResult.class);
							SysooLin.i("Directorys = "
									+ myResFloderAndResResult.getResource()
											.getDirectorys().size());
							SysooLin.i("Resources = "
									+ myResFloderAndResResult.getResource()
											.getResources().size());
							pageId = null;
							// Folders get flag 0 and resources flag 1. onItemClick, the move
							// handlers and the recounts rely on these flags to tell them apart.
							knowResourceVosList = new ArrayList<KnowResourceVo>();
							for (KnowResourceVo directory : myResFloderAndResResult
									.getResource().getDirectorys()) {
								directory.setFlag(0);
							}
							for (KnowResourceVo resource : myResFloderAndResResult
									.getResource().getResources()) {
								resource.setFlag(1);
							}

							// pageId is worked out in stages: the first folder's parentId if that
							// folder has a path, else the first resource's directoryId if it has a
							// path, then the loop below, and finally directoryId. Example: an
							// empty folder returns no items, so pageId ends up as the requested
							// directoryId.
							if (!ListUtil.isEmpty(myResFloderAndResResult
									.getResource().getDirectorys())
									&& myResFloderAndResResult.getResource()
											.getDirectorys().size() > 0) {
								if (!TextUtil
										.isEmpty(myResFloderAndResResult
												.getResource()
												.getDirectorys().get(0)
												.getDirectoryPath())) {
									pageId = myResFloderAndResResult
											.getResource().getDirectorys()
											.get(0).getParentId();
								}
							}
							if (TextUtil.isEmpty(pageId)) {
								if (!ListUtil.isEmpty(myResFloderAndResResult
										.getResource().getResources())
										&& myResFloderAndResResult.getResource()
												.getResources().size() > 0) {
									if (!TextUtil.isEmpty(myResFloderAndResResult
											.getResource().getResources()
											.get(0).getDirectoryPath())) {
										pageId = myResFloderAndResResult
												.getResource().getResources()
												.get(0).getDirectoryId();
									}
								}
							}

							knowResourceVosList
									.addAll(myResFloderAndResResult
											.getResource().getDirectorys());
							knowResourceVosList
									.addAll(myResFloderAndResResult
											.getResource().getResources());
							// Any item with a non-empty parentId overrides the earlier choice, so
							// the last such item wins; an item's directoryId is used only while
							// pageId is still empty.
							for (KnowResourceVo knowResourceVo : knowResourceVosList) {
								if (!TextUtil.isEmpty(knowResourceVo
										.getParentId())) {
									pageId = knowResourceVo.getParentId();
								}
								if (TextUtil.isEmpty(pageId)
										&& !TextUtil.isEmpty(knowResourceVo
												.getDirectoryId())) {
									pageId = knowResourceVo.getDirectoryId();
								}
							}
							if (TextUtil.isEmpty(pageId)) {
								pageId = directoryId;
							}
							SysooLin.i("pageId = " + pageId);
							// Stores this level's record under disPlayPage, replacing any earlier
							// one.
							RecordMyFlderAndRes recordMyFlderAndRes = new RecordMyFlderAndRes();
							recordMyFlderAndRes.setDirectoryId(directoryId);
							recordMyFlderAndRes
									.setCount_Directory(myResFloderAndResResult
											.getResource().getDirectorys()
											.size());
							recordMyFlderAndRes
									.setCount_Resource(myResFloderAndResResult
											.getResource().getResources()
											.size());
							recordMyFlderAndRes.setPageId(pageId);
							if (recordMyFlderAndRes != null
									&& mMapResFloder != null) {
								mMapResFloder.put(disPlayPage,
										recordMyFlderAndRes);
							}

							listView.setAdapter(myFloderAdapter);
							myFloderAdapter.reSetPositonAndCloseState();
							myFloderAdapter.setData(knowResourceVosList);
							// Appended after display. When levels are opened one at a time, the
							// new list becomes the top of the stack at index disPlayPage.
							childknowResourceVosList.add(knowResourceVosList);
							// The label shows the folder and resource counts of the loaded level,
							// in the same format used by withDraw and the delete handlers.
							tv_total_myfloder_file
									.setText("当前目录:子目录"
											+ myResFloderAndResResult
													.getResource()
													.getDirectorys().size()
											+ "个,资源数"
											+ myResFloderAndResResult
													.getResource()
													.getResources().size() + "个");

						} catch (JSONException e) {
							// getString("resource") throws JSONException when that field is
							// missing. The catch then skips the rest of the update, while the
							// state reset after it still runs.
							e.printStackTrace();
						}
						// The flags are reset on every success path so that a new load, refresh or
						// item tap can start.
						isLoding = false;
						isDownRefresh = false;
						mRefreshLayout.setEnabled(true);
						dialogHelper1.dismissProgressDialog();
						listView.setEnabled(true);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						// When an open-folder request fails before its level was appended, the
						// navigation is undone: disPlayPage steps back and the tapped-row entry
						// for that level is removed. Example: tapping a folder at level 0 sets
						// disPlayPage to 1 with one cached list; on failure 1 <= 1, so disPlayPage
						// returns to 0 and hasMapPosition loses key 0.
						if (isDownRefresh) {
							mRefreshLayout.setRefreshing(false);
						} else if (disPlayPage > 0
								&& childknowResourceVosList.size() <= disPlayPage) {
							disPlayPage--;
							hasMapPosition.remove(disPlayPage);
							directoryId = null;
						}
						isDownRefresh = false;
						isLoding = false;
						mRefreshLayout.setEnabled(true);
						dialogHelper1.dismissProgressDialog();
						listView.setEnabled(true);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_create_floder:// 新建文件夹
			dialogHelper.showCreateFloderDialog(this, "",
					getResources().getString(R.string.newcreatefile),
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),
					new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
								// The typed name is read from dialogHelper.fileName; an empty name
								// only shows a toast.
								if (!TextUtil.isEmpty(dialogHelper.fileName)) {
									toCreateFloder(dialogHelper.fileName);
								} else {
									SuperToastManager.makeText(
											Activity_FiveDepartResource.this,
											getResources()
													.getString(
															R.string.pleaceinputfilename),
											Toast.LENGTH_SHORT).show();
								}
								break;
							}
						}
					}, "");
			break;
		case R.id.btn_withdraw:// 返回
			withDraw();
			break;
		case R.id.tv_tocreate_floder:// 下面的新建文件
			dialogHelper.showCreateFloderDialog(this, "",
					getResources().getString(R.string.newcreatefile),
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),
					new DialogHelper.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
								// Handled the same way as the toolbar button: create a folder with
								// the typed name, or show a toast when the name is empty.
								if (!TextUtil.isEmpty(dialogHelper.fileName)) {
									toCreateFloder(dialogHelper.fileName);
								} else {
									SuperToastManager.makeText(
											Activity_FiveDepartResource.this,
											getResources()
													.getString(
															R.string.pleaceinputfilename),
											Toast.LENGTH_SHORT).show();
								}
								break;
							}
						}
					}, "");
			break;
		case R.id.tv_sure_movefile:// 移动
			// moveType was set by whichever adapter callback started the move: 0 for a folder, 1
			// for a file.
			if (moveType == 0) {
				toMoveDirec_Res();
			} else {
				toMoveFile();
			}

			break;

		case R.id.rl_left:
			finish();
			break;
		case R.id.tv_rignt:
			// Cancels move mode: the adapter leaves its moving display, and the cancel text and
			// bottom bar are hidden. The saved path and counts stay until the next move starts.
			myFloderAdapter.isMoving = false;
			myFloderAdapter.notifyDataSetChanged();
			if (isMoving) {
				tv_rignt.setVisibility(View.INVISIBLE);
				ll_bottom.setVisibility(View.GONE);
				isMoving = false;
			}
			break;
		}
	}

	/**
	 * Goes up one level using cached data only. It removes the tapped-row entry keyed by the level
	 * being left, lowers disPlayPage by one (clamped at 0) and asks the handler to redisplay that
	 * level. It then drops every deeper cached list and refreshes the label from the level's
	 * record. Nothing happens while a pull refresh runs.
	 */
	private void withDraw() {
		if (!mRefreshLayout.isRefreshing()) {
			try {
				if (disPlayPage >= 0) {
					hasMapPosition.remove(disPlayPage);
				}
				SysooLin.i("" + hasMapPosition.size());
				disPlayPage--;
				directoryId = null;
				// At level 0 the clamp keeps disPlayPage at 0 and nothing is redisplayed.
				if (disPlayPage < 0) {
					disPlayPage = 0;
				} else {
					if (disPlayPage >= 0) {
						// The message runs after this method returns, so the trim below is done
						// before the list is redisplayed. The trim only removes lists above the
						// new level, so the list to be shown stays.
						handler.obtainMessage(1).sendToTarget();
					}
					// Example: with lists for levels 0 to 2 and disPlayPage now 1, j starts at 2
					// and removes only index 2.
					for (int j = childknowResourceVosList.size() - 1; j > disPlayPage; j--) {
						childknowResourceVosList.remove(j);
					}

					if (mMapResFloder.get(disPlayPage) != null) {
						tv_total_myfloder_file.setText("当前目录:子目录"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Directory() + "个,资源数"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Resource() + "个");
					}
				}
			} catch (Exception e) {
				// Any exception here is printed, and the rest of the back step is skipped.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pull refresh reloads the shown level in place; it is ignored while another load runs.
	 */
	@Override
	public void onRefresh() {
		if (!isLoding) {
			isLoding = true;
			isDownRefresh = true;
			mRefreshLayout.setEnabled(false);
			getMyFloder();
		}
	}

	/**
	 * Load-more does nothing; each level comes from a single request in getMyFloder.
	 */
	@Override
	public void onLoad() {
	}

	/**
	 * Opens a tapped folder: its id becomes directoryId, the row is recorded under the current
	 * level, and disPlayPage moves one level deeper before the load starts. Tapping a file row, or
	 * a row without an id, only clears directoryId.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SysooLin.i("id = " + myFloderAdapter.getItem(position).getId()
				+ "isLoding = " + isLoding);
		// While moving, the item being moved can't be opened; a toast is shown instead.
		if (isMoving
				&& myFloderAdapter.getItem(position).getId()
						.equals(moveRes_DirId)) {
			SysooLin.i("viewsetenable");
			SuperToastManager
					.makeText(this, getResources().getString(R.string.dont_move))
					.show();
		} else if (!TextUtil.isEmpty(myFloderAdapter.getItem(position).getId())
				&& myFloderAdapter.getItem(position).getFlag() == 0) {
			directoryId = myFloderAdapter.getItem(position).getId();
			hasMapPosition.put(disPlayPage, position);
			disPlayPage++;
			if (!isLoding) {
				isLoding = true;
				mRefreshLayout.setEnabled(false);
				// The adapter's open state and pageId are cleared so that the response sets them
				// for the new level.
				myFloderAdapter.reSetPositonAndCloseState();
				pageId = null;
				getMyFloder();
			}
		} else {
			directoryId = null;
		}

	}

	/**
	 * Asks the server to delete the folder at position. The position is stored on the shared
	 * handler so that its reply can find the row in the current level's cached list.
	 */
	@Override
	public void delDirec_RES(int position, int filetype) {// 编辑 删除
		dialogHelper1.showProgress();
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().UserId_Myfloder);
		params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
		params.put("fileId", myFloderAdapter.getItem(position).getId());
		params.put("filetype", filetype);
		SysooLin.i(APPFINAL.DELETEFILES_URL);
		delRecOrDirc.position = position;
		client.post(APPFINAL.DELETEFILES_URL, params, delRecOrDirc);
	}

	/**
	 * Handles a folder delete reply. On result "0" it removes the row and subtracts the folder's
	 * contents from every ancestor's counts.
	 */
	public class DelRecOrDirc extends JsonHttpResponseHandler {
		public int position;

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			try {
				dialogHelper1.dismissProgressDialog();
				if (response.optString("result").equals("0")) {
					myFloderAdapter.reSetPositonAndCloseState();
					int y = 0;// 页数
					// The removed folder counts as one subfolder plus all of its own subfolders,
					// and its files go too. Example: deleting a folder with 2 subfolders and 5
					// files from under an ancestor with 10 and 20 leaves the ancestor at 7 and 15.
					int delDirctoryCount = childknowResourceVosList.get(
							disPlayPage).get(position).getDirectoryChildSize() + 1;
					int delfilesCount = childknowResourceVosList.get(
							disPlayPage).get(position).getResourceChildSize();
					// y walks levels 0 to disPlayPage-1 together with z. On each level, the row at
					// hasMapPosition.get(y) is the open folder leading to the current view, so
					// each of these ancestors loses the deleted contents.
					for (int z = 0; z < childknowResourceVosList.size(); z++) {
						SysooLin.i("createwwwww");
						if (y == disPlayPage) {
							break;
						}
						SysooLin.i("createeeeeee" + "第" + y + "页, 第"
								+ hasMapPosition.get(y) + "个位置,目录数为"
								+ childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.getDirectoryChildSize() + ",总共"
								+ childknowResourceVosList.size() + "页");
						int directoryCount = childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.getDirectoryChildSize();
						int filesCount = childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y)).getResourceChildSize();
						childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.setDirectoryChildSize(
										directoryCount - delDirctoryCount);
						childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.setResourceChildSize(filesCount - delfilesCount);
						y++;
					}
					// The row is removed only after its counts have been read above.
					childknowResourceVosList.get(disPlayPage).remove(position);

					RecordMyFlderAndRes recordMyFlderAndRes = mMapResFloder
							.get(disPlayPage);
					// The record's folder count drops by one, so the label and later back
					// navigation show the new total.
					recordMyFlderAndRes.setCount_Directory(recordMyFlderAndRes
							.getCount_Directory() - 1);
					if (mMapResFloder.get(disPlayPage) != null) {
						tv_total_myfloder_file.setText("当前目录:子目录"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Directory() + "个,资源数"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Resource() + "个");
					}
					// Redisplays the edited cached list without a server call.
					handler.obtainMessage(1).sendToTarget();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message"), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Only the dialog is closed; the cache is left untouched.
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * Sends the same request fields as delDirec_RES, but with its own handler and stored position,
	 * so a file delete adjusts only file counts.
	 */
	@Override
	public void delFile(int position, int filetype) {
		dialogHelper1.showProgress();
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().UserId_Myfloder);
		params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
		params.put("fileId", myFloderAdapter.getItem(position).getId());
		params.put("filetype", filetype);
		SysooLin.i(APPFINAL.DELETEFILES_URL);
		delFile.position = position;
		client.post(APPFINAL.DELETEFILES_URL, params, delFile);
	}

	public class DelFile extends JsonHttpResponseHandler {
		public int position;

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			try {
				dialogHelper1.dismissProgressDialog();
				if (response.optString("result").equals("0")) {
					myFloderAdapter.reSetPositonAndCloseState();
					int y = 0;// 页数
					// One file is removed, so each ancestor row along hasMapPosition loses exactly
					// one resource, and the record's resource count drops by one below.
					int delResourceCount = 1;
					for (int z = 0; z < childknowResourceVosList.size(); z++) {
						SysooLin.i("createwwwww");
						if (y == disPlayPage) {
							break;
						}
						SysooLin.i("createeeeeee" + "第" + y + "页, 第"
								+ hasMapPosition.get(y) + "个位置,目录数为"
								+ childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.getDirectoryChildSize() + ",总共"
								+ childknowResourceVosList.size() + "页");
						int resourceCount = childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.getResourceChildSize();
						childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.setResourceChildSize(
										resourceCount - delResourceCount);
						y++;
					}
					childknowResourceVosList.get(disPlayPage).remove(position);

					RecordMyFlderAndRes recordMyFlderAndRes = mMapResFloder
							.get(disPlayPage);
					recordMyFlderAndRes.setCount_Resource(recordMyFlderAndRes
							.getCount_Resource() - 1);
					if (mMapResFloder.get(disPlayPage) != null) {
						tv_total_myfloder_file.setText("当前目录:子目录"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Directory() + "个,资源数"
								+ mMapResFloder.get(disPlayPage)
										.getCount_Resource() + "个");
					}
					handler.obtainMessage(1).sendToTarget();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message"), Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * An unchanged name closes the adapter's edit state without a request. Otherwise the new name
	 * is stored on the shared handler so the reply can apply it to the cached row.
	 */
	@Override
	public void reNameDirec_RES(int position, String reName, String nativeName) {
		if (reName.equals(nativeName)) {
			myFloderAdapter.reSetPositonAndCloseState();
			myFloderAdapter.notifyDataSetChanged();
		} else {
			dialogHelper1.showProgress();
			reNameRecOrDirc.position = position;
			reNameRecOrDirc.reName = reName;
			AsyncHttpClient client = MyApplication.ahc;
			RequestParams params = new RequestParams();
			params.put("userid", MyApplication.getInstance().UserId_Myfloder);
			params.put("rename", reName);
			params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
			params.put("fileId", myFloderAdapter.getItem(position).getId());
			SysooLin.i(APPFINAL.FOLDERTORENAME_URL);
			client.post(APPFINAL.FOLDERTORENAME_URL, params, reNameRecOrDirc);
		}
	}

	public class ReNameRecOrDirc extends JsonHttpResponseHandler {
		public int position;
		public String reName;

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			try {
				dialogHelper1.dismissProgressDialog();
				if (response.optString("result").equals("0")) {
					// Changes only the cached item and redisplays it; the level is not reloaded
					// from the server.
					childknowResourceVosList.get(disPlayPage).get(position)
							.setName(reName);
					handler.obtainMessage(1).sendToTarget();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message")).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * Same flow as reNameDirec_RES, but posted to the file rename URL and applied with
	 * setResourceName.
	 */
	@Override
	public void reNameFile(int position, String reName, String nativeName) {
		if (reName.equals(nativeName)) {
			myFloderAdapter.reSetPositonAndCloseState();
			myFloderAdapter.notifyDataSetChanged();
		} else {
			dialogHelper1.showProgress();
			reNameFile.position = position;
			reNameFile.reName = reName;
			AsyncHttpClient client = MyApplication.ahc;
			RequestParams params = new RequestParams();
			params.put("userid", MyApplication.getInstance().UserId_Myfloder);
			params.put("rename", reName);
			params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
			params.put("fileId", myFloderAdapter.getItem(position).getId());
			SysooLin.i(APPFINAL.FILETORENAME_URL);
			client.post(APPFINAL.FILETORENAME_URL, params, reNameFile);
		}
	}

	public class ReNameFile extends JsonHttpResponseHandler {
		public int position;
		public String reName;

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			try {
				dialogHelper1.dismissProgressDialog();
				if (response.optString("result").equals("0")) {
					childknowResourceVosList.get(disPlayPage).get(position)
							.setResourceName(reName);
					handler.obtainMessage(1).sendToTarget();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message")).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * Kind of move pending for the confirm button: 0 for a folder, 1 for a file, -1 before any
	 * move.
	 */
	int moveType = -1;

	/**
	 * Called by the adapter when a folder move starts. It records the source level, row, id and
	 * counts, and shows the cancel text and bottom bar when isMoving is true. It also saves the
	 * path to the moved folder in hasMapSelectorPosition. The user then browses to the target
	 * folder and confirms with tv_sure_movefile.
	 */
	@Override
	public void moveDirec_RES(int position, String moveRes_DirId,
			boolean isMoving, int directoryChildSize, int fileChildSize) {
		moveType = 0;
		this.beForeMovePage = this.disPlayPage;
		this.beForeMovePosition = position;
		this.moveRes_DirId = moveRes_DirId;
		this.isMoving = isMoving;
		this.directoryChildSize = directoryChildSize;
		this.fileChildSize = fileChildSize;
		if (isMoving) {
			tv_rignt.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
		}
		// The saved path is the open path to the source level plus the source row. Example:
		// hasMapPosition {0:3} with a move from row 5 of level 1 gives {0:3, 1:5}.
		hasMapSelectorPosition.clear();
		hasMapSelectorPosition.putAll(hasMapPosition);
		hasMapSelectorPosition.put(this.beForeMovePage,
				this.beForeMovePosition);
		String movePath = "";
		String currentPath = "";
		for (Map.Entry<Integer, Integer> entry : hasMapSelectorPosition
				.entrySet()) {
			int mapKey = entry.getKey();
			int mapValue = entry.getValue();
			movePath = entry.getKey().toString() + entry.getValue().toString()
					+ "," + movePath;
		}

		for (Map.Entry<Integer, Integer> entry : hasMapPosition.entrySet()) {
			int mapKey = entry.getKey();
			int mapValue = entry.getValue();
			currentPath = entry.getKey().toString()
					+ entry.getValue().toString() + "," + currentPath;
		}

	}

	/**
	 * Same set-up as moveDirec_RES, but for a file; fileChildSize is left unchanged, and moveType
	 * 1 sends the confirmation to toMoveFile.
	 */
	@Override
	public void moveFile(int position, String moveRes_DirId, boolean isMoving,
			int directoryChildSize) {
		moveType = 1;
		this.beForeMovePage = this.disPlayPage;
		this.beForeMovePosition = position;
		this.moveRes_DirId = moveRes_DirId;
		this.isMoving = isMoving;
		this.directoryChildSize = directoryChildSize;
		if (isMoving) {
			tv_rignt.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
		}
		hasMapSelectorPosition.clear();
		hasMapSelectorPosition.putAll(hasMapPosition);
		hasMapSelectorPosition.put(this.beForeMovePage,
				this.beForeMovePosition);
		String movePath = "";
		String currentPath = "";
		for (Map.Entry<Integer, Integer> entry : hasMapSelectorPosition
				.entrySet()) {
			int mapKey = entry.getKey();
			int mapValue = entry.getValue();
			movePath = entry.getKey().toString() + entry.getValue().toString()
					+ "," + movePath;
		}

		for (Map.Entry<Integer, Integer> entry : hasMapPosition.entrySet()) {
			int mapKey = entry.getKey();
			int mapValue = entry.getValue();
			currentPath = entry.getKey().toString()
					+ entry.getValue().toString() + "," + currentPath;
		}
	}

	/**
	 * Finishes a folder move; success is read from the "state" field, whereas the other handlers
	 * read "result". The moved folder's counts are taken off its old ancestors and added to its
	 * new ones in the cache. The shown level, which is the target, is then fetched again.
	 */
	public class MoveRecOrDirc extends JsonHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			try {
				dialogHelper1.dismissProgressDialog();
				// The bottom bar is hidden whatever the reply says.
				ll_bottom.setVisibility(View.GONE);
				if (response.optString("state").equals("0")) {
					isMoving = false;
					tv_rignt.setVisibility(View.INVISIBLE);
					myFloderAdapter.isMoving = false;
					myFloderAdapter.notifyDataSetChanged();

					String movePathArray = "";
					String currentPathArray = "";
					String movePath = "";
					String currentPath = "";
					int changePage = -1;
					boolean isSamePageAndSamePath = false;
					boolean pathDiffers = false;

					// Each map entry becomes its level digits followed by its row digits,
					// prepended before a comma. The string therefore lists entries in reverse
					// iteration order with a trailing comma. After trimming and splitting,
					// exchangeb below restores iteration order. Example: {0:3, 1:5}, iterated in
					// that order, gives "15,03," then ["15","03"] then ["03","15"].
					for (Map.Entry<Integer, Integer> entry : hasMapSelectorPosition
							.entrySet()) {
						int mapKey = entry.getKey();
						int mapValue = entry.getValue();
						movePath = entry.getKey().toString()
								+ entry.getValue().toString() + "," + movePath;
					}

					for (Map.Entry<Integer, Integer> entry : hasMapPosition
							.entrySet()) {
						int mapKey = entry.getKey();
						int mapValue = entry.getValue();
						currentPath = entry.getKey().toString()
								+ entry.getValue().toString() + ","
								+ currentPath;
					}

					if (movePath.length() > 0) {
						movePath = movePath.substring(0, movePath.length() - 1);
					}

					if (currentPath.length() > 0) {
						currentPath = currentPath.substring(0,
								currentPath.length() - 1);
					}

					// At level 0, an empty currentPath splits into one empty string. A move from
					// level 0, row 4 therefore compares ["04"] with [""] and differs at index 0.
					String[] strMovePathArray = movePath.split(",");
					String[] strcurrentPathArray = currentPath.split(",");

					exchangeb(strMovePathArray);
					exchangeb(strcurrentPathArray);

					for (int i = 0; i < strMovePathArray.length; i++) {
						movePathArray = strMovePathArray[i] + ","
								+ movePathArray;
					}
					SysooLin.i("将要移动的路径" + movePathArray);
					for (int i = 0; i < strcurrentPathArray.length; i++) {
						currentPathArray = strcurrentPathArray[i] + ","
								+ currentPathArray;
					}
					SysooLin.i("当前移动的路径" + currentPathArray);

					// Only indexes present in both paths are compared, and changePage is the first
					// level where the rows differ. If none differ, one path is a prefix of the
					// other and the counts are left alone. Example: ["03","15"] against
					// ["03","27"] gives changePage 1.
					if (strMovePathArray.length > strcurrentPathArray.length) {
						for (int i = 0; i < strMovePathArray.length; i++) {
							if (i <= strcurrentPathArray.length - 1) {
								SysooLin.i(strMovePathArray[i] + ","
										+ strcurrentPathArray[i]);
								if (strMovePathArray[i]
										.equals(strcurrentPathArray[i])) {

								} else {
									changePage = i;
									pathDiffers = true;
									break;
								}
							}
						}
						if (!pathDiffers) {
							isSamePageAndSamePath = true;
						}
					} else {
						for (int i = 0; i < strcurrentPathArray.length; i++) {
							if (i <= strMovePathArray.length - 1) {
								SysooLin.i(strMovePathArray[i] + ","
										+ strcurrentPathArray[i]);
								if (strMovePathArray[i]
										.equals(strcurrentPathArray[i])) {

								} else {
									changePage = i;
									pathDiffers = true;
									break;
								}
							}
						}
						if (!pathDiffers) {
							isSamePageAndSamePath = true;
						}
					}

					SysooLin.i("changePage = " + changePage);

					// Levels from changePage down to just above the shown one are new ancestors of
					// the moved folder. Each one gains the folder as one subfolder, plus its
					// subfolders and its files.
					if (!isSamePageAndSamePath) {
						int y = 0, z1 = 0;// 页数
						for (z1 = 0; z1 < childknowResourceVosList.size(); z1++) {
							if (y == disPlayPage) {
								break;
							}
							if (y >= changePage) {
								int directoryCount = childknowResourceVosList
										.get(y)
										.get(hasMapPosition.get(y))
										.getDirectoryChildSize();
								childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.setDirectoryChildSize(
												directoryChildSize
														+ (directoryCount + 1));
								int resourceCount = childknowResourceVosList
										.get(y)
										.get(hasMapPosition.get(y))
										.getResourceChildSize();
								childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.setResourceChildSize(
												fileChildSize + resourceCount);
							}
							y++;
						}
						// At changePage, the row on the source path is either the moved folder
						// itself, when changePage is its level, or an old ancestor; either way it
						// loses the folder and its contents. If it is the moved folder and its own
						// count equals directoryChildSize, the result is -1 and the row is removed
						// below.
						int position = hasMapSelectorPosition.get(changePage);// 移动的是哪个
						int jianfloder = childknowResourceVosList
								.get(changePage).get(position)
								.getDirectoryChildSize();
						childknowResourceVosList.get(changePage)
								.get(position)
								.setDirectoryChildSize(
										jianfloder - (directoryChildSize + 1));
						int jianfiles = childknowResourceVosList
								.get(changePage).get(position)
								.getResourceChildSize();
						childknowResourceVosList.get(changePage)
								.get(position)
								.setResourceChildSize(jianfiles - fileChildSize);
						if (childknowResourceVosList.get(changePage)
								.get(position).getDirectoryChildSize() < 0) {
							SysooLin.i("size = "
									+ childknowResourceVosList.get(changePage)
											.size());
							childknowResourceVosList.get(changePage).remove(
									position);
							SysooLin.i("position = "
									+ hasMapSelectorPosition.get(changePage));
							// Removing a row above the open row at this level shifts the open row
							// up, so its stored index is lowered to keep the path valid. Example:
							// with open row 6 and removed row 2, the stored 6 becomes 5.
							if (hasMapPosition.get(changePage) != null
									&& hasMapPosition.get(changePage) > position) {
								hasMapPosition.put(changePage,
										hasMapPosition.get(changePage) - 1);
							}
							SysooLin.i("size = "
									+ childknowResourceVosList.get(changePage)
											.size());
						}

						// The record for changePage is recounted from the flags of its remaining
						// rows, so it reflects the removal if one happened.
						RecordMyFlderAndRes recordMyFlderAndRes = mMapResFloder
								.get(changePage);
						int pageFloderCount = 0;
						int pageFileCount = 0;
						for (KnowResourceVo knowResourceVo : childknowResourceVosList
								.get(changePage)) {
							if (knowResourceVo.getFlag() == 0) {
								pageFloderCount = pageFloderCount + 1;
							} else if (knowResourceVo.getFlag() == 1) {
								pageFileCount = pageFileCount + 1;
							}
						}
						SysooLin.i("目录 = " + pageFloderCount + ",文件 = "
								+ pageFileCount);
						recordMyFlderAndRes
								.setCount_Directory(pageFloderCount);
						recordMyFlderAndRes.setCount_Resource(pageFileCount);
					}

					// The target page is fetched again and replaces its cached copy at the same
					// index, so the moved folder appears there.
					isDownRefresh = true;

					getMyFloder();

				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message")).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			// Hides the bottom bar and closes the dialog; isMoving and the cancel text are left as
			// they are.
			ll_bottom.setVisibility(View.GONE);
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * Finishes a file move with the same path comparison as MoveRecOrDirc, moving a single file
	 * between ancestor counts.
	 */
	public class MoveFile extends JsonHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			ll_bottom.setVisibility(View.GONE);
			dialogHelper1.dismissProgressDialog();
			try {
				if (response.optString("result").equals("0")) {
					SysooLin.i("move file --------------->>");
					isMoving = false;
					tv_rignt.setVisibility(View.INVISIBLE);
					myFloderAdapter.isMoving = false;
					myFloderAdapter.notifyDataSetChanged();

					String movePathArray = "";
					String currentPathArray = "";
					String movePath = "";
					String currentPath = "";
					int changePage = -1;
					boolean isSamePageAndSamePath = false;
					boolean pathDiffers = false;

					for (Map.Entry<Integer, Integer> entry : hasMapSelectorPosition
							.entrySet()) {
						int mapKey = entry.getKey();
						int mapValue = entry.getValue();
						movePath = entry.getKey().toString()
								+ entry.getValue().toString() + "," + movePath;
					}

					for (Map.Entry<Integer, Integer> entry : hasMapPosition
							.entrySet()) {
						int mapKey = entry.getKey();
						int mapValue = entry.getValue();
						currentPath = entry.getKey().toString()
								+ entry.getValue().toString() + ","
								+ currentPath;
					}

					if (movePath.length() > 0) {
						movePath = movePath.substring(0, movePath.length() - 1);
					}

					if (currentPath.length() > 0) {
						currentPath = currentPath.substring(0,
								currentPath.length() - 1);
					}

					String[] strMovePathArray = movePath.split(",");
					String[] strcurrentPathArray = currentPath.split(",");

					exchangeb(strMovePathArray);
					exchangeb(strcurrentPathArray);

					for (int i = 0; i < strMovePathArray.length; i++) {
						movePathArray = strMovePathArray[i] + ","
								+ movePathArray;
					}
					SysooLin.i("将要移动的路径" + movePathArray);
					for (int i = 0; i < strcurrentPathArray.length; i++) {
						currentPathArray = strcurrentPathArray[i] + ","
								+ currentPathArray;
					}
					SysooLin.i("当前移动的路径" + currentPathArray);

					if (strMovePathArray.length > strcurrentPathArray.length) {
						for (int i = 0; i < strMovePathArray.length; i++) {
							if (i <= strcurrentPathArray.length - 1) {
								SysooLin.i(strMovePathArray[i] + ","
										+ strcurrentPathArray[i]);
								if (strMovePathArray[i]
										.equals(strcurrentPathArray[i])) {

								} else {
									changePage = i;
									pathDiffers = true;
									break;
								}
							}
						}
						if (!pathDiffers) {
							isSamePageAndSamePath = true;
						}
					} else {
						for (int i = 0; i < strcurrentPathArray.length; i++) {
							if (i <= strMovePathArray.length - 1) {
								SysooLin.i(strMovePathArray[i] + ","
										+ strcurrentPathArray[i]);
								if (strMovePathArray[i]
										.equals(strcurrentPathArray[i])) {

								} else {
									changePage = i;
									pathDiffers = true;
									break;
								}
							}
						}
						if (!pathDiffers) {
							isSamePageAndSamePath = true;
						}
					}

					SysooLin.i("changePage = " + changePage);

					if (!isSamePageAndSamePath) {
						int y = 0, z1 = 0;// 页数

						for (z1 = 0; z1 < childknowResourceVosList.size(); z1++) {
							if (y == disPlayPage) {
								break;
							}
							// Each new ancestor row gains the one moved file.
							if (y >= changePage) {
								int resourceCount = childknowResourceVosList
										.get(y)
										.get(hasMapPosition.get(y))
										.getResourceChildSize();
								childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.setResourceChildSize(resourceCount + 1);
							}
							y++;
						}
						// The row at changePage on the source path loses one file when it has a
						// file count; a row whose resourceChildSize is null is removed instead.
						int position = hasMapSelectorPosition.get(changePage);// 移动的是哪个
						if (childknowResourceVosList.get(changePage)
								.get(position).getResourceChildSize() != null) {
							int jianfile = childknowResourceVosList
									.get(changePage).get(position)
									.getResourceChildSize();// 移动的是哪个
							childknowResourceVosList.get(changePage)
									.get(position)
									.setResourceChildSize(jianfile - 1);
						} else {
							childknowResourceVosList.get(changePage).remove(
									position);
						}

						// Folder and file counts for that level are recounted from the flags of
						// the remaining rows.
						RecordMyFlderAndRes recordMyFlderAndRes = mMapResFloder
								.get(changePage);
						int pageFloderCount = 0;
						int pageFileCount = 0;
						for (KnowResourceVo knowResourceVo : childknowResourceVosList
								.get(changePage)) {
							if (knowResourceVo.getFlag() == 0) {
								pageFloderCount = pageFloderCount + 1;
							} else if (knowResourceVo.getFlag() == 1) {
								pageFileCount = pageFileCount + 1;
							}
						}

						SysooLin.i("目录 = " + pageFloderCount + ",文件 = "
								+ pageFileCount);

						recordMyFlderAndRes
								.setCount_Directory(pageFloderCount);
						recordMyFlderAndRes.setCount_Resource(pageFileCount);

					}

					// Reloads the shown level, which is the move target, replacing its cached
					// list.
					isDownRefresh = true;
					getMyFloder();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message")).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			ll_bottom.setVisibility(View.GONE);
			dialogHelper1.dismissProgressDialog();
		}
	}

	/**
	 * 移动目录或文件
	 * 
	 * 
	 */
	private void toMoveDirec_Res() {
		// Posts the folder move with the moved id from moveRes_DirId and, as the target, the
		// pageId of the level now shown.
		dialogHelper1.showProgress();
		if (TextUtil.isEmpty(directoryId)) {
			directoryId = mMapResFloder.get(disPlayPage).getDirectoryId();// 如果为空就为当前的
		}
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userId", MyApplication.getInstance().UserId_Myfloder);
		params.put("directoryId", moveRes_DirId);// 需要移动的目录id
		// mMapResFloder must hold a record for disPlayPage at this point; getMyFloder stores one
		// whenever it parses a response.
		params.put("targetDirId",
				mMapResFloder.get(disPlayPage).getPageId());// 目标文件夹id
		SysooLin.i(APPFINAL.MOVERESOURCEDIRECTORY_URL + "?" + params.toString());
		client.post(APPFINAL.MOVERESOURCEDIRECTORY_URL, params, moveRecOrDirc);

	}

	/**
	 * 移动文件
	 * 
	 * 
	 */
	private void toMoveFile() {
		// Same as toMoveDirec_Res but for a file, with different field names: directoryId carries
		// the target folder and fileId carries the moved file.
		dialogHelper1.showProgress();
		if (TextUtil.isEmpty(directoryId)) {
			directoryId = mMapResFloder.get(disPlayPage).getDirectoryId();// 如果为空就为当前的
		}
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().UserId_Myfloder);
		params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
		params.put("directoryId",
				mMapResFloder.get(disPlayPage)
						.getPageId());// 目标文件夹id

		params.put("fileId", moveRes_DirId);// 需要移动的文件id
		SysooLin.i(APPFINAL.TOMOVEFILES_URL);
		client.post(APPFINAL.TOMOVEFILES_URL, params, moveFile);
	}

	/**
	 * Shared handler for create-folder replies.
	 */
	private CreateRecOrDirc createRecOrDirc = new CreateRecOrDirc();

	/**
	 * 创建文件夹
	 * 
	 * 
	 */
	private void toCreateFloder(String filename) {
		// The new folder's parent is the shown level's pageId, or directoryId when there is no
		// record or no pageId yet.
		String parentid = null;
		if (mMapResFloder.get(disPlayPage) != null) {
			parentid = mMapResFloder.get(disPlayPage).getPageId();
		}
		if (TextUtil.isEmpty(parentid)) {
			parentid = directoryId;
		}

		dialogHelper1.showProgress();
		AsyncHttpClient client = MyApplication.ahc;
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().UserId_Myfloder);
		params.put("token", MyApplication.getInstance().UrlToken_Myfloder);
		params.put("fileName", filename);
		params.put("parentid", parentid);
		SysooLin.i(APPFINAL.NEWFILE_URL);
		client.post(APPFINAL.NEWFILE_URL, params, createRecOrDirc);
	}

	public class CreateRecOrDirc extends JsonHttpResponseHandler {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			SysooLin.i("" + response.toString());
			dialogHelper1.dismissProgressDialog();
			try {
				if (response.optString("result").equals("0")) {
					int y = 0;// 页数
					// Each ancestor folder gains one subfolder. The current page is then fetched
					// again and replaces its cached copy, so the new folder shows up at the same index.
					for (int z = 0; z < childknowResourceVosList.size(); z++) {
						SysooLin.i("createwwwww");
						if (y == disPlayPage) {
							break;
						}
						SysooLin.i("createeeeeee" + "第" + y + "页, 第"
								+ hasMapPosition.get(y) + "个位置,目录数为"
								+ childknowResourceVosList.get(y)
										.get(hasMapPosition.get(y))
										.getDirectoryChildSize() + ",总共"
								+ childknowResourceVosList.size() + "页");
						int directoryCount = childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.getDirectoryChildSize();
						childknowResourceVosList.get(y)
								.get(hasMapPosition.get(y))
								.setDirectoryChildSize(directoryCount + 1);
						y++;
					}
					isDownRefresh = true;
					getMyFloder();
				} else {
					SuperToastManager.makeText(
							Activity_FiveDepartResource.this,
							response.optString("message"), Toast.LENGTH_SHORT)
							.show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);
			dialogHelper1.dismissProgressDialog();

		}
	}

	/**
	 * 将字符串数组原地反转
	 * */
	public static void exchangeb(String[] a) {

		// Swaps mirrored pairs up to the middle, and a middle element in an odd-length array stays
		// put. Example: ["03","15","27"] gives x = 1, so indexes 0 and 2 are swapped to give
		// ["27","15","03"]. An empty array is left unchanged.
		int x = a.length / 2;
		for (int i = 0; i < x; i++) {
			swapc(a, i, a.length - i - 1);
		}

	}

	public static void swapc(String[] a, int x, int y) {

		// Exchanges a[x] and a[y] through a temporary; when x equals y the array is left as it is.
		String tmp = a[x];
		a[x] = a[y];
		a[y] = tmp;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
