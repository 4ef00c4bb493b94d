/*
 * Describes an audio file with two overlapping sets of fields, FileName/PlaySecond and
 * audioName/audioLength, whose getters fall back to each other when their own value is empty or
 * zero.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class AudioEntity extends Entity implements Serializable {
    private String FilePath;

    public int getFileId() {
        return FileId;
    }

    public void setFileId(int fileId) {
        FileId = fileId;
    }

    /**
     * Returns audioName when FileName is ""; for example, FileName "" and audioName "a.mp3" gives
     * "a.mp3". A null FileName makes equals throw NullPointerException.
     */
    public String getFileName() {
        return FileName.equals("")?audioName:FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    /**
     * A PlaySecond of 0 falls back to audioLength; for example, 0 and 15 returns 15, and when both
     * are 0 the result is 0.
     */
    public int getPlaySecond() {
        return PlaySecond == 0? audioLength : PlaySecond;
    }

    public void setPlaySecond(int playSecond) {
        PlaySecond = playSecond;
    }

    public String getAudioName() {
        return audioName.equals("")?FileName:audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getAudioLength() {
        return audioLength == 0? PlaySecond:audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * These fields start as "" and 0 so the fallback getters work on a fresh object.
     */
    private String audioName = "";

    private String audioPath;

    private int audioLength = 0;

    private String FileName = "";
    private int FileId = 0;
    private int PlaySecond = 0;

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    private int FileType = -1;//文件类型

}
