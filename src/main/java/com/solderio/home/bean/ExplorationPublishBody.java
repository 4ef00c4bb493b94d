/*
 * Wraps the joined and not-joined student lists as a single entry for a multi-type list adapter,
 * which reads getItemType to choose a layout.
 */
package com.solderio.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExplorationPublishBody implements MultiItemEntity {
    /**
     * Null until set; the setter keeps the passed list itself, and no empty default is created.
     */
    private List<ExplorationPublishJoinStudentBody> joinStudentList;
    private List<ExplorationPublishNotJoinStudentBody> notJoinStudentList;


    public List<ExplorationPublishJoinStudentBody> getJoinStudentList() {
        return joinStudentList;
    }

    public void setJoinStudentList(List<ExplorationPublishJoinStudentBody> joinStudentList) {
        this.joinStudentList = joinStudentList;
    }

    public List<ExplorationPublishNotJoinStudentBody> getNotJoinStudentList() {
        return notJoinStudentList;
    }

    public void setNotJoinStudentList(List<ExplorationPublishNotJoinStudentBody> notJoinStudentList) {
        this.notJoinStudentList = notJoinStudentList;
    }

    /**
     * item类型
     *
     * @return
     */
    @Override
    public int getItemType() {
        // Constant 1 for every instance, so all entries of this class share one view type
        // regardless of list contents.
        return 1;
    }
}
