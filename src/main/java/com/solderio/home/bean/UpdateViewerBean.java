package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 更新分享范围的请求数据
 *
 */
@Data
public class UpdateViewerBean {
    /**
     * 分享的范围信息
     */
    @SerializedName(value = "SharedViewerInfo")
    public String sharedViewerInfo;

    /**
     * 话题(观察与反思)的Id
     */
    @SerializedName(value = "TopicId")
    public Integer topicId;

    /**
     * 清除Viewer
     */
    @SerializedName(value = "ClearViewer")
    public Boolean clearViewer;

}
