/*
 * Gson-mapped draft record whose fields carry the capitalized JSON keys given in each
 * @SerializedName, while Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DraftAddBabyAtNursery implements Serializable {

    /**
     * An instance built with the no-arg constructor starts with DraftId 0, not null. A JSON value
     * for the key replaces it.
     */
    @SerializedName("DraftId")
    public Integer draftId = 0;
    @SerializedName("ProjectName")
    public String projectName;
    @SerializedName("Title")
    public String title = projectName;
    @SerializedName("ClassId")
    public Integer classId;
    @SerializedName("Content")
    public String content;
    /**
     * FileBean items are nested under the "Files" key, and the list stays null when the key is
     * absent.
     */
    @SerializedName("Files")
    public List<FileBean> files;
    @SerializedName("Record")
    public String record;
    @SerializedName("ShareToParents")
    public Boolean shareToParents;
    @SerializedName("BabyEvaluationId")
    public Integer babyEvaluationId;
    /**
     * Starts at 0 like draftId, unlike the other boxed ids, which start null.
     */
    @SerializedName("EvaluationRecordId")
    public Integer evaluationRecordId = 0;
    @SerializedName("DigitalTraceTagId")
    public String digitalTraceTagId;
    @SerializedName("ObservedInfo")
    public String observedInfo;
    @SerializedName("SharedViewerInfo")
    public String sharedViewerInfo;
    @SerializedName("HabitTaskId")
    public String habitTaskId;

}
