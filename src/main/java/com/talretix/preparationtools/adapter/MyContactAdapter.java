/*
 * Shows a contact list with letter headers, avatars and role tags, backs a sidebar index, and
 * filters contacts by name prefix. The constructor keeps the caller's list as userList, which is
 * what rows display, and also keeps a copy in copyUserList, the full set used for searching and
 * for restoring. getSections builds the two SparseIntArrays that getPositionForSection and
 * getSectionForPosition read, so it must run before them. Filtering replaces the contents of
 * userList in place, so the caller's list object changes with every filter result.
 */
package com.talretix.preparationtools.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.application.MyApplication;
import com.talretix.preparationtools.entity.User;
import com.talretix.preparationtools.utils.Dictionary;
import com.talretix.preparationtools.utils.TextUtil;
import com.talretix.preparationtools.utils.URLHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表
 *
 */
public class MyContactAdapter extends BaseSidebarAdapter {

	/**
	 * Created on the first getFilter call and reused after that.
	 */
	public MyFilter myFilter;
    /**
     * Filled once in the constructor and never changed by filtering. Changes made later to the
     * caller's list do not reach it.
     */
    List<User> copyUserList;
    /**
     * The same object the constructor received. publishResults clears and refills it.
     */
    List<User> userList;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Avatar used for the group marker row.
     */
    Drawable groupHolder;


    public MyContactAdapter() {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MyContactAdapter(Context context, List<User> objects) {
        this.context = context;
        userList = objects;
        copyUserList = new ArrayList<User>();
        copyUserList.addAll(objects);
        layoutInflater = LayoutInflater.from(context);
        // The test is strictly greater than, so API 21 itself takes the Resources path.
        if (Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){//SDK版本大于21才调用如下代码
            groupHolder = context.getDrawable(R.drawable.icon_group);
        }else {
            groupHolder = context.getResources().getDrawable(R.drawable.icon_group);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder as a tag, so children are looked up only when
        // a view is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_contacts_new, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameTextview = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvHeader = (TextView) convertView.findViewById(R.id.tv_header);
            holder.tv_role = (TextView) convertView.findViewById(R.id.tv_role);
            holder.tv_role_jiaoshi = (TextView) convertView.findViewById(R.id.tv_role_jiaoshi);
            holder.ll_tags = (LinearLayout) convertView.findViewById(R.id.ll_tags);
            holder.tv_xueduan = (TextView) convertView.findViewById(R.id.tv_xueduan);
            holder.tv_xueke = (TextView) convertView.findViewById(R.id.tv_xueke);
            holder.tv_xiaoqu = (TextView) convertView.findViewById(R.id.tv_xiaoqu);
            holder.divider = convertView.findViewById(R.id.divider1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        User user = getItem(position);
        user.getNiCheng();
        String userid = user.getSetUsername();
        String header = user.getHeader();

        // A header shows on row 0 and wherever the header differs from the row above. For example,
        // headers A, A, B show a header on rows 0 and 2. An empty header is always hidden.
        if (position == 0 || header != null && !header.equals(getItem(position - 1).getHeader())) {
            if ("".equals(header)) {
                holder.tvHeader.setVisibility(View.GONE);
            } else {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(header);
            }
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }

        // "item_groups" marks the row that stands for groups. userid must be non-null here because
        // equals is called on it.
        if (userid.equals("item_groups")) {
            holder.nameTextview.setText(user.getNick());
            holder.avatar.setImageDrawable(groupHolder);
            holder.ll_tags.setVisibility(View.GONE);
            holder.tv_role_jiaoshi.setVisibility(View.GONE);

        } else {
        	//设置备注名
			if(!TextUtil.isEmpty(user.getBeiZhuMing()))
            {
                // The remark name takes priority over the nickname. If both are empty, the name
                // text is not set here.
                holder.nameTextview.setText(user.getBeiZhuMing());
            }else if(!TextUtil.isEmpty(user.getNiCheng()))
            {
                holder.nameTextview.setText(user.getNiCheng());
            }
            // The avatar URL is encoded by URLHelper, and the image is decoded at 100 by 100. The
            // application's shared placeholder is shown both while loading and on error.
            Picasso.with(context.getApplicationContext())
                    .load(URLHelper.encodedURL(user.getTouXiang()))
                    .error(MyApplication.getInstance().getAvatarPlaceHolder())
                    .placeholder(MyApplication.getInstance().getAvatarPlaceHolder())
                    .resize(100, 100)
                    .into(holder.avatar);

            // Only types 2 and 3 fill in the campus, stage and subject tags. Type 1 shows the tag
            // area with its text cleared.
            int leiXing = user.getLeiXing();
            // Type 1 hides the divider because its tag texts are empty.
            if (leiXing == 1) {
                holder.tv_role_jiaoshi.setVisibility(View.VISIBLE);
                holder.ll_tags.setVisibility(View.VISIBLE);
                holder.tv_xiaoqu.setText("");
                holder.tv_xueduan.setText("");
                holder.tv_xueke.setText("");
                holder.divider.setVisibility(View.GONE);
            } else if (leiXing == 2) {
                holder.tv_role_jiaoshi.setVisibility(View.VISIBLE);
                holder.ll_tags.setVisibility(View.VISIBLE);
                holder.tv_xiaoqu.setText(user.getXiaoQu());
                holder.tv_xueduan.setText(Dictionary.XueDuan(user.getXueDuan()));
                holder.tv_xueke.setText(Dictionary.XueKe(user.getXueKe()));
                // The divider is visible only when the dictionary gives a non-empty subject label.
                if (TextUtil.isEmpty(Dictionary.XueKe(user.getXueKe()))) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } else if (leiXing == 3) {
                // Type 3 is bound exactly like type 2.
                holder.tv_role_jiaoshi.setVisibility(View.VISIBLE);
                holder.ll_tags.setVisibility(View.VISIBLE);
                holder.tv_xiaoqu.setText(user.getXiaoQu());
                holder.tv_xueduan.setText(Dictionary.XueDuan(user.getXueDuan()));
                holder.tv_xueke.setText(Dictionary.XueKe(user.getXueKe()));
                if (TextUtil.isEmpty(Dictionary.XueKe(user.getXueKe()))) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView avatar;
        TextView nameTextview;
        TextView tvHeader;
        TextView tv_role_jiaoshi;
        TextView tv_role;
        LinearLayout ll_tags;
        TextView tv_xueduan;
        TextView tv_xueke;
        TextView tv_xiaoqu;
        View divider;
    }

    @Override
    public User getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    private SparseIntArray positionOfSection;
    private SparseIntArray sectionOfPosition;
    List<String> list;
    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown section maps to row 0.
        // Both arrays stay null until getSections has run.
        return positionOfSection.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // A missing position likewise maps to section 0.
        return sectionOfPosition.get(position);
    }

    @Override
    public Object[] getSections() {
        // Both maps and the label list are rebuilt on each call, so they follow the current,
        // possibly filtered, userList.
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = getCount();
        list = new ArrayList<String>();
        // Section 0 is the first character of the search string and starts at row 0. Row 0's own
        // header is never compared.
        list.add(context.getString(R.string.search).substring(0, 1));
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        // For headers x, A, A, B: row 1 opens section 1 (A), row 2 stays in section 1, and row 3
        // opens section 2 (B). The labels are then the search initial, A and B.
        for (int i = 1; i < count; i++) {

            String letter = getItem(i).getHeader();
            int section = list.size() - 1;
            // If a null header becomes the last label, this test stays false, so every later row
            // falls into that section.
            if (list.get(section)!= null && !list.get(section).equals(letter)) {
                list.add(letter);
                section++;
                positionOfSection.put(section, i);
            }
            sectionOfPosition.put(i, section);
        }
        return list.toArray(new String[list.size()]);
    }

    public Filter getFilter() {
        if(myFilter == null){
            // The filter holds the snapshot copyUserList, so every non-empty prefix searches all
            // contacts.
            myFilter = new MyFilter(copyUserList);
        }

        return myFilter;
    }

    private class MyFilter extends Filter {
        List<User> mList = null;
        public MyFilter(List<User> myList) {
            this.mList = myList;
        }

        @Override
        protected synchronized FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mList == null) {
                mList = new ArrayList<User>();
            }

            // A null or empty prefix restores the full snapshot.
            if (prefix == null || prefix.length() == 0) {
                results.values = copyUserList;
                results.count = copyUserList.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mList.size();
                final ArrayList<User> newValues = new ArrayList<User>();
                for (int i = 0; i < count; i++) {
                    final User user= mList.get(i);
                    String username = user.getUsername();
                    // When the chat SDK has a conversation for this user, its conversation id is
                    // matched instead of the username.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
                    if(conversation != null){
                        username = conversation.conversationId();
                    }
                    // The match is case-sensitive. For example, "li ming" with prefix "mi" misses
                    // the whole string but matches its second word. The break keeps a user from
                    // being added twice.
                    if(username.startsWith(prefixString)){
                        newValues.add(user);
                    }else {
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(user);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread and replaces userList's contents in place. Zero results
            // invalidate the data set instead of reporting a change.
            userList.clear();
            userList.addAll((List<User>) results.values);
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
