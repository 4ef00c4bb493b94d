package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.bean.URLs;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Views of one screens_item_person_row row (rank, picture, title, second line, right text), shared
 * by the simple list adapters of this package.
 */
class PersonRowHolder {
    TextView left;
    ImageView avatar;
    TextView title;
    TextView sub;
    TextView right;

    /** Returns the holder of a recycled row, or inflates a new row and makes its holder. */
    static PersonRowHolder of(Context context, View convertView, ViewGroup parent) {
        if (convertView != null && convertView.getTag() instanceof PersonRowHolder) {
            return (PersonRowHolder) convertView.getTag();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.screens_item_person_row, parent, false);
        PersonRowHolder h = new PersonRowHolder();
        h.left = (TextView) v.findViewById(R.id.row_left);
        h.avatar = (ImageView) v.findViewById(R.id.row_avatar);
        h.title = (TextView) v.findViewById(R.id.row_title);
        h.sub = (TextView) v.findViewById(R.id.row_sub);
        h.right = (TextView) v.findViewById(R.id.row_right);
        v.setTag(h);
        return h;
    }

    View root() {
        return (View) title.getParent().getParent();
    }

    /** Shows a picture by url (server paths get the image host) or the default head when empty. */
    void image(ImageLoader loader, String url) {
        avatar.setVisibility(View.VISIBLE);
        if (url == null || url.length() == 0 || "null".equals(url)) {
            avatar.setImageResource(R.drawable.avatar_user);
            return;
        }
        if (url.startsWith("/")) {
            url = (URLs.IMAGE_HTTP_PREFIX == null ? "" : URLs.IMAGE_HTTP_PREFIX) + url;
        }
        (loader != null ? loader : ImageLoader.getInstance()).displayImage(url, avatar);
    }

    static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }
}
