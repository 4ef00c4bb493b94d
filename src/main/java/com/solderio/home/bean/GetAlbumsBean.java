/*
 * Holds one album record as plain mutable state: an id, the owner's name and avatar, the add time
 * as text, the album name and description, a cover link, praise and comment data, and a nested tag
 * object. Each accessor reads or writes one field directly, with no checks, copies or derived
 * values, so callers own any validation. The album class and its nested tag type both implement
 * Serializable, so a whole instance can go through Java serialization.
 */
package com.solderio.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it and makes earlier serialized instances unreadable.
 */
public class GetAlbumsBean  implements Serializable{


    private int Albumid;
    private String TrueName;
    private String AvatarImg;
    private String AddTime;
    private String AlbumName;
    private String Description;
    private String FrontcoverUrl;
    /**
     * The boolean getter is named isIsPraised, so JavaBeans introspection reports the property as
     * isPraised, which matches setIsPraised.
     */
    private boolean IsPraised;
    private int PraiseCount;
    private int CommentCount;
    private boolean IsDigitalTraceSet;
    /**
     * Null until setDigitalTag is called; IsDigitalTraceSet is a separate field, and nothing here
     * ties its value to whether this reference is set.
     */
    private DigitalTagBean DigitalTag;

    public int getAlbumid() {
        return Albumid;
    }

    public void setAlbumid(int Albumid) {
        this.Albumid = Albumid;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String TrueName) {
        this.TrueName = TrueName;
    }

    public String getAvatarImg() {
        return AvatarImg;
    }

    public void setAvatarImg(String AvatarImg) {
        this.AvatarImg = AvatarImg;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String AlbumName) {
        this.AlbumName = AlbumName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getFrontcoverUrl() {
        return FrontcoverUrl;
    }

    public void setFrontcoverUrl(String FrontcoverUrl) {
        this.FrontcoverUrl = FrontcoverUrl;
    }

    public boolean isIsPraised() {
        return IsPraised;
    }

    public void setIsPraised(boolean IsPraised) {
        this.IsPraised = IsPraised;
    }

    public int getPraiseCount() {
        return PraiseCount;
    }

    public void setPraiseCount(int PraiseCount) {
        this.PraiseCount = PraiseCount;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public boolean isIsDigitalTraceSet() {
        return IsDigitalTraceSet;
    }

    public void setIsDigitalTraceSet(boolean IsDigitalTraceSet) {
        this.IsDigitalTraceSet = IsDigitalTraceSet;
    }

    public DigitalTagBean getDigitalTag() {
        return DigitalTag;
    }

    public void setDigitalTag(DigitalTagBean DigitalTag) {
        this.DigitalTag = DigitalTag;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing album; it must stay
     * Serializable, because serializing an album with a non-null DigitalTag writes this object
     * too.
     */
    public static class DigitalTagBean implements Serializable {

        private String Id;
        private String Name;
        private String RelationId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRelationId() {
            return RelationId;
        }

        public void setRelationId(String RelationId) {
            this.RelationId = RelationId;
        }
    }
}
