/*
 * Binds a list of DocumentReply objects to reply rows, each showing avatar, name, formatted time,
 * emoji-rendered text with a collapse/expand toggle, an image grid and a list of attachments.
 * getView reuses rows through a ViewHolder stored as the row's tag, and caches each reply's
 * measured line count on the reply itself so the toggle does not need remeasuring. Tapping an
 * attachment either opens a file that is already local or starts a download through
 * FileDownloadManagerUtils. That download is given the handler built in initHandler, which shows a
 * toast and opens the file when a non-blank path arrives.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.emoji.InputHelper;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TextViewHelper;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DocumentReplyAdapterConfer extends BaseAdapter {
    /**
     * Read directly by getCount and getItem, so it must not be null; refresh replaces the
     * reference instead of copying it.
     */
    private List<DocumentReply> list;
    private Context context;
    public ImageLoader mImageLoader;
    private Handler handler;
    private FragmentActivity mFragmentActivity;
    private AppContext mAppContext;
    /**
     * Collapsed line limit for reply text, taken from the first element of the
     * message_content_maxlines integer array.
     */
    private int mMaxLines;
    private Resources mResources;
    /**
     * contentAll labels tv_all while the text is collapsed, and contentNotAll labels it while the
     * text is expanded.
     */
    private String contentAll;
    private String contentNotAll;

    public DocumentReplyAdapterConfer(Context context,FragmentActivity mFragmentActivity, List<DocumentReply> list,
            ImageLoader mImageLoader) {
        this.mFragmentActivity=mFragmentActivity;
        // The application object must be an AppContext, otherwise this cast throws before anything
        // else is set.
        this.mAppContext=(AppContext)context.getApplicationContext();
        this.context = context;
        this.list = list;
        this.mImageLoader = mImageLoader;
        mMaxLines = context.getResources().getIntArray(
                R.array.message_content_maxlines)[0];
        Resources resources = context.getResources();
        contentAll = resources.getString(R.string.notice_all);
        contentNotAll = resources.getString(R.string.notice_notall);
        // Runs last because the handler's code uses context and mAppContext.
        initHandler();
    }

    private void initHandler() {
        handler=new AppHandler(context){
            @Override
            public void dispatchMessage(Message msg) {
                // The handler is passed to the download builder in getView; on the first code a
                // blank path still counts as a failed download.
                switch (msg.what) {
                case 269488400:
                    // download finished, obj holds the local file path
                    String path=(String)msg.obj;
                    if(StringUtils.isBlank(path)){
                        ToastUtils.show(DocumentReplyAdapterConfer.this.context, "下载失败");
                    }else{
                        ToastUtils.show(DocumentReplyAdapterConfer.this.context, "下载成功，文件已保存至/07baby/attach目录中");
                        mAppContext.openAttachFile(path);
                    }
                    break;
                case 269488401:
                    ToastUtils.show(DocumentReplyAdapterConfer.this.context, "下载失败");
                    break;
                // Code 4352 gets no special handling here but still reaches super.dispatchMessage.
                case 4352:
                    break;
                }
                // Runs after the switch for every message, so normal Handler dispatch is kept on
                // top of the toasts above.
                super.dispatchMessage(msg);
            }
        };
    }

	/**
	 * The adapter keeps list2 itself, so later changes to that list appear on the next redraw.
	 */
	public void refresh(List<DocumentReply> list2) {
		this.list=list2;
		notifyDataSetChanged();
	}
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DocumentReply getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so they are not stable across refresh.
        return pos;
    }

    static public class ViewHolder {
        @InjectView(R.id.img_headpic)
        public ImageView img_headpic;
        @InjectView(R.id.tv_replay_name)
        public TextView tv_replay_name;
        @InjectView(R.id.tv_time)
        public TextView tv_time;
        @InjectView(R.id.tv_content)
        public TextView tv_content;
        @InjectView(R.id.tv_all)
        public TextView tv_all;
        @InjectView(R.id.gridView_img)
        public GridViewForScrollView gridView_img;
        @InjectView(R.id.AttachFileListView)
        public ListViewForScrollView AttachFileListView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {
        final ViewHolder holder;
        // A recycled row keeps the previous reply's state, which is why every widget is re-set
        // below and not only on inflation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_sys_tips_reply, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
       
        final DocumentReply mReply = getItem(pos);
        mImageLoader.displayImage(mReply.getAvatarImg(),
                holder.img_headpic, mAppContext.getOptions(1));
        holder.tv_replay_name.setText(mReply.getUserName());
        holder.tv_time.setText(StringUtilsExt.parseJsonDate3(mReply.getReplyTime()));
        // Resetting to the collapsed limit on each bind makes a recycled, expanded row start
        // collapsed; tv_all stays hidden until the posted check decides.
        holder.tv_content.setMaxLines(mMaxLines);
        Debug.e("mReply", mReply.toString());
        mResources=context.getResources();
        holder.tv_content.setText(InputHelper.displayEmoji(mResources, ""+mReply.getMessageContent()));
        holder.tv_all.setVisibility(View.INVISIBLE);
        final ViewHolder mHolder=holder; 
        // Posting defers the check until the text has been laid out. The count is stored on the
        // reply only while it is <= 0, so each reply is measured once. With mMaxLines 3, a 5-line
        // reply shows tv_all with contentAll, and a 2-line reply keeps it hidden.
        holder.tv_content.post(new Runnable() {
            @Override
            public void run() {
                if (mReply.getContentLine() <= 0) {
                    mReply.setContentLine(mHolder.tv_content.getLineCount()); // 只设置一次
                }
                if (mReply.getContentLine() > mMaxLines) {
                    mHolder.tv_content.setMaxLines(mMaxLines);
                    mHolder.tv_all.setVisibility(View.VISIBLE);
                    mHolder.tv_all.setText(contentAll);
                } else {
                    mHolder.tv_all.setText(contentNotAll);
                    mHolder.tv_all.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This toggles on the limit the TextView currently has. With mMaxLines 3, the first click
        // sees 3, which is not above the limit, so the text expands to Integer.MAX_VALUE and the
        // label becomes contentNotAll. The next click sees Integer.MAX_VALUE, which is above 3, so
        // the text collapses again.
        holder.tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int  max=	TextViewHelper.getMaxLines(mHolder.tv_content);
                    	if(max>mMaxLines){
                    		mHolder.tv_content.setMaxLines(mMaxLines);
                    		mHolder.tv_all.setText(contentAll);
                    	}else{
                        holder.tv_all.setText(contentNotAll);
                        mHolder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    	}
                    }
                });

        // Exactly four images get two columns in a 181dp-wide grid, making a 2x2 block; any other
        // count, including zero, uses three columns at 272dp.
        ViewGroup.LayoutParams ll = holder.gridView_img.getLayoutParams();
        if(mReply.getmImgUrlPaths().size()==4){
            ll.width = (int)ScreenUtils.dpToPx(mAppContext, 181);
            holder.gridView_img.setLayoutParams(ll);
            holder.gridView_img.setNumColumns(2);
        }else{
            ll.width = (int)ScreenUtils.dpToPx(mAppContext, 272);
            holder.gridView_img.setLayoutParams(ll);
            holder.gridView_img.setNumColumns(3);
        }
        // A new ImageAdapter is built on every bind. A tap opens the full-size viewer over the
        // same URL list, starting at the tapped position.
        ImageAdapter adapter2=new ImageAdapter(context,mReply.getmImgUrlPaths(),mImageLoader);
        holder.gridView_img.setAdapter(adapter2);
        holder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Helper.SeeBigImg(context, mReply.getmImgUrlPaths(),mImageLoader, position, null);
            }

        });
        // Kept final so the click listener below indexes the same list that the adapter shows.
        final List<AttachFile> mAttachFileList=mReply.getmAttachFile();
        AttachFileViewAdapterConfer confers=new AttachFileViewAdapterConfer(context,mAttachFileList);
        holder.AttachFileListView.setAdapter(confers);
        holder.AttachFileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachFile mAttachFile = mAttachFileList.get(position);
                // A downloaded attachment opens from its local path. Otherwise the download is
                // started with this adapter's handler, so its outcome is shown by initHandler's
                // dispatchMessage.
                if (mAttachFile.isDownload()) {
                    mAppContext.openAttachFile(mAttachFile.getLocalPath());
                } else {
                    FileDownloadManagerUtils.builder().setFragmentActivity(mFragmentActivity).setTypeToCaoZuo(1).setDownloadFile(mAttachFile.getFilePath(),mAttachFile,handler).setPermission(PermissionUtils.DUXIE);
                }
            }
        });
        return view;
    }
}
