/*
 * Shows a list of award entries as rows, each with the award image, award name, activity title and
 * award time, plus actions to view the image full size or save it to the device. getView reuses
 * rows through the holder stored as the view tag. It turns relative "/Upload" paths into full URLs
 * by prefixing URLs.IMAGE_HTTP_PREFIX, and shows or hides the image and download button by
 * isShowAwardImage. A download click asks for storage permission through PermissionUtils; once it
 * is granted, the static downLoad fetches the file with ApiClient and saves it with SaveMediaFile.
 * It then sends a success or failure code to the handler built in initHandler, which shows a
 * toast.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AwardEntity;
import com.solderio.home.bean.ImageEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.StringUtilsExt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 获奖图片
 */
public class AwardListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load images with Glide and show toasts.
     */
    private Context context;
    /**
     * Backs every row; it must be set, through the four-argument constructor or refresh, before
     * the list asks for getCount.
     */
    private List<AwardEntity> awardEntityList;
    /**
     * When false, every row hides both the image and the download button.
     */
    private boolean isShowAwardImage = false;
    private AppContext mAppContext;
    // 下载图片完成的通知
    public static final int DOWNLOAD_IMAGE_SUCCES = 2331;
    /**
     * Sent when the HTTP request fails, or when the downloaded file cannot be saved.
     */
    public static final int DOWNLOAD_IMAGE_FAIL = 2332;
    /**
     * Created by initHandler; downLoad posts its result codes here.
     */
    private AppHandler handler;
    /**
     * Passed to PermissionUtils to request the storage permission.
     */
    private FragmentActivity mFragmentActivity;


    /**
     * Sets only the context; the list, handler, app context and activity stay unset until refresh
     * or nothing else fills them.
     */
    public AwardListAdapter(Context context) {
        this.context = context;
    }


    /**
     * initHandler runs after context is assigned, because the handler's toasts use it.
     */
    public AwardListAdapter(Context c, List<AwardEntity> awardEntityList, boolean isShowAwardImage, FragmentActivity mFragmentActivity) {
        this.context = c;
        this.mFragmentActivity = mFragmentActivity;
        this.awardEntityList = awardEntityList;
        mAppContext = (AppContext) c.getApplicationContext();
        this.isShowAwardImage = isShowAwardImage;
        initHandler();
    }

    /**
     * Replaces both the list and the visibility flag, then redraws the visible rows with the new
     * values.
     */
    public void refresh(List<AwardEntity> awardEntityList, boolean isShowAwardImage) {
        this.awardEntityList = awardEntityList;
        this.isShowAwardImage = isShowAwardImage;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return awardEntityList.size();
    }

    @Override
    public AwardEntity getItem(int position) {
        return awardEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder stored in its tag; a recycled row reuses its holder, so every
        // view below is rewritten on each call to clear the previous item's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_image_award_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AwardEntity awardEntity = getItem(position);
        String awardImageUrl = awardEntity.getAwardImageUrl(); // 获取 　图片的地址
        final String finalAwardImageUrl;
        if (!awardImageUrl.startsWith("http") && awardImageUrl.startsWith("/Upload")) {
            finalAwardImageUrl = URLs.IMAGE_HTTP_PREFIX + awardImageUrl;
        } else {
            finalAwardImageUrl = awardImageUrl;
        }
        Debug.e("awardImageUrl", finalAwardImageUrl);


        // 图片显示
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.image_min_error)
                .error(R.drawable.image_min_error);
        // The same drawable serves as placeholder while loading and as the error image; loading
        // into a recycled ImageView replaces that view's earlier Glide request.
        Glide.with(context)
                .load(finalAwardImageUrl + "")
                .apply(options)
                .into(holder.iv_image);


        // 奖状标题显示
        if (awardEntity.getAwardName() != null && !awardEntity.getAwardName().equals("")) {
            holder.tv_award_name.setText(awardEntity.getAwardName());
        } else {
            // Clears any name left over from a recycled row.
            holder.tv_award_name.setText("");
        }


        final String awardTime = awardEntity.getAwardTime();  // 获取 时间
        final String activityName = awardEntity.getActivityName(); // 活动标题




        // 显示活动的标题
        if (activityName == null || activityName.equals("") || activityName.equals("null")) {
            // A literal "null" string counts as missing, the same as null or empty.
            holder.tv_activity_name.setText("暂无活动标题");
        } else {
            holder.tv_activity_name.setText(activityName);
        }

        // 显示获奖时间
        if (awardTime == null || awardTime.equals("") || awardTime.equals("null")) {
            holder.tv_award_time.setText("暂无获奖时间");
        } else {
            // The raw time string is formatted by StringUtilsExt.parseJsonDate33 and placed after
            // the label.
            holder.tv_award_time.setText("获奖时间：　" + StringUtilsExt.parseJsonDate33(awardTime));
        }
        // 查看大图与下载
        final ArrayList<String> imgUriList = new ArrayList<>();
        // The viewer gets a one-item list and index 0, so it opens this row's image alone.
        imgUriList.add(finalAwardImageUrl + "");
        final ImageLoader mImageLoader = ImageLoader.getInstance();
        // Listeners are set again on every bind so they capture this row's URL rather than a
        // recycled row's.
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.SeeBigImg2(context, imgUriList, mImageLoader, 0, null);
            }
        });

        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEntity imageEntity1 = new ImageEntity();
                imageEntity1.image = finalAwardImageUrl;
                initPermissiongetImages(imageEntity1);
            }
        });
        // Both views are toggled together on each bind, so recycled rows never keep the other
        // state.
        if (!this.isShowAwardImage) {
            holder.iv_image.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
        } else {
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.tv_down.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 开启权限；
     */
    private void initPermissiongetImages(ImageEntity imageEntity) {
        // The download runs only when the permission comes back granted; a denial does nothing.
        PermissionUtils permissionUtils = new PermissionUtils(mFragmentActivity);
        permissionUtils.builder().setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
            @Override
            public void onPermissionAccept(Permission permission) {

                if (permission.granted) {
                    downLoad(context, imageEntity, handler);

                }
            }
        }).setType(PermissionUtils.DUXIE);

    }

    /**
     * 下载对应图片
     */
    public static void downLoad(final Context c, final ImageEntity photo, final Handler handler) {
        // Takes the text after the last dot as the file extension. Example: "/Upload/a/b.png"
        // splits into ["/Upload/a/b", "png"], giving "png"; an empty string or a string with no
        // dot gives "".
        String exName = TextUtils.isEmpty(photo.image) ? "" : photo.image
                .split("\\.").length > 1 ? photo.image.split("\\.")[photo.image
                .split("\\.").length - 1] : "";
        // The final copy lets the anonymous response handler read the extension.
        final String exName2;
        exName2 = exName;
        String image;
        // Relative paths get the image host prefix; anything starting with "http" is kept.
        if (photo.image.startsWith("http")) {
            image = photo.image;
        } else {
            image = URLs.IMAGE_HTTP_PREFIX + photo.image;
        }
        // An empty photo.image leaves only the prefix, so the code shows a toast and skips the
        // request.
        if (image.equals(URLs.IMAGE_HTTP_PREFIX)) {
            ToastUitl.showLong("图片地址有误");
            return;
        }


        // The response handler receives the downloaded file; success and failure both end in a
        // message to the handler passed in.
        ApiClient.DownloadFile(c, image, handler, new FileAsyncHttpResponseHandler(c) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                Message msg = handler.obtainMessage();
                // Marks the entity downloaded and reports success only if SaveMediaFile stores the
                // file.
                if (SaveMediaFile.savePicture(c, file, exName2)) {
                    photo.isDownLoad = 1;
                    msg.what = DOWNLOAD_IMAGE_SUCCES;
                    handler.sendMessage(msg);
                } else {
                    msg.what = DOWNLOAD_IMAGE_FAIL;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // HTTP failures send the same failure code as a failed save.
                handler.obtainMessage(DOWNLOAD_IMAGE_FAIL).sendToTarget();
            }
        });

    }


    /**
     * 处理下载的保存状态；
     */
    private void initHandler() {
        // dispatchMessage is overridden so that both result codes show a toast before normal
        // handling continues through super.
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case DOWNLOAD_IMAGE_SUCCES:
                        ToastUtils.show(context,
                                "下载成功,请到图库查看");
                        break;
                    case DOWNLOAD_IMAGE_FAIL:
                        ToastUtils.show(context,
                                "下载失败,请重试");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * Its fields are filled by ButterKnife.inject through the matching ViewInjector class when a
     * row is first inflated.
     */
    static class ViewHolder {
        public TextView tv_activity_name;
        public TextView tv_award_time;
        public TextView tv_award_name;
        public TextView tv_down;
        public ImageView iv_image;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
