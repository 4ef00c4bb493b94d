/*
 * Holds a parsed record as a list of ProjectId entries, each made of an id string and a map of key
 * to value pairs. The list and each map start empty and the getters return the live objects, so
 * MapCustomUtils fills a map in place through getMapItem.
 */
package com.solderio.home.customtable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordListBean implements Serializable {
    private List<ProjectId> projectList = new ArrayList<>();

    public List<ProjectId> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectId> projectList) {
        this.projectList = projectList;
    }

    public static class ProjectId {
        private String ProjectId;
        private Map<String, String> mapItem = new HashMap<>();

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public Map<String, String> getMapItem() {
            return mapItem;
        }

        public void setMapItem(Map<String, String> mapItem) {
            this.mapItem = mapItem;
        }
    }
}
