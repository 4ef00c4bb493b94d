/*
 * Wraps a list of DocumentReply items as an Entity; the list is null until setList is called, and
 * toString prints each reply through its own toString.
 */
package com.solderio.home.bean;

import java.util.List;

public class DocumentReplyList extends Entity {

    private List<DocumentReply> list;

    public List<DocumentReply> getList() {
        return list;
    }

    public void setList(List<DocumentReply> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DocumentReplyList [list=" + list + "]";
    }

}
