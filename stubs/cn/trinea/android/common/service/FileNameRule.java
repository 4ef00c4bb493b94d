// Stand-in for cn.trinea.android.common.service.FileNameRule (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.service;

/**
 * Names the file an image from this address is cached in.
 */
public interface FileNameRule {

    String getFileName(String imageUrl);
}
