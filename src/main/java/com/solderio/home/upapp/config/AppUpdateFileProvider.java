package com.solderio.home.upapp.config;

import android.support.v4.content.FileProvider;

/**
 * <b>功能描述：</b>更新安装。
 */
public class AppUpdateFileProvider extends FileProvider {
}
