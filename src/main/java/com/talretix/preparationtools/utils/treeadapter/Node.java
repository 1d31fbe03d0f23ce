/*
 * Tree node used by TreeListViewAdapter. The adapter fills parent and children through the
 * package-private methods. Level and visibility are then computed from the parent chain on each
 * call rather than stored.
 */
package com.talretix.preparationtools.utils.treeadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a TreeListViewAdapter: id, parent id (0 at the top), name, the object it stands for
 * (extra), its children and whether they are shown.
 */
public class Node {

    private final int id;
    private final int pId;
    private final String name;
    private final Object extra;
    private Node parent;
    private final List<Node> children = new ArrayList<Node>();
    private boolean expand;

    public Node(int id, int pId, String name, Object extra) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.extra = extra;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getExtra() {
        return extra;
    }

    /** 0 at the top, one more for each ancestor */
    public int getLevel() {
        // Example: a root gives 0, its child 1 and a grandchild 2; the cost grows with depth on
        // every call.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    /** Collapsing a node also collapses everything below it. */
    public void setExpand(boolean expand) {
        this.expand = expand;
        // Expanding touches only this node, so reopening a collapsed branch shows just its direct
        // children again.
        if (!expand) {
            for (Node child : children) {
                child.setExpand(false);
            }
        }
    }

    /** Shown when every ancestor is expanded. */
    public boolean isVisible() {
        return parent == null || (parent.isExpand() && parent.isVisible());
    }

    Node getParent() {
        return parent;
    }

    void setParent(Node parent) {
        this.parent = parent;
    }

    /**
     * Returns the live list; the adapter adds children to it directly.
     */
    List<Node> getChildren() {
        return children;
    }
}
