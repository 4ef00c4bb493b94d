/*
 * Holds one face image entry as four strings: an id, an image URL, a relation value and a name. It
 * implements Serializable, and each capitalized field is reached only through its camel-case
 * getter and setter.
 */
package com.solderio.home.bean;

import java.io.Serializable;

public class FaceImgBean implements Serializable{
    private String FaceId;
    private String FaceImageUrl;
    private String FaceRlation;
    private String FaceName;

    public String getFaceId() {
        return FaceId;
    }

    public void setFaceId(String faceId) {
        FaceId = faceId;
    }

    public String getFaceImageUrl() {
        return FaceImageUrl;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        FaceImageUrl = faceImageUrl;
    }

    public String getFaceRlation() {
        return FaceRlation;
    }

    public void setFaceRlation(String faceRlation) {
        FaceRlation = faceRlation;
    }

    public String getFaceName() {
        return FaceName;
    }

    public void setFaceName(String faceName) {
        FaceName = faceName;
    }
}
