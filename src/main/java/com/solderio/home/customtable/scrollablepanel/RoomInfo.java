package com.solderio.home.customtable.scrollablepanel;

/**
 * A row head of the evaluation table: the item name, its id, the level it comes from
 * (roomType 1 project, 2 item, 3 sub-item) and the number its row count starts at.
 */
public class RoomInfo {
    private int roomId;
    private String roomName;
    private int roomType;
    private int startNum;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }
}
