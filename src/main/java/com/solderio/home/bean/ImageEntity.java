/*
 * Describes one image by full and small address, two int flags and a nested list of further
 * images.
 */
package com.solderio.home.bean;

import java.util.List;

public class ImageEntity extends Entity {

    public String image;

    public int isDownLoad;
    public int isCollection;

    public String imageSmall;
    public List<ImageEntity> list;

    private static final long serialVersionUID = 1L;

}
