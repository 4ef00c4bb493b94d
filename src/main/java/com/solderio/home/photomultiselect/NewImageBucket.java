package com.solderio.home.photomultiselect;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket) with its pictures.
 */
public class NewImageBucket {
    public int count = 0;
    public String bucketName;
    public List<NewImageItem> imageList = new ArrayList<NewImageItem>();
    /** Sort key of the album list; ChoosePicActivity fills it from bucketName. */
    private String mName;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
