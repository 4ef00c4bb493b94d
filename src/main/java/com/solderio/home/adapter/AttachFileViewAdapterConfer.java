package com.solderio.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solderio.home.bean.AttachFile;

import java.util.List;

/**
 * Attachment list inside a reply of a conferred document (DocumentReplyAdapterConfer): like
 * AttachFileViewAdapter, with the uploader's name after the file name when the reply carries it.
 */
public class AttachFileViewAdapterConfer extends AttachFileViewAdapter {

    public AttachFileViewAdapterConfer(Context context, List<AttachFile> list) {
        super(context, list);
    }

    @Override
    protected CharSequence textOf(AttachFile file) {
        StringBuilder sb = new StringBuilder(nameOf(file));
        String uploader = file.getTrueName();
        if (!TextUtils.isEmpty(uploader) && !"null".equals(uploader)) {
            sb.append("  —").append(uploader);
        }
        if (file.isDownload()) {
            sb.append("（已下载）");
        }
        return sb.toString();
    }
}
