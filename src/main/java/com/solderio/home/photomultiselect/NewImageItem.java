package com.solderio.home.photomultiselect;

import java.io.Serializable;

/**
 * One picture of the device's media store.
 */
public class NewImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    /** Last change of the file, in seconds, as the media store reports it. */
    public long dateModified;
    public boolean isSelected = false;
}
