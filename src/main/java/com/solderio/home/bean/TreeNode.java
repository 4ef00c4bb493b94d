package com.solderio.home.bean;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the approver tree (groups, then people). TreeJsonResolve builds the nodes with ids and
 * parent ids; TreeHelper links parents and children and sets the icons. obj holds the JSON children
 * still to be turned into nodes, userId the person's id on a leaf.
 */
public class TreeNode {

    private int id;
    private int pId;//父节点id，根节点为0
    private String name;
    private int icon = -1;
    private boolean isExpand = false;
    private TreeNode parent;
    private List<TreeNode> children = new ArrayList<TreeNode>();

    public JSONArray obj;
    public String userId;
    public boolean isSelect = false;

    public TreeNode() {
    }

    public TreeNode(int id, int pId, String name, JSONArray obj) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.obj = obj;
    }

    public TreeNode(int id, int pId, String name, JSONArray obj, String userId) {
        this(id, pId, name, obj);
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Collapsing a node collapses everything below it too.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (TreeNode node : children) {
                node.setExpand(false);
            }
        }
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isParentExpand() {
        if (parent == null) {
            return false;
        }
        return parent.isExpand();
    }

    public boolean isLeaf() {
        return children.size() == 0;
    }

    /**
     * Depth in the tree: 0 for a root, 1 for its children, ...
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
