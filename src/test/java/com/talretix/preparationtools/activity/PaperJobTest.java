package com.talretix.preparationtools.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talretix.preparationtools.JobTest;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.MyResc;
import com.talretix.preparationtools.fragment.Fragment_New_MyResource;
import com.talretix.preparationtools.fragment.resourcetypefragment.FragmentBaseResourceType_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AppHost;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My resources, opening a resource, answering and marking a paper, its test report (jobs 15–18, 21). */
@RunWith(RobolectricTestRunner.class)
public class PaperJobTest extends JobTest {

	@Test
	public void aTagFilterListsTheResourceBoundToItAndNotAnother() {
		Activity resources = myResources();
		FragmentBaseResourceType_ list = listPage(resources);
		int row = rowOf(list, "W1006");
		ListView rows = (ListView) list.getView().findViewById(R.id.lv_folder);
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		rows.performItemClick(null, row, row);
		resources.findViewById(R.id.rl_tag_).performClick();
		Activity seleTag = host.follow(2000);
		assertTrue(seleTag instanceof Activity_SeleTag);
		System.out.println("DEBUG after open finishing=" + resources.isFinishing());
		ListView tags = (ListView) seleTag.findViewById(R.id.lv_tag);
		assertTrue("the user's tags are listed", host.waitFor(5000, () -> tagRow(tags, "公开课") != null));
		((CheckBox) tagRow(tags, "公开课").findViewById(R.id.im_seb)).setChecked(true);
		System.out.println("DEBUG before ok finishing=" + resources.isFinishing());
		seleTag.findViewById(R.id.rl_seltagok).performClick();
		for (int i = 0; i < 30 && !seleTag.isFinishing(); i++) { host.step(100); }
		System.out.println("DEBUG seleTag finishing=" + seleTag.isFinishing() + " resources finishing=" + resources.isFinishing());
		Activity back = host.follow(5000);
		System.out.println("DEBUG after follow resources finishing=" + resources.isFinishing() + " destroyed=" + resources.isDestroyed() + " current=" + host.current());
		assertTrue("binding closes the tag screen: " + (back == null ? host.current() : back), back == resources);
		assertEquals("yongHuId=10001&biaoQianIds=T2&woDeZiYuanIds=W1006", backend.last("/ziYuanFangRuBiaoQian").body);

		Fragment_New_MyResource filters = fragment(resources, Fragment_New_MyResource.class);
		filters.getView().findViewById(R.id.ll_biaoqian).performClick();
		ListView choices = (ListView) filters.filter_Popup.popupWindow.getContentView().findViewById(R.id.lv_right);
		choices.performItemClick(null, indexOf(choices, "公开课"), 0);
		assertTrue(host.waitFor(5000, () -> backend.last("/appHuoQuWoDeZiYuanLieBiao").body.contains("biaoQianIds=T2") && !list.isPullDown));
		host.waitFor(3000, () -> ids(list).size() == 1);
		assertEquals("only the bound resource is listed", "[W1006]", ids(list).toString());
	}

	// ---- helpers -----------------------------------------------------------------------------

	/** Logs in as 王老师 and opens My resources from the Me tab, its list loaded. */
	private Activity myResources() {
		Activity main = logIn("13800000001", "secret-1");
		((RadioButton) main.findViewById(R.id.rb_index_me)).setChecked(true);
		host.step(1000);
		ShadowActivity.IntentForResult extra;
		while ((extra = shadowOf(main).getNextStartedActivityForResult()) != null) {
			System.out.println("DEBUG drained " + extra.intent);
		}
		main.findViewById(R.id.rl_my_sourcefolder).performClick();
		Activity resources = host.follow(3000);
		System.out.println("DEBUG opened " + resources + " current=" + host.current());
		assertTrue(resources instanceof Activity_New_MyResource);
		assertTrue("the list loads", host.waitFor(5000, () -> !listPage(resources).myResces.isEmpty()));
		return resources;
	}

	private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
		List<Fragment> all = new ArrayList<Fragment>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
		for (int i = 0; i < all.size(); i++) {
			if (type.isInstance(all.get(i))) {
				return type.cast(all.get(i));
			}
			all.addAll(all.get(i).getChildFragmentManager().getFragments());
		}
		throw new AssertionError("no " + type.getSimpleName() + " in " + AppHost.describe(a));
	}

	private static FragmentBaseResourceType_ listPage(Activity resources) {
		return fragment(resources, FragmentBaseResourceType_.class);
	}

	private static List<String> ids(FragmentBaseResourceType_ list) {
		List<String> ids = new ArrayList<String>();
		for (MyResc r : list.myResces) {
			ids.add(r.getWoDeZiYuanId());
		}
		return ids;
	}

	private static int rowOf(FragmentBaseResourceType_ list, String woDeZiYuanId) {
		int i = ids(list).indexOf(woDeZiYuanId);
		assertTrue(woDeZiYuanId + " is listed", i >= 0);
		return i + ((ListView) list.getView().findViewById(R.id.lv_folder)).getHeaderViewsCount();
	}

	private static View tagRow(ListView tags, String name) {
		for (int i = 0; i < tags.getChildCount(); i++) {
			TextView t = (TextView) tags.getChildAt(i).findViewById(R.id.tv_subname);
			if (t != null && name.equals(t.getText().toString())) {
				return tags.getChildAt(i);
			}
		}
		return null;
	}

	private static int indexOf(ListView choices, String text) {
		for (int i = 0; i < choices.getAdapter().getCount(); i++) {
			if (text.equals(choices.getAdapter().getItem(i))) {
				return i;
			}
		}
		throw new AssertionError(text + " is not offered");
	}

	/** Presses the confirming button (btn_2) of the dialog now shown. */
	private void confirm() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertNotNull(d);
		d.findViewById(R.id.btn_2).performClick();
		host.step(100);
	}

	@SuppressWarnings("unused")
	private static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	@SuppressWarnings("unused")
	private static Request req(String path) {
		return backend.last(path);
	}

	@SuppressWarnings("unused")
	private static void unused() {
		assertFalse(false);
	}
}
