/*
 * Fills a list of new-message rows, each showing the sender's name, avatar, send time, a reply or
 * like marker, and either an image or the parent text. getView reuses row views through a tagged
 * ViewHolder, whose fields are bound from the layout by ButterKnife. Message flag 2 shows
 * emoji-rendered text and flag 3 shows a like icon. Images and avatars load through the injected
 * ImageLoader with the app's display options 0 and 1.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.bean.NaughtyCircleNewMsg;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NaughtyCircleNewMsgAdapter extends BaseAdapter {


    private List<NaughtyCircleNewMsg> list;
    private Context context;

private ImageLoader mImageLoader;
    private AppContext mAppContext;


    public NaughtyCircleNewMsgAdapter(Context context, List<NaughtyCircleNewMsg> list, ImageLoader mImageLoader) {

        this.context=context;
        this.list=list;
        this.mImageLoader = mImageLoader;
        // The cast needs the application to be an AppContext, whose getOptions supplies the image
        // display settings.
        this.mAppContext = (AppContext)context.getApplicationContext();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NaughtyCircleNewMsg getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no own identity, so the position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (null == convertView) {
            // The row is inflated without a parent and then gets its holder attached as a tag, so
            // later recycled rows skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_reply_more, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row may still show the like icon from an earlier flag-3 message, so it is
            // hidden before binding; only flag 3 turns it back on.
            holder.img_zan.setVisibility(View.GONE);
        }
        NaughtyCircleNewMsg newMsg=getItem(position);
        // Flag 2 shows the message's source content with emoji rendered, and flag 3 empties the
        // reply text and shows the like drawable instead.
        if(newMsg.getFlag()==2){
            holder.tv_reply.setText(InputHelper.displayEmoji(context.getResources(), newMsg.getSourceContent()));
        }else if(newMsg.getFlag()==3){
            holder.tv_reply.setText("");
            holder.img_zan.setVisibility(View.VISIBLE);
            holder.img_zan.setBackgroundResource(R.drawable.zan_pr);
        }
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(newMsg.getSendTime()));
        holder.tv_replay_name.setText(newMsg.getSenderName());
        // Blank image URLs mean a text-only post: with an empty getImgUrls, the image view is
        // hidden and the parent content appears in img_tv. Otherwise the text is hidden and the
        // image loads with options 0.
        if(StringUtils.isBlank(newMsg.getImgUrls())){
            holder.img.setVisibility(View.GONE);
            holder.img_tv.setVisibility(View.VISIBLE);
            holder.img_tv.setText(newMsg.getParentContent());

        }else{
            holder.img.setVisibility(View.VISIBLE);
            holder.img_tv.setVisibility(View.GONE);
            mImageLoader.displayImage(newMsg.getImgUrls(), holder.img, mAppContext.getOptions(0));

        }
        // The avatar always loads, using display options 1 rather than the 0 used for post images.
        mImageLoader.displayImage(newMsg.getAvatarImg(), holder.img_headpic, mAppContext.getOptions(1));
        return convertView;
    }

    /**
     * Field names must match the injector, which assigns each field by name after finding its
     * view.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_replay_name)
        TextView tv_replay_name;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_replay)
        TextView tv_reply;
        @InjectView(R.id.img_headpic)
        CircularImage img_headpic;
        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.img_tv)
        TextView img_tv;
        @InjectView(R.id.img_zan)
        ImageView img_zan;
        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
