package com.solderio.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

/**
 * Banner page showing a picture from the server: the page's map carries its address under
 * "imageUrl" (server paths get the image host in front). The banner's owner handles the clicks.
 */
public class NetworkImageHolderView implements Holder<Map<String, String>> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Map<String, String> data) {
        String url = data == null ? null : data.get("imageUrl");
        if (url != null && url.startsWith("/")) {
            url = (URLs.IMAGE_HTTP_PREFIX == null ? "" : URLs.IMAGE_HTTP_PREFIX) + url;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.image_h_error)
                .error(R.drawable.image_h_error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
