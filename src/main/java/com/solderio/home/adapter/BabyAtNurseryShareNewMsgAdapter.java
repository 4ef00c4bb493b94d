/*
 * Lists notices about replies to and praise of nursery shares, one row per NaughtyCircleNewMsg.
 * getView reuses or inflates a row, fills its ViewHolder and uses the message flag to choose
 * between the reply text and a praise icon. It then shows either the image from getImgUrls or a
 * text preview of the parent post. Images load through the supplied ImageLoader, with display
 * options from AppContext.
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

public class BabyAtNurseryShareNewMsgAdapter extends BaseAdapter {

    private Context context;
    private List<NaughtyCircleNewMsg> list;
    private ImageLoader mImageLoader;
    /**
     * Application context, used only to get ImageLoader display options.
     */
    private AppContext mAppContext;


    public BabyAtNurseryShareNewMsgAdapter(Context context, List<NaughtyCircleNewMsg> list, ImageLoader mImageLoader) {
        this.context = context;
        this.list = list;
        this.mImageLoader = mImageLoader;
        mAppContext  = (AppContext) context.getApplicationContext();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        ViewHolder mHolder = null;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_baby_at_nursery_share_new_msg_reply, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (ViewHolder) view.getTag();
            // Recycled rows hide the praise icon first, since only flag 3 shows it again. Fresh
            // rows keep the visibility set in the layout.
            mHolder.img_zan.setVisibility(View.GONE);
        }
        NaughtyCircleNewMsg bean = getItem(position);
        //评论回复
        if (bean.getFlag()==2){
            mHolder.tv_reply.setText(InputHelper.displayEmoji(context.getResources(),bean.getSourceContent()));
            //点赞
        }else if (bean.getFlag()==3){
            mHolder.tv_reply.setText("");
            mHolder.img_zan.setVisibility(View.VISIBLE);
            mHolder.img_zan.setBackgroundResource(R.drawable.zan_pr);
        }
        mHolder.tv_time.setText(StringUtilsExt.parseJsonDate3(bean.getSendTime()));
        mHolder.tv_replay_name.setText(bean.getSenderName());
        // A blank image url (null, empty or whitespace, per StringUtils.isBlank) switches the row
        // to the text preview. tv_share_name then gets the sender name plus a fixed suffix, and
        // img_tv gets the parent content. Otherwise the image is loaded and both texts are hidden.
        if (StringUtils.isBlank(bean.getImgUrls())) {
            mHolder.tv_share_name.setVisibility(View.VISIBLE);
            mHolder.tv_share_name.setText(bean.getSenderName() + "的在园分享");
            mHolder.img.setVisibility(View.GONE);
            mHolder.img_tv.setVisibility(View.VISIBLE);
            mHolder.img_tv.setText(bean.getParentContent());
        } else {
            mHolder.tv_share_name.setVisibility(View.GONE);
            mHolder.img.setVisibility(View.VISIBLE);
            mHolder.img_tv.setVisibility(View.GONE);
            // Option set 0 is used for the post image, and set 1 for the avatar below.
            mImageLoader.displayImage(bean.getImgUrls(), mHolder.img, mAppContext.getOptions(0));
        }

        // The avatar is loaded on every bind, replacing whatever a recycled row showed.
        mImageLoader.displayImage(bean.getAvatarImg(), mHolder.img_headpic, mAppContext.getOptions(1));


        return view;
    }

    /**
     * Holds one row's views, filled through
     * BabyAtNurseryShareNewMsgAdapter$ViewHolder$$ViewInjector when the constructor calls
     * ButterKnife.inject.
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
        @InjectView(R.id.tv_share_name)
        TextView tv_share_name;
        @InjectView(R.id.img_tv)
        TextView img_tv;
        @InjectView(R.id.img_zan)
        ImageView img_zan;



        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
