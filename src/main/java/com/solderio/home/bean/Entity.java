/*
 * Abstract base that adds a cache key and an avatar URL to Base, normalizing the avatar when it
 * passes through the setter.
 */
package com.solderio.home.bean;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.R;

public abstract class Entity extends Base {
    protected String cacheKey;

    public String getCacheKey() {
        return cacheKey;
    }
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String avatarImg;

    public String getAvatarImg() {
        return avatarImg;
    }

    /**
     * A blank value or the literal text "null" becomes a drawable URI for the default avatar. A
     * value not starting with "http" gets URLs.IMAGE_HTTP_PREFIX in front, so "a/b.jpg" becomes
     * that prefix plus "a/b.jpg". Assigning the public field directly skips all of this.
     */
    public void setAvatarImg(String avatarImg) {
        if(StringUtils.isBlank(avatarImg)||avatarImg.equals("null")){
            this.avatarImg=  "drawable://"+R.drawable.avatar_user;
        }else{
            if(!avatarImg.startsWith("http")){
                this.avatarImg= URLs.IMAGE_HTTP_PREFIX+avatarImg;
            }else {
                this.avatarImg = avatarImg;
            }
        }
    }
}
