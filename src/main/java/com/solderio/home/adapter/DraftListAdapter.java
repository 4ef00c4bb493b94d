/*
 * Fills each row of a drafts list from one map per draft. The HTML body is split into plain text
 * and image URLs, and attachments are split into video and audio lists. Module ids 1 and 2 get a
 * colored tag before the title. On each bind, the delete, submit and update buttons get listeners
 * that hold the row position. Delete and submit show a shared progress dialog, call the server,
 * and on handler code 269484032 remove the map from the list and refresh. Update opens the
 * module's publish screen with the draft's fields as extras. A separate handler built in the
 * constructor reacts to file download replies.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppConfig;
import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BabyAtNurseryActivity;
import com.solderio.home.activity.BabyAtNurseryPulishActivity;
import com.solderio.home.activity.BbsActivity;
import com.solderio.home.activity.BbsPublishActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are the caller's maps, read by string keys such as Content, Title, ModuleId, Did and
 * AudioUrlPaths. ModuleId is compared with the strings 1 and 2.
 */
public class DraftListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so removals after publish or delete also change the caller's list.
     * Indexes into this list are the positions handed to the listeners.
     */
    private List<Map<String, Object>> list;
    private AppHandler handler;
    /**
     * Shared by the submit and delete flows: whichever flow starts last stores its dialog here,
     * and that flow's handler dismisses it when any message arrives.
     */
    private DialogFragment progressDialog;
    private FragmentActivity mFragmentActivity;
    /**
     * This field and the three below are scratch values, filled only when a module 2 draft is
     * opened for editing and then copied into the intent as strings.
     */
    private String mRecord;
    private String mBabyEvaluaTitle;
    private int mBabyEvaluationid;
    private int mEvaluationRecordid;

    /**
     * Creates the download reply handler once for the adapter.
     */
    public DraftListAdapter(Context context, List<Map<String, Object>> list, FragmentActivity fragmentActivity) {
        this.context = context;
        this.list = list;
        this.mFragmentActivity = fragmentActivity;
        initHandler();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids shift when a draft is removed.
        return position;
    }

    /**
     * Caches a row's views. ButterKnife fills the fields from the item_draft layout ids when the
     * holder is constructed.
     */
    public static class ViewHolder {
        public GridViewForScrollView gridView_img;
        public TextView tv_time;
        public TextView tv_content;
        public ListViewForScrollView lv_audio;
        public ListViewForScrollView AttachFileListView;
        public TextView tv_title;
        public TextView tv_delete;
        public TextView tv_update;
        public TextView tv_submit;
        public GridViewForScrollView gridView_video;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag. Only a fresh inflate builds a new
        // holder, so every row view bound here has a ViewHolder tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_draft, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fetched before the images are counted, then its width is changed and set back below.
        ViewGroup.LayoutParams layoutParams = holder.gridView_img.getLayoutParams();
        List<String> images = new ArrayList<>();
        String content = "";
        Debug.e("messageContent", "" + list.get(position).get("Content"));
        // The Content value is HTML. Entries of type 2 supply image URLs, and every entry with
        // non-null text adds that text, in order, to the plain content.
        List<TextAndImage> textAndImages = TextAndImage.HTML2TextAndImages("" + list.get(position).get("Content"));
        for (TextAndImage textAndImage : textAndImages) {
            if (textAndImage.getType() == 2) {
                // Server-relative paths get URLs.IMAGE_HTTP_PREFIX in front; for example,
                // /Upload/a.jpg becomes that prefix followed by /Upload/a.jpg. Other URLs are used
                // as they are.
                if (textAndImage.getImageUrl().startsWith("/Upload")) {
                    images.add(URLs.IMAGE_HTTP_PREFIX + textAndImage.getImageUrl());
                } else {
                    images.add(textAndImage.getImageUrl());
                }
            }
            if (textAndImage.getContent() != null) {
                content += textAndImage.getContent();
            }
        }
        // Exactly four images get a two-column grid 181dp wide, a 2 by 2 block. Any other count,
        // including zero or five, gets three columns at 272dp, so five images fill one row of
        // three and one row of two.
        if (images.size() == 4) {
            layoutParams.width = (int) ScreenUtils.dpToPx(context, 181);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(2);
        } else {
            layoutParams.width = (int) ScreenUtils.dpToPx(context, 272);
            holder.gridView_img.setLayoutParams(layoutParams);
            holder.gridView_img.setNumColumns(3);
        }

        //分出音频和视频
        List<AudioEntity> allAudioEntities = (List<AudioEntity>) list.get(position).get("AudioUrlPaths");
        List<AudioEntity> audios = new ArrayList<>();
        List<AudioEntity> videos = new ArrayList<>();
        int fileType;
        // AudioUrlPaths holds every attachment: type 4 goes to the video grid, type 6 is left out,
        // and any other type goes to the audio list. A null or empty list leaves both lists empty,
        // so both adapters below get empty data.
        if (allAudioEntities != null && allAudioEntities.size() > 0) {

            for (int i = 0; i < allAudioEntities.size(); i++) {

                fileType = allAudioEntities.get(i).getFileType();
                if (fileType != 6) {
                    if (fileType == 4) {

                        videos.add(allAudioEntities.get(i));

                    } else {
                        audios.add(allAudioEntities.get(i));
                    }
                }
            }
        }
        //视频
        ViewGroup.LayoutParams layoutParams1 = holder.gridView_video.getLayoutParams();
        // The layout params go back unchanged, and the video grid shows one column.
        holder.gridView_video.setLayoutParams(layoutParams1);
        holder.gridView_video.setNumColumns(1);
        VideoAdapter videoAdapter = new VideoAdapter(context, videos, false, false, 1);
        holder.gridView_video.setAdapter(videoAdapter);

        //音频
        holder.lv_audio.setAdapter(new AudioAdapter(context, audios, this));

        //图片
        ImageAdapter imageAdapter = new ImageAdapter(context, images, ImageLoader.getInstance());
        // A new image adapter is set on every bind, so a recycled grid shows this row's images,
        // not those of the previous row.
        holder.gridView_img.setAdapter(imageAdapter);
        // The lambda captures this row's images list, so a tap opens the large-image viewer at the
        // tapped index within that row's images.
        holder.gridView_img.setOnItemClickListener((parent1, view, position1, id) -> Helper.SeeBigImg(context, images, ImageLoader.getInstance(), position1, null));
        // Cleared first because the module branches append. Without this, a recycled TextView
        // would keep the previous row's title.
        holder.tv_title.setText("");
        // Module 1 and 2 titles start with the module's menu name inside 【】, colored with
        // login_divider and followed by the title text. The span covers only the bracketed tag.
        // Other modules show the title alone.
        if (list.get(position).get("ModuleId").equals("1")) {
            SpannableString str = new SpannableString("【" + AppConfig.MENU_BBS + "】");
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_title.append(str);
            holder.tv_title.append("" + list.get(position).get("Title"));
        } else if (list.get(position).get("ModuleId").equals("2")) {
            SpannableString str = new SpannableString("【" + AppConfig.MENU_BABYNURSERY + "】");
            str.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.login_divider)), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tv_title.append(str);
            holder.tv_title.append("" + list.get(position).get("Title"));
        } else {
            holder.tv_title.setText("" + list.get(position).get("Title"));
        }
        holder.tv_content.setText(content);
        // An empty body, such as a draft whose entries carry no text, hides the text view instead
        // of leaving a blank line.
        if (content.isEmpty()) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        // UpdateTime is turned into text first, then formatted by parseJsonDate2.
        holder.tv_time.setText(StringUtilsExt.parseJsonDate2(list.get(position).get("UpdateTime") + ""));
        // New listeners on every bind carry the current position and replace those left from the
        // row's previous use.
        holder.tv_delete.setOnClickListener(new OnDeleteClick(position));
        holder.tv_submit.setOnClickListener(new OnSubmitClick(position));
        holder.tv_update.setOnClickListener(new OnUpdateClick(position));
        return convertView;
    }

    /**
     * Publishes one draft: onClick starts the request, and the handler below reacts to its reply.
     */
    private class OnSubmitClick implements View.OnClickListener {
        /**
         * One handler per listener, so a reply acts on the position this listener was built with.
         */
        private AppHandler handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                // The dialog is dismissed before the switch, so it closes for every message code,
                // including codes with no case.
                progressDialog.dismissAllowingStateLoss();
                switch (msg.what) {
                    // On this code, the message text is shown, the module's list screen opens, a
                    // MyEvent is posted and the row is removed. Module ids other than 1 and 2 skip
                    // only the screen change.
                    case 269484032:
                        com.solderio.home.tools.ToastUtils.show(context, msg.obj + "");
                        Intent intent;
                        String moduleId = list.get(position).get("ModuleId") + "";
                        if (moduleId.equals("1")) {
                            intent = new Intent(context, BbsActivity.class);
                            context.startActivity(intent);
                        } else if (moduleId.equals("2")) {
                            intent = new Intent(context, BabyAtNurseryActivity.class);
                            String isShare = list.get(position).get("IsShare") + "";
                            Debug.e("isShare", isShare);
                            // Only the string 1 sets isShare true. Anything else, including a
                            // missing value that concatenates to the text null, sends false.
                            if (isShare.equals("1")) {
                                intent.putExtra("isShare", true);
                            } else {
                                intent.putExtra("isShare", false);

                            }
                            context.startActivity(intent);
                        }
                        //发布草稿之后，通知主界面刷新
                        MyEvent myEvent = new MyEvent();
                        myEvent.setIsDraft(true);
                        EventBus.getDefault().post(myEvent);
                        //从列表中移除已发布的草稿
                        list.remove(position);
                        notifyDataSetChanged();
                        break;

                    case 269484033:
                        // This code may come without text, so a toast appears only when obj is
                        // present.
                        if (msg.obj != null) {
                            com.solderio.home.tools.ToastUtils.show(context, msg.obj + "");
                        }
                        break;
                }
            }
        };

        private int position;

        public OnSubmitClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The dialog is stored in the shared progressDialog field before the request, so the
            // handler can dismiss it. The context must be an Activity for this cast.
            progressDialog = DialogFragmentManager.showDialog(((Activity) context), DialogFragmentManager.progressDialogTag, R.string.loading);
            String moduleId = list.get(position).get("ModuleId") + "";
            // Module 1 goes through ApiClient.publishDraft with the Did. Module 2 posts to
            // URLs.DRAFTPUBLISH with the Did appended and only the auth token parameters.
            if (moduleId.equals("1")) {
                ApiClient.publishDraft(context, list.get(position).get("Did") + "", handler);
            } else if (moduleId.equals("2")) {
                ApiClientNew.okHttpPostBuildAll(context, URLs.DRAFTPUBLISH + list.get(position).get("Did"), handler, ApiClientNew.setAuthTokenParams(), null, null, null);
            }
        }
    }

    /**
     * Opens a draft for editing in its module's publish screen, or shows a notice when the draft
     * is read-only.
     */
    private class OnUpdateClick implements View.OnClickListener {
        private int position;

        public OnUpdateClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Each row must be a HashMap holding a Boolean ReadOnly, or the cast and unboxing here
            // throw.
            HashMap<String, Object> taskDetails = (HashMap<String, Object>) list.get(position);
            String moduleId = "" + taskDetails.get("ModuleId");
            boolean readOnly = (boolean) taskDetails.get("ReadOnly");
            // Read-only drafts open nothing and post no event. The notice is not cancelable, so
            // only its single button closes it.
            if (readOnly) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("07BABY提示");
                dialog.setMessage("该草稿是电脑端添加的，请到电脑端进行修改");
                dialog.setCancelable(false);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogBtn, int which) {
                        dialog.create().dismiss();
                    }
                });
                dialog.show();
            } else {
                if (moduleId.equals("1")) {
                    Intent intent = new Intent(context, BbsPublishActivity.class);
                    // Every field is passed as text, so a missing value arrives as the string
                    // null. The whole map also goes along under dataMain.
                    intent.putExtra("toMyDrafList", false);
                    intent.putExtra("data", taskDetails.get("Content") + "");
                    intent.putExtra("Did", taskDetails.get("Did") + "");
                    intent.putExtra("InfoType", taskDetails.get("InfoType") + "");
                    intent.putExtra("ClassIds", taskDetails.get("ClassIds") + "");
                    intent.putExtra("Title", taskDetails.get("Title") + "");
                    intent.putExtra("DigitalTraceTagId", taskDetails.get("DigitalTraceTagId") + "");
                    intent.putExtra("CurrentDigitalTraceTagId", taskDetails.get("CurrentDigitalTraceTagId") + "");
                    intent.putExtra("RelationId", taskDetails.get("RelationId") + "");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataMain", (HashMap) taskDetails);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                    //通知主界面刷新
                    MyEvent myEvent = new MyEvent();
                    // The refresh event is posted right after startActivity, without waiting for
                    // the edit to finish.
                    myEvent.setIsDraft(true);
                    EventBus.getDefault().post(myEvent);
                } else if (moduleId.equals("2")) {//宝宝在园
                    Intent intent = new Intent(context, BabyAtNurseryPulishActivity.class);
                    intent.putExtra("toMyDrafList", false);
                    intent.putExtra("data", taskDetails.get("Content") + "");
                    intent.putExtra("Did", taskDetails.get("Did") + "");
                    intent.putExtra("ClassIds", taskDetails.get("ClassIds") + "");
                    intent.putExtra("ClassName", taskDetails.get("ClassName") + "");
                    intent.putExtra("IsPublic", taskDetails.get("IsPublic") + "");
                    intent.putExtra("Persons", taskDetails.get("Persons") + "");
                    intent.putExtra("ProjectId", taskDetails.get("ProjectId") + "");
                    intent.putExtra("Title", taskDetails.get("Title") + "");
                    intent.putExtra("IsShare", taskDetails.get("IsShare") + "");
                    // Record and BabyEvaluationName map the text null to an empty string.
                    if (taskDetails.get("Record").equals("null")) {
                        mRecord = "";
                    } else {
                        mRecord = taskDetails.get("Record") + "";
                    }
                    if (taskDetails.get("BabyEvaluationName").equals("null")) {
                        mBabyEvaluaTitle = "";
                    } else {
                        mBabyEvaluaTitle = taskDetails.get("BabyEvaluationName") + "";
                    }
                    // Both ids map the text null or an empty string to 0 and otherwise parse as
                    // int: 12 becomes 12 and is sent below as the string 12. A non-numeric value
                    // makes parseInt throw NumberFormatException.
                    if (taskDetails.get("BabyEvaluationid").equals("null") || taskDetails.get("BabyEvaluationid").equals("")) {
                        mBabyEvaluationid = 0;
                    } else {
                        mBabyEvaluationid = Integer.parseInt(taskDetails.get("BabyEvaluationid") + "");
                    }
                    if (taskDetails.get("EvaluationRecordid").equals("null") || taskDetails.get("EvaluationRecordid").equals("")) {
                        mEvaluationRecordid = 0;
                    } else {
                        mEvaluationRecordid = Integer.parseInt(taskDetails.get("EvaluationRecordid") + "");
                    }
                    intent.putExtra("mRecord", mRecord);
                    intent.putExtra("mBabyEvaluationid", "" + mBabyEvaluationid);
                    intent.putExtra("mEvaluationRecordid", "" + mEvaluationRecordid);
                    intent.putExtra("mBabyEvaluaTitle", "" + mBabyEvaluaTitle);
                    intent.putExtra("mBabyEvaluaTitle", "" + mBabyEvaluaTitle);
                    intent.putExtra("DigitalTraceTagId", taskDetails.get("DigitalTraceTagId") + "");
                    intent.putExtra("CurrentDigitalTraceTagId", taskDetails.get("CurrentDigitalTraceTagId") + "");
                    intent.putExtra("RelationId", taskDetails.get("RelationId") + "");
                    intent.putExtra("flag", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataMain", (HashMap) taskDetails);
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                    //通知主界面刷新
                    MyEvent myEvent = new MyEvent();
                    myEvent.setIsDraft(true);
                    EventBus.getDefault().post(myEvent);

                }

            }


        }
    }

    /**
     * Deletes one draft after the user confirms in a DSLVDeleteDialogFragment, which calls back
     * yes or no on this listener.
     */
    private class OnDeleteClick implements View.OnClickListener, DSLVDeleteDialogFragment.OnDialogClick {
        public AppHandler handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                progressDialog.dismissAllowingStateLoss();
                switch (msg.what) {
                    // On this code, the message is shown and the row's map is removed from the
                    // shared list before the view refreshes.
                    case 269484032:
                        com.solderio.home.tools.ToastUtils.show(context, msg.obj + "");
                        list.remove(position);
                        notifyDataSetChanged();
                        break;

                    case 269484033:
                        com.solderio.home.tools.ToastUtils.show(context, msg.obj + "");
                        break;
                }
            }
        };
        private int position;

        public OnDeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Nothing is sent until the dialog calls yes.
            DSLVDeleteDialogFragment dialogFragment = new DSLVDeleteDialogFragment();
            dialogFragment.setOnDiaLogClick(this);
            dialogFragment.show(((Activity) context).getFragmentManager(), "");
        }

        @Override
        public void yes() {
            // Uses the same shared progress dialog as submit, and the handler above dismisses it
            // on the reply.
            progressDialog = DialogFragmentManager.showDialog(((Activity) context), DialogFragmentManager.progressDialogTag, R.string.loading);
            ApiClient.deleteDraft(context, list.get(position).get("Did") + "", handler);
        }

        @Override
        public void no() {

        }
    }

    /**
     * Handles file download replies. Code 269488400 carries the saved file path: a blank path
     * shows the same toast as code 269488401, and any other path shows a saved-location toast and
     * opens the file through AppContext. Unlike the submit and delete handlers, this one runs its
     * switch before calling super.dispatchMessage.
     */
    private void initHandler() {
        handler = new AppHandler(context) {
            @Override
            public void dispatchMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 269488400:
                        String filePath = (String) msg.obj;
                        if (StringUtils.isBlank(filePath)) {
                            ToastUtils.show(context, "下载失败");
                        } else {
                            ToastUtils.show(context, "下载成功，文件已保存至/07baby/attach目录中");
                            AppContext.appContext.openAttachFile(filePath);
                        }
                        break;

                    case 269488401:
                        ToastUtils.show(context, "下载失败");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }

}
