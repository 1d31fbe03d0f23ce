/*
 * Shows a drop-down popup with a horizontal row of checkable buttons, one for each item added
 * through the Builder. Each item is either a plain string or a tag/text pair, and the Builder's
 * list itself is handed to the adapter. The adapter keeps a parallel list of checked flags of the
 * same size. On a click, the item at that position decides which tag reaches the registered
 * listener. setSelection checks exactly one button by clearing every flag, setting one, and
 * redrawing.
 */
package com.talretix.preparationtools.popup;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.entity.State;
import com.talretix.preparationtools.utils.basepopup.base.BasePopupWindow;
import com.talretix.preparationtools.view.CheckableButton;
import com.talretix.preparationtools.view.HorizontalListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DatiPopup extends BasePopupWindow {

    //列表点击监听事件
    private OnListPopupItemClickListener mOnListPopupItemClickListener;
    private View mAnchor;
    private HorizontalListView mListView;
    /**
     * For a tag/text item, tag is that item's own tag; for a plain string item, tag equals the
     * position.
     */
    public interface OnListPopupItemClickListener {
        void onItemClick(int tag, int position);
    }
    /**
     * mPopupView must be ready when this returns, because the other constructor looks up the list
     * view in it right away.
     */
    private DatiPopup(Activity context) {
        super(context);
    }

    /**
     * The list is filled only after base setup, so the list view can be found inside the inflated
     * popup view.
     */
    private DatiPopup(Activity context, Builder builder) {
        this(context);
        mListView = ((HorizontalListView) mPopupView.findViewById(R.id.listview));
        setAdapter(context, builder);
    }
    @Override


//参   v 需要显示的view

    public void showPopupWindow(View v) {
        // Anchors the popup just below the given view.
        mPopupWindow.showAsDropDown(v);
    }

    private void setAdapter(Activity context, Builder builder) {
        // With no items, no adapter is attached and the row stays empty.
        if (builder.getItemEventList() == null || builder.getItemEventList().size() == 0) {
            return;
        }
        final ListPopupAdapter adapter = new ListPopupAdapter(context, builder.getItemEventList());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener field is read at click time, so a listener set after build() still
                // receives clicks.
                if (mOnListPopupItemClickListener != null) {
                    // Positions index straight into the list the adapter displays, so the clicked
                    // position names the clicked item.
                    Object clickObj = adapter.getItemList().get(position);
                    if (clickObj instanceof String) {
                        // A plain string sends its position twice; for example, the third string
                        // item reports (2, 2).
                        mOnListPopupItemClickListener.onItemClick(position, position);
                    }
                    if (clickObj instanceof ClickItemEvent) {
                        // For example, an item added as addItem(7, "A") at position 0 reports (7,
                        // 0).
                        int what = ((ClickItemEvent) clickObj).getClickTag();

                        mOnListPopupItemClickListener.onItemClick(what, position);
                    }
                }
            }
        });
    }

    class ListPopupAdapter extends BaseAdapter {
        private Context mContext;
        private List<Object> mItemList;
        private LayoutInflater mInflater;
        /**
         * Holds one checked flag per item, index-aligned with mItemList and built once in the
         * constructor.
         */
        private List<State> checkState;
        class ViewHolder
        {
            CheckableButton mTextView;
        }
        public ListPopupAdapter( @NonNull Context context, List<Object> itemList) {
            mContext = context;
            mItemList = itemList;
            mInflater = LayoutInflater.from(context);

            checkState = new ArrayList<State>();
            for (int i = 0; i<mItemList.size(); i++){
                checkState.add(new State());
            }
        }
        public void setChecked(int position){
            // An out-of-range position is ignored and leaves every flag as it was.
            if (position >= 0 && position < checkState.size()){
                for (State state : checkState) {
                    state.isChecked = false;
                }
                checkState.get(position).isChecked = true;
                notifyDataSetChanged();
            }
        }
        @Override
        public int getCount() {
            return mItemList.size();
        }

        @Override
        public String getItem(int position) {
            // Gives the display text: a string shows as itself, a tag/text pair shows its text,
            // and any other object shows an empty string.
            return mItemList.get(position) instanceof String ? ((String) mItemList.get(position)) :
                    mItemList.get(position) instanceof ClickItemEvent ?
                            ((ClickItemEvent) mItemList.get(position)).getItemTx() : "" ;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when there is no recycled view, and keeps the button lookup in a
            // holder on the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_popup_dati, parent, false);
                holder.mTextView = (CheckableButton) convertView.findViewById(R.id.btn_xuhao);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checked state is set on every bind, because a recycled view still shows the
            // state of its previous item.
            holder.mTextView.setChecked(checkState.get(position).isChecked);

            holder.mTextView.setText(getItem(position));
            return convertView;
        }

        class XOnCheckedChangeListener implements  CheckableButton.OnCheckedChangeListener{
            int position;
            @Override
            public void onCheckedChanged(CheckableButton buttonView, boolean isChecked) {
                if(isChecked){
                    for (State state : checkState) {
                        state.isChecked = false;
                    }
                    checkState.get(position).isChecked = true;
                    notifyDataSetChanged();
                }
            }
        }

        public List<Object> getItemList() {
            return mItemList;
        }

    }

    /**
     * All four animation hooks return null, so this popup supplies no animation of its own.
     */
    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    @Override
    public Animator getShowAnimator() {
        return null;
    }

    @Override
    public Animator getExitAnimator() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // The whole popup view is the one returned for click-to-dismiss.
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        // This layout must contain R.id.listview, which the constructor looks up, and
        // R.id.popup_anima, which getAnimaView looks up.
        return getPopupViewById(R.layout.popup_dati_list);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.popup_anima);
    }

    public OnListPopupItemClickListener getOnListPopupItemClickListener() {
        return mOnListPopupItemClickListener;
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener onListPopupItemClickListener) {
        mOnListPopupItemClickListener = onListPopupItemClickListener;
    }

    /**
     * 设置选中的位置
     */
    public void setSelection(int position){
        ((ListPopupAdapter) mListView.getAdapter()).setChecked(position);
    }
    /**
     * Pairs a tag chosen by the caller with the text shown on the button; the tag is what the
     * click listener receives.
     */
    public static class ClickItemEvent {
        private int clickTag;
        private String itemTx;

        public ClickItemEvent(int clickTag, String itemTx) {
            this.clickTag = clickTag;
            this.itemTx = itemTx;
        }

        public int getClickTag() {
            return clickTag;
        }

        public void setClickTag(int clickTag) {
            this.clickTag = clickTag;
        }

        public String getItemTx() {
            return itemTx;
        }

        public void setItemTx(String itemTx) {
            this.itemTx = itemTx;
        }

    }

    /**
     * Collects items in insertion order, and each item's index becomes its button position.
     */
    public static class Builder {
        private Activity mContext;
        private List<Object> mItemEventList = new ArrayList<>();

        public Builder(Activity context) {
            mContext = context;
        }

        /**
         * A string item has no tag of its own, so clicks on it report its position as the tag.
         */
        public Builder addItem(String itemTx) {
            mItemEventList.add(itemTx);
            return this;
        }

        public Builder addItem(int clickTag, String itemTx) {
            mItemEventList.add(new ClickItemEvent(clickTag, itemTx));
            return this;
        }

        public List<Object> getItemEventList() {
            return mItemEventList;
        }

        /**
         * Every call makes a new popup whose adapter holds this builder's own item list.
         */
        public DatiPopup build() {

            return new DatiPopup(mContext,this);
        }

    }
}
