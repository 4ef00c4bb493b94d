/*
 * Holds one score entry: a numeric Score with optional TextContent, tied to a project by ProjectId
 * and to a relation by RelationId and RelationType, plus bookkeeping ids and IsChanged/IsDeleted
 * flags.
 */
package com.solderio.home.bean;

public class AssessScoreBean {
    private int RelationType;
    private String TextContent;
    private int Id;
    private int RelationId;
    private int Score;
    private String CreateTime;
    private int ProjectId;
    /**
     * OldId is a separate int from Id; nothing here copies one into the other, and both start at
     * 0.
     */
    private int OldId;
    /**
     * Both flags start false and change only through their setters. Nothing here sets them when
     * other fields change, so a caller that edits Score must call setIsChanged itself if it relies
     * on the flag.
     */
    private boolean IsChanged;
    private boolean IsDeleted;

    public int getRelationType() {
        return RelationType;
    }

    public void setRelationType(int relationType) {
        RelationType = relationType;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String textContent) {
        TextContent = textContent;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getRelationId() {
        return RelationId;
    }

    public void setRelationId(int relationId) {
        RelationId = relationId;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public int getOldId() {
        return OldId;
    }

    public void setOldId(int oldId) {
        OldId = oldId;
    }

    public boolean isIsChanged() {
        return IsChanged;
    }

    public void setIsChanged(boolean changed) {
        IsChanged = changed;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean deleted) {
        IsDeleted = deleted;
    }
}
