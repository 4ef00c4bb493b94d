package com.solderio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.R;
import com.solderio.home.tools.Helper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only body of a rich post or draft (the blocks TextAndImage.String2TextAndImages makes):
 * subtitles, text paragraphs, pictures, audio and video, in their order. A picture opens the big
 * picture viewer with all the post's pictures; audio and video play in PlayerActivity.
 */
public class MyDraftDetailsAdapter extends BaseAdapter {

    private final Context context;
    private final List<TextAndImage> list;

    public MyDraftDetailsAdapter(Context context, List<TextAndImage> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<TextAndImage>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public TextAndImage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Server paths (/Upload...) get the image host in front, local paths become file:// urls, full
     * urls stay as they are.
     */
    static String resolve(String path) {
        if (path == null) {
            return "";
        }
        if (path.startsWith("http") || path.contains("://")) {
            return path;
        }
        if (path.startsWith("/Upload")) {
            return (URLs.IMAGE_HTTP_PREFIX == null ? "" : URLs.IMAGE_HTTP_PREFIX) + path;
        }
        return ImageDownloader.Scheme.FILE.wrap(path);
    }

    private List<String> allImages() {
        List<String> images = new ArrayList<String>();
        for (TextAndImage item : list) {
            if (item.getType() == TextAndImage.MATERIAL && !TextUtils.isEmpty(item.getImageUrl())) {
                images.add(resolve(item.getImageUrl()));
            }
        }
        return images;
    }

    static class ViewHolder {
        TextView title;
        TextView text;
        ImageView image;
        TextView media;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.screens_item_draft_detail, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.draft_title);
            holder.text = (TextView) convertView.findViewById(R.id.draft_text);
            holder.image = (ImageView) convertView.findViewById(R.id.draft_image);
            holder.media = (TextView) convertView.findViewById(R.id.draft_media);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setVisibility(View.GONE);
        holder.text.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.media.setVisibility(View.GONE);

        final TextAndImage item = getItem(position);
        switch (item.getType()) {
            case TextAndImage.SUBTITLE:
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(item.getTitle());
                break;
            case TextAndImage.TEXT:
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(item.getContent());
                break;
            case TextAndImage.MATERIAL: {
                holder.image.setVisibility(View.VISIBLE);
                final String url = resolve(item.getImageUrl());
                ImageLoader.getInstance().displayImage(url, holder.image);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> images = allImages();
                        int index = Math.max(0, images.indexOf(url));
                        Helper.SeeBigImg(context, images, ImageLoader.getInstance(), index, null);
                    }
                });
                break;
            }
            case TextAndImage.MUSIC: {
                holder.media.setVisibility(View.VISIBLE);
                int seconds = item.getDuration();
                holder.media.setText(String.format("♪ 音频  %02d:%02d", seconds / 60, seconds % 60));
                holder.media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(item.getAudioUrl(), "音频");
                    }
                });
                break;
            }
            case TextAndImage.VIDEOMP4: {
                holder.media.setVisibility(View.VISIBLE);
                holder.media.setText("▶ 视频");
                holder.media.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play(item.getVideoUrl(), "");
                    }
                });
                break;
            }
            default:
                // Unknown blocks show whatever text they carry.
                if (!TextUtils.isEmpty(item.getContent())) {
                    holder.text.setVisibility(View.VISIBLE);
                    holder.text.setText(item.getContent());
                }
                break;
        }
        return convertView;
    }

    private void play(String path, String name) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(context, PlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", resolve(path));
        bundle.putString("videoName", name);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
