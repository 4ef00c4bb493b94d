package com.solderio.home.bean;

import java.io.Serializable;

/**
 * A recording to play back: its file and length.
 */
public class RecordingItem implements Serializable {

    private String name;
    private String filePath;
    private int length;//时长（毫秒）
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
