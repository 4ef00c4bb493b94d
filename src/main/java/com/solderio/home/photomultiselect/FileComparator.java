package com.solderio.home.photomultiselect;

import java.io.File;
import java.util.Comparator;

/**
 * Orders pictures newest first, by the time their file was last changed.
 */
public class FileComparator implements Comparator<NewImageItem> {

    @Override
    public int compare(NewImageItem lhs, NewImageItem rhs) {
        long l = modified(lhs);
        long r = modified(rhs);
        return l < r ? 1 : (l == r ? 0 : -1);
    }

    private static long modified(NewImageItem item) {
        if (item == null) {
            return 0;
        }
        if (item.dateModified > 0) {
            return item.dateModified * 1000L;
        }
        if (item.imagePath != null) {
            return new File(item.imagePath).lastModified();
        }
        return 0;
    }
}
