/*
 * Carries one submitted assessment entry: a relation id, an integer score, the project id it
 * belongs to and optional free text, all set and read through plain accessors.
 */
package com.solderio.home.bean;

public class SubmitionAssessBean {

    private int RelationId;
    private int Score;
    private int ProjectId;
    /**
     * The only reference field here, so it is null until set.
     */
    private String TextContent;

    public int getRelationId() {
        return RelationId;
    }

    public void setRelationId(int RelationId) {
        this.RelationId = RelationId;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public int getProjectId() {
        return ProjectId;
    }

    public void setProjectId(int projectId) {
        ProjectId = projectId;
    }

    public String getTextContent() {
        return TextContent;
    }

    public void setTextContent(String textContent) {
        TextContent = textContent;
    }
}
