// Stand-in for cn.trinea.android.common.service.impl.FileNameRuleImageUrl (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.service.impl;

import cn.trinea.android.common.service.FileNameRule;

/**
 * Names a cached image after its address: a hash of the whole address (so different images never share a
 * file) plus the address's image extension, if it has one (for example "-1a2b3c.jpg").
 */
public class FileNameRuleImageUrl implements FileNameRule {

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    @Override
    public String getFileName(String imageUrl) {
        if (imageUrl == null || imageUrl.trim().length() == 0) {
            return imageUrl;
        }
        String name = Integer.toHexString(imageUrl.hashCode()) + Integer.toHexString(imageUrl.length());
        String path = imageUrl;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && dot < path.length() - 1) {
            String extension = path.substring(dot + 1).toLowerCase();
            for (String known : IMAGE_EXTENSIONS) {
                if (known.equals(extension)) {
                    return name + "." + extension;
                }
            }
        }
        return name;
    }
}
