/*
 * Holds one page of messages with the total page count; the three box constants are numbered 1 to
 * 3.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageList extends Entity {
    public static final int SEND_BOX = 1;
    public static final int READ_BOX = 2;
    public static final int DERAFT_BOX = 3;


    private int pageCount;
    /**
     * Starts as an empty list, but setMsgList can replace it with null.
     */
    private List<Messagez> msgList = new ArrayList<Messagez>();

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<Messagez> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Messagez> msgList) {
        this.msgList = msgList;
    }


}
