/*
 * Turns a flat list of FileBean entries into Nodes linked by parent id and keeps them in
 * depth-first order in mAllNodes. mNodes, the subset to show, is derived from that list. A row tap
 * reaches expandOrCollapse through the click listener set on the ListView, which flips one node
 * and recomputes mNodes before notifying the list. Subclasses supply the row view, and getView
 * then sets its left padding for the depth.
 */
package com.talretix.preparationtools.utils.treeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.talretix.preparationtools.utils.treeadapter.bean.FileBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ListView adapter that shows FileBean entries as a tree: parents before their children, each
 * level indented, and a tap on an entry with children expands or collapses it. Entries down to
 * defaultExpandLevel start expanded (0: only the top level is shown).
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {

    /**
     * Indent per level in dp; getView multiplies it by the screen density.
     */
    private static final int INDENT_DP = 15;

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** every node, in tree order */
    protected List<Node> mAllNodes;
    /** the nodes shown now */
    protected List<Node> mNodes;

    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mAllNodes = buildSortedNodes(datas, defaultExpandLevel);
        mNodes = visibleNodes(mAllNodes);
        // This replaces any item click listener the ListView already had.
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                expandOrCollapse(position);
            }
        });
    }

    /** Toggles the node at this position of the shown list, if it has children. */
    public void expandOrCollapse(int position) {
        if (position < 0 || position >= mNodes.size()) {
            return;
        }
        Node n = mNodes.get(position);
        if (!n.isLeaf()) {
            n.setExpand(!n.isExpand());
            // Rebuilt from every node, because one toggle can hide or show a whole branch.
            mNodes = visibleNodes(mAllNodes);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the shown list, so they change whenever a node is toggled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // Example: level 2 at density 3 gives 2 × 15 × 3 = 90 px; the view's own left padding is
        // replaced.
        int indent = (int) (node.getLevel() * INDENT_DP * mContext.getResources().getDisplayMetrics().density);
        convertView.setPadding(indent, convertView.getPaddingTop(), convertView.getPaddingRight(),
                convertView.getPaddingBottom());
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    private static <T> List<Node> buildSortedNodes(List<T> datas, int defaultExpandLevel) {
        List<Node> nodes = new ArrayList<Node>();
        Map<Integer, Node> byId = new HashMap<Integer, Node>();
        if (datas != null) {
            for (T data : datas) {
                // A null entry or any other type throws IllegalArgumentException, and no adapter
                // is built.
                if (!(data instanceof FileBean)) {
                    throw new IllegalArgumentException("tree entries must be FileBean, got "
                            + (data == null ? "null" : data.getClass().getName()));
                }
                FileBean<?> bean = (FileBean<?>) data;
                Node node = new Node(bean.getId(), bean.getpId(), bean.getName(), bean.getInfo());
                nodes.add(node);
                // With duplicate ids the later entry wins the map, so children attach to it, yet
                // both stay in the list.
                byId.put(node.getId(), node);
            }
        }
        List<Node> roots = new ArrayList<Node>();
        for (Node node : nodes) {
            // An entry that names itself, or whose parent id matches no entry (as 0 does when no
            // entry has id 0), becomes a root.
            Node parent = node.getpId() == node.getId() ? null : byId.get(node.getpId());
            if (parent == null) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        List<Node> sorted = new ArrayList<Node>();
        // Roots and children keep their input order. Parents must all be linked before this, since
        // addWithChildren relies on getLevel.
        for (Node root : roots) {
            addWithChildren(sorted, root, defaultExpandLevel);
        }
        return sorted;
    }

    private static void addWithChildren(List<Node> out, Node node, int defaultExpandLevel) {
        out.add(node);
        // Example: with defaultExpandLevel 1 every root is expanded, so roots and their children
        // are shown.
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addWithChildren(out, child, defaultExpandLevel);
        }
    }

    private static List<Node> visibleNodes(List<Node> all) {
        List<Node> result = new ArrayList<Node>();
        for (Node node : all) {
            if (node.isVisible()) {
                result.add(node);
            }
        }
        return result;
    }
}
