/*
 * Shows a list of document replies. Each row has an avatar, name, time, HTML content that
 * collapses past a line limit, an image grid and an attachment list. The content is measured once
 * per reply after layout, and the line count is cached on the reply so the expand toggle stays
 * right when rows are recycled. Tapping an attachment either opens its downloaded local copy or
 * starts a download through FileDownloadManagerUtils. The download reports back through a Handler
 * created in the constructor, which shows a toast and opens the file once it finishes.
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

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.FileDownloadManagerUtils;
import com.solderio.home.bean.AttachFile;
import com.solderio.home.bean.DocumentReply;
import com.solderio.home.bean.ImageEntity;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.HtmlConverter;
import com.solderio.home.tools.PermissionUtils;
import com.solderio.home.tools.StringUtilsExt;
import com.solderio.home.tools.TextViewHelper;
import com.solderio.home.view.GridViewForScrollView;
import com.solderio.home.view.ListViewForScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class DocumentReplyAdapter extends BaseAdapter {
	private Context context;
	private List<DocumentReply> list;
	private String contentAll;
	private String contentNotAll;
	public ImageLoader mImageLoader;
	private AppContext mAppContext;
	/**
	 * Taken from the first entry of the message_content_maxlines array. It is the collapsed line
	 * limit for reply content.
	 */
	private int mMaxLines;
	/**
	 * Receives the results of attachment downloads started from this adapter.
	 */
	private Handler handler;
	private FragmentActivity mFragmentActivity;


	/**
	 * The application context is cast to AppContext, so it must be that type; its image options
	 * and attachment opener are used in every row.
	 */
	public DocumentReplyAdapter(Context context, List<DocumentReply> replies,ImageLoader imageLoader,FragmentActivity mFragmentActivity) {
		mAppContext = (AppContext) context.getApplicationContext();
		this.context = context;
		this.mFragmentActivity=mFragmentActivity;
		this.list = replies;
		this.mImageLoader = imageLoader;
		this.mMaxLines = context.getResources().getIntArray(R.array.message_content_maxlines)[0];
		Resources res = context.getResources();
		contentAll = res.getString(R.string.notice_all);
		contentNotAll = res.getString(R.string.notice_notall);
		initHandler();

	}

	/**
	 * 初始化handler，主要用来处理下载完成后的逻辑
	 */
	private void initHandler() {
		// On the "done" code, the message carries the local path as its object. A blank path is
		// treated as a failure, and any other path is opened straight away.
		handler=new AppHandler(context) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					case 269488400: // 下载完成

						String localPath= (String) msg.obj;
						if (StringUtils.isBlank(localPath)) {
							ToastUtils.show(context, "下载失败");
							break;
						}
						ToastUtils.show(context, "下载成功，文件已保存至/07baby/attach目录中");
						mAppContext.openAttachFile(localPath);
						break;
					case 269488401: // 下载失败
						ToastUtils.show(context, "下载失败");
						break;
				}
				// Passes every message on to the base dispatch, so AppHandler's own handling still
				// runs after the cases above.
				super.dispatchMessage(msg);
			}
		};
	}

	/**
	 * 刷新
	 */
	public void refresh(List<DocumentReply> replies) {
		// Replaces the list reference rather than copying it, then redraws.
		this.list = replies;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public DocumentReply getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sys_tips_reply, null);
			mHolder = new ViewHolder(convertView);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		final DocumentReply mReply = getItem(position);
		mImageLoader.displayImage(mReply.getAvatarImg(), mHolder.img_headpic, mAppContext.getOptions(1));
		mHolder.tv_replay_name.setText(mReply.getUserName());
		mHolder.tv_time.setText(StringUtilsExt.parseJsonDate3(mReply.getReplyTime()));
		// Sets the collapsed limit before the text, so a recycled row that was expanded starts out
		// collapsed again.
		mHolder.tv_content.setMaxLines(mMaxLines);

		mHolder.tv_content.setText(HtmlConverter.htmlToSpanned(StringEscapeUtils.unescapeHtml4(mReply.getMessageContent())));
		mHolder.tv_all.setVisibility(View.INVISIBLE);
		// Posted so that it runs after the TextView has laid out the new text, when getLineCount
		// returns a real value.
		mHolder.tv_content.post(new Runnable() {

			@Override
			public void run() {
				// A count of zero or less means the reply was never measured. Later binds reuse
				// the stored count instead of measuring the text again.
				if (mReply.getContentLine() <= 0) {
					mReply.setContentLine(mHolder.tv_content.getLineCount());
				}
				// Example: with a limit of 5 and a stored count of 8, the toggle shows the "all"
				// label. With a count of 3 the toggle stays hidden.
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
		mHolder.tv_all.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A current limit above mMaxLines means the text is expanded, so a tap collapses
				// it. Otherwise the limit is lifted to Integer.MAX_VALUE.
				if (TextViewHelper.getMaxLines(mHolder.tv_content) > mMaxLines) {
					mHolder.tv_content.setMaxLines(mMaxLines);
					mHolder.tv_all.setText(contentAll);
				} else {
					mHolder.tv_all.setText(contentNotAll);
					mHolder.tv_content.setMaxLines(Integer.MAX_VALUE);
				}
			}
		});

		// 根据图片数量确定Gridview宽度和列数
		ViewGroup.LayoutParams layoutParams = mHolder.gridView_img.getLayoutParams();
		// Exactly four images are laid out as a 2-by-2 grid 181 dp wide. Any other count uses
		// three columns across 272 dp.
		if (mReply.getmImgUrlPaths().size()== 4) {
			layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 181);
			mHolder.gridView_img.setLayoutParams(layoutParams);
			mHolder.gridView_img.setNumColumns(2);
		} else {
			layoutParams.width = (int) ScreenUtils.dpToPx(mAppContext, 272);
			mHolder.gridView_img.setLayoutParams(layoutParams);
			mHolder.gridView_img.setNumColumns(3);
		}
		// A new image adapter is built on every bind. It shares this adapter's loader and the
		// reply's own path list.
		ImageAdapter adapter = new ImageAdapter(context, mReply.getmImgUrlPaths(), mImageLoader);
		mHolder.gridView_img.setAdapter(adapter);
		mHolder.gridView_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens the full-size viewer on the whole path list, starting at the tapped image.
				Helper.SeeBigImg(context, mReply.getmImgUrlPaths(), mImageLoader, position,null);

			}
		});

		final List<AttachFile> mAttachFile = mReply.getmAttachFile();
		final AttachFileViewAdapter fileAdapter = new AttachFileViewAdapter(context, mAttachFile);
		mHolder.AttachFileListView.setAdapter(fileAdapter);
		mHolder.AttachFileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				final AttachFile attachFile = mAttachFile.get(position);
				// An attachment that is already downloaded is opened from its local path.
				// Otherwise a download is requested with read/write permission, and this adapter's
				// handler receives the result.
				if(attachFile.isDownload()==true) {
					mAppContext.openAttachFile(attachFile.getLocalPath());
				}else{
					//申请读写sd卡的权限
					FileDownloadManagerUtils.builder()
							.setFragmentActivity(mFragmentActivity)
							.setTypeToCaoZuo(1)
							.setDownloadFile(attachFile.getFilePath(),attachFile,handler)
							.setPermission(PermissionUtils.DUXIE);

				}

			}
		});


		return convertView;
	}

	/**
	 * Holds one row's views, so a recycled row can be rebound without looking its views up again.
	 */
	public static class ViewHolder {

		public ImageView img_headpic;// 头像
		public TextView tv_replay_name;// 名称
		public TextView tv_time;// 时间
		public TextView tv_content;// 内容
		public TextView tv_all;// 展开/收起
		public GridViewForScrollView gridView_img;// 图片
		public ListViewForScrollView AttachFileListView;// 附件的查看下载



		/**
		 * The holder's fields are filled by the matching view injector, which requires every view
		 * id to be present in the row.
		 */
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	// 申请读写权限
	private void initPermissiongetImages(final ImageEntity mImageEntity){

		new PermissionUtils(mFragmentActivity).builder()
				.setOnPermissionAcceptListener(new PermissionUtils.OnPermissionAcceptListener() {
					@Override
					public void onPermissionAccept(Permission permission) {
						if (permission.granted) {

						}

					}
				})
				.setType(PermissionUtils.DUXIE);

	}


}
