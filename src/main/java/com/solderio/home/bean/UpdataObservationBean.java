/*
 * Request body for updating an observation record, serialized by Gson under the SerializedName
 * keys. Lombok's @Data supplies accessors, equals, hashCode and toString. The two id lists start
 * empty rather than null, so they serialize as empty arrays when nothing is added. Other fields
 * stay null until set.
 */
package com.solderio.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 更新观察记录的请求数据
 *
 */
@Data
public class UpdataObservationBean implements Serializable {
    /**
     * 话题的项目名称
     */
    @SerializedName(value = "ProjectName")
    public String projectName;
    /**
     * 现在的话题的id
     */
    @SerializedName(value = "TopicId")
    public Integer topicId;
    /**
     * 选中的标签Id
     */
    @SerializedName(value = "TagId")
    public Integer tagId;

    /**
     * 小贴士
     */
    @SerializedName(value = "Tips")
    public String tips;

    /**
     * 相关文件（图片和视频）
     */
    @SerializedName(value = "Files")
    public List<FileBean> files;
    /**
     *录音内容
     */
    @SerializedName(value = "Record")
    public String record;
    /**
     *行为记录Id
     */
    @SerializedName(value = "BabyEvaluationId")
    public Integer babyEvaluationId;

    /**
     * 标签手工数据的Id
     */
    @SerializedName(value = "DigitalTraceTagId")
    public String digitalTraceTagId;
    /**
     * 标签地图查询的当前的标签Id
     */
    @SerializedName(value = "CurrentDigitalTraceTagId")
    public String currentDigitalTraceTagId;

    /**
     * Unlike the integer ids above, RelationId is carried as a string.
     */
    @SerializedName(value = "RelationId")
    public String relationId;

    @SerializedName(value = "ColumnName")
    public String columnName;
    /**
     * 分享范围
     */
    @SerializedName(value = "SharedViewerInfo")
    public String sharedViewerInfo;

    /**
     * 删除文件
     */
    @SerializedName(value = "FilesToDelete")
    public List<Integer> filesToDelete= new ArrayList<Integer>();
    /**
     * 默认头像文件
     */
    @SerializedName(value = "DefultFileId")
    public List<Integer> defultFileId= new ArrayList<Integer>();

}
