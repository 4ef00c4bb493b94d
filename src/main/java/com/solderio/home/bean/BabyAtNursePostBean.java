/*
 * Request body that Gson turns into JSON, each public field going out under the PascalCase key in
 * its @SerializedName, while Lombok's @Data adds getters, setters, equals, hashCode and toString.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Most ids start at 0 and shareToParents at false rather than null, so Gson writes those keys even
 * when a caller never sets them, since Gson skips null fields by default.
 */
@Data
public class BabyAtNursePostBean {
    //项目名称
    @SerializedName("ProjectName")
    public String projectName;
    //班级Id
    @SerializedName("ClassId")
    public Integer classId = 0;
    //标签Id
    @SerializedName("TagId")
    public Integer tagId = 0;
    //草稿Id
    @SerializedName("DraftId")
    public Integer draftId = 0;
    //模板Id
    @SerializedName("ModuleId")
    public Integer moduleId = 0;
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

    /**
     * Unlike the integer ids above, this id and HabitTaskId are strings that start null, so Gson
     * leaves their keys out until they are set.
     */
    @SerializedName("DigitalTraceTagId")
    public String digitalTraceTagId;

    @SerializedName("HabitTaskId")
    public String habitTaskId;

    /**
     * Both info strings default to empty rather than null, so their keys are sent unless a caller
     * assigns null.
     */
    @SerializedName("ObservedInfo")
    public String observedInfo = "";

    @SerializedName("SharedViewerInfo")
    public String sharedViewerInfo = "";

    /**
     * The two nested beans default to null, so Gson drops them from the JSON until one is
     * assigned.
     */
    @SerializedName("UpdataObservationBean")
    public UpdataObservationBean updataObservationBean = null;

    @SerializedName("AppendObservationBeanPost")
    public AppendObservationBeanPost appendObservationBeanPost = null;
}
