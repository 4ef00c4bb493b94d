package com.solderio.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A tag for a post, with its child tags; checked while chosen in the tag picker.
 */
public class Tag implements Serializable {

    private int tagId;
    private int parentId;
    private String tagName;
    private boolean checked;
    private List<Tag> childrenTags;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<Tag> getChildrenTags() {
        return childrenTags;
    }

    public void setChildrenTags(List<Tag> childrenTags) {
        this.childrenTags = childrenTags;
    }
}
