package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base of the items that can be praised and commented on (growth records, photos, cookbooks,
 * treasures, posts). The praise and reply lists start empty, never null, because the praise call
 * adds to and removes from them in place.
 */
public class PraiseEntity extends Entity {

    private int type;//模块类型
    private boolean praised;//当前用户是否已赞
    private int praiseCount;//赞数
    private int commentCount;//评论数
    private List<PraiseBean> praiseList = new ArrayList<PraiseBean>();//赞的人
    private List<Comment> replyList = new ArrayList<Comment>();//评论

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<PraiseBean> getPraiseList() {
        if (praiseList == null) {
            praiseList = new ArrayList<PraiseBean>();
        }
        return praiseList;
    }

    public void setPraiseList(List<PraiseBean> praiseList) {
        this.praiseList = praiseList;
    }

    public List<Comment> getReplyList() {
        if (replyList == null) {
            replyList = new ArrayList<Comment>();
        }
        return replyList;
    }

    public void setReplyList(List<Comment> replyList) {
        this.replyList = replyList;
    }
}
