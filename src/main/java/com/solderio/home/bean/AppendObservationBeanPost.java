package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The observation record part of a growth-record post, sent inside BabyAtNursePostBean.
 */
@Data
public class AppendObservationBeanPost {
    //自定义项目Id
    @SerializedName("ProjectId")
    public Integer projectId = 0;
    //班级Id
    @SerializedName("ClassId")
    public Integer classId = 0;
    //小贴士
    @SerializedName("Tips")
    public String tips;
    //观察附件
    @SerializedName("Files")
    public List<FileBean> files;
    //故事文本
    @SerializedName("Record")
    public String record;
    //是否发送至家庭
    @SerializedName("ShareToParents")
    public Boolean shareToParents = false;
    //综合评价Id
    @SerializedName("BabyEvaluationId")
    public Integer babyEvaluationId;

    @SerializedName("DigitalTraceTagId")
    public String digitalTraceTagId;

    @SerializedName("ObservedInfo")
    public String observedInfo = "";

    @SerializedName("SharedViewerInfo")
    public String sharedViewerInfo = "";
}
