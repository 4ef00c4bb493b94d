/*
 * Backs a list of audio (type 4) and video (type 5) attachments on a publish screen. It draws each
 * row, plays audio through one shared MediaPlayer, opens the video player and the title editor,
 * and uploads newly recorded or picked files through ApiClient with this adapter's handler. The
 * handler's UPLOAD_SUCCESS case swaps each local path for the server path returned, which starts
 * with "/Upload"; that prefix is the readiness test used throughout. Each publish method polls
 * with a Timer until every attachment has that prefix and upDataIng is false, then starts a Thread
 * subclass that sends the post with getAudioList() and the selected tags. The handler's result
 * cases then close the dialog, post EventBus events and finish the screen given by setActivity, so
 * setActivity must be called before any upload or publish.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.ActivitysListActivity;
import com.solderio.home.activity.ActivitysPublishActivity;
import com.solderio.home.activity.BabyAtHomePubLishActivity;
import com.solderio.home.activity.BabyTreasureReadActivity;
import com.solderio.home.activity.DSLVEditActivity;
import com.solderio.home.activity.MainActivity;
import com.solderio.home.activity.NaughtyCircleChangeActivity;
import com.solderio.home.activity.NaughtyCirclePublishActivity;
import com.solderio.home.activity.ResourceShowActivity2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.AudioPublishEntity;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.FileBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UpdaterEventBean;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.bean.event.MyEvent;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.fragment.LotteryFragment;
import com.solderio.home.habit.HabitPublishActivity;
import com.solderio.home.habit.HabitPublishChangeActivity;
import com.solderio.home.habit.HabitSignPubLishActivity;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.ConfigUtil;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示音频数据的适配器
 */
public class AudioPublishAdapter extends BaseQuickAdapter<AudioPublishEntity , BaseViewHolder> {

	/**
	 * Request code for the audio recorder; onActivityResult acts on it only together with
	 * RESULT_CODE 4.
	 */
	public static final int REQUEST_CODE = 0;
    public static final int RESULT_CODE = 4;
    /**
     * Request code for video: onActivityResult treats result 5 as a recorded clip and result 6 as
     * a picked clip.
     */
    public static final int REQUEST_CODE_VIDEOMP4 = 2;
    /**
     * Message codes the handler switches on. UPLOAD_SUCCESS and UPLOAD_FAIL messages must carry a
     * JSON text with a "defaultPaths" array of the local paths that were sent.
     */
    public static final int UPLOAD_SUCCESS = 1111;
	public static final int UPLOAD_FAIL = 1112;
	/**
	 * Request code of the title editor. OnEditClick starts it with the literal 1, and a result
	 * code of 4 carries the row position and the edited TextAndImage.
	 */
	public static final int EDIT = 1;
	/**
	 * Single player shared by all audio rows. It is null whenever nothing is loaded, and play()
	 * and playStop() rely on that to decide whether to build a new one.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Last dialog returned by showDialog. A second showDialog call replaces the reference, so
	 * dismissDialog can close only the newest dialog.
	 */
	private DialogFragment progressDialog;
	/**
	 * Each adapter instance has its own handler, set by its constructor, so upload and publish
	 * results are delivered to the adapter that started them.
	 */
	private Handler handler;
	/**
	 * Host screen set through setActivity. showDialog and the handler use it to finish, set
	 * results and start screens, so it must not be null when they run.
	 */
	private Activity activity;
	/**
	 * Pending publish threads, one field per target. The UPLOAD_SUCCESS case notifies the first
	 * non-null one in a fixed order and then clears that field.
	 */
	private Publish2Home publish2Home;
	private Publish2Circle publish2Circle;
	private Publish2Treasure publish2Treasure;
	private publishChange2Circle publishChange2Circle;
	private publishChange2Home publishChange2Home;
	private Publish2HabitTask publish2HabitTask;
	/**
	 * Set to true by a publish thread that ran while some attachment still had a local path.
	 * UPLOAD_SUCCESS checks it to decide between notifying a thread and just closing the dialog.
	 */
	private boolean wait = false;
	/**
	 * Poll timer of the home publish and home edit methods. Only cacleHomeTime cancels it.
	 */
	private Timer timerHomeBaBy;
	/**
	 * Poll timer of the circle publish and circle edit methods. onDestroy cancels it.
	 */
	private Timer timerCircle;
	/**
	 * Target screen name written by Publish2Treasure.run. The success case reads it when the host
	 * is ActivitysPublishActivity.
	 */
	private String toActivityName ="";
	/**
	 * Set to true only in the audio-recording branch of onActivityResult, and cleared by either
	 * upload result. Every publish poll waits while it is true.
	 */
	private boolean upDataIng = false; //音频正在上传中勿点击按钮
	/**
	 * Upload arguments of a picked video. They are kept in fields so the delayed timer task can
	 * read them.
	 */
	private ArrayList<File> files1;
	private ArrayList<String> paths1;
	private File file1;
	/**
	 * Server file ids of rows deleted through OnDeleteClick. The edit calls send them so the
	 * server can drop those files.
	 */
	private ArrayList<String> delFilesId = new ArrayList<>();
	/**
	 * Activity id. It is set by setAid or publish2Treasure and sent as the "Aid" extra when the
	 * success case opens ActivitysListActivity.
	 */
	private String mAid="";
	private String mId ="0";
	/**
	 * Existing attachments of an article being edited. publish2ArtEdit stores them here and
	 * Publish2Treasure passes them to ApiClient.ArtEdit.
	 */
	private List<AudioEntity> oldAudioAndVideo = new ArrayList<>();
	/**
	 * Entities that getAudioList leaves out; isAdd matches them by audio or video URL.
	 */
	private List<AudioPublishEntity> oldAudioPublishEntity = new ArrayList<>();
	private CustomTableSaveBean mCustomTableSaveBean = new CustomTableSaveBean(); // 选择表格属性
	/**
	 * "1" marks a habit task saved as a draft. It selects the success toast and the IsDraft result
	 * extra, and only publish2HabitTask sets it.
	 */
	private String mIsDraft = "0";
	/**
	 * Returned in the "personType" extra to HabitPublishActivity: 1 when ClassId is "-1",
	 * otherwise 2.
	 */
	private int personType = 1;
	/**
	 * When false, the success case skips its BabyAtHome, HabitPublishActivity and
	 * ActivitysPublishActivity steps; the screen is still finished.
	 */
	private boolean openListActivity;
	/**
	 * Tag selection sent with every publish call. A non-empty getNewId() makes the success case
	 * post a habit-task refresh event.
	 */
	private DigitalTagBean mSelectorBiaoQianBean = new DigitalTagBean();

	/**
	 * Builds rows from item_audio_publish and creates the handler at once, so uploads started from
	 * the first bound row already have a target.
	 */
	public AudioPublishAdapter(List<AudioPublishEntity> data,boolean openListActivity) {
		super(R.layout.item_audio_publish,data);
		this.openListActivity = openListActivity;
		initHandler();
	}public AudioPublishAdapter(List<AudioPublishEntity> data,boolean openListActivity,String aid) {
		super(R.layout.item_audio_publish,data);
		this.openListActivity = openListActivity;
		initHandler();
	}

	public void setAid(String aid){
		this.mAid = aid;
	}

	/**
	 * Adds to the exclusion list rather than replacing it, so repeated calls accumulate and
	 * duplicates are kept.
	 */
	public void setDeleteFile(List<AudioPublishEntity> deleteFile){
		this.oldAudioPublishEntity.addAll(deleteFile);
	}

	/**
	 * Binds one row. Type 4 shows the audio layout and type 5 the video layout. The failure icon
	 * is visible only after an upload result has flagged this item.
	 */
	@Override
	protected void convert(BaseViewHolder helper, AudioPublishEntity item) {
		helper.setVisible(R.id.audio_item_ll,item.getType()==4);
		helper.setVisible(R.id.video_item_rl,item.getType()==5);
		helper.setVisible(R.id.iv_audio_failed, item.isUploadFailed());
		// Retry on the failure icon: opens the progress dialog and re-uploads the single file with
		// the shared handler. The file is the audio URL for audio, the video URL for a recorded
		// video, and the image URL for a picked video, which onActivityResult set equal to the
		// video URL.
		helper.getView(R.id.iv_audio_failed).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
				if(item.getType()==4){
					List<File> files = new ArrayList<>();
					List<String> paths = new ArrayList<>();
					String path = item.getAudioUrl();
					files.add(new File(path));
					paths.add(path);
					ApiClient.uploadMp3WithOkHttp(files,paths,handler);
				}else {
					if(item.isRecord()){
						List<File> files = new ArrayList<>();
						List<String> paths = new ArrayList<>();
						String path = item.getVideoUrl();
						files.add(new File(path));
						paths.add(path);
						ApiClient.uploadMp4WithOkHttp(files,paths,handler);
					}else{
						List<File> files = new ArrayList<>();
						List<String> paths = new ArrayList<>();
						String path = item.getImageUrl();
						files.add(new File(path));
						paths.add(path);
						Debug.e("UploadMp4", "onFailure+" + path);
						ApiClient.uploadMp4WithOkHttp(files,paths,handler);
					}
				}
			}
		});
		// Audio row: the duration in seconds is formatted by TimeUtils, and tapping the title
		// opens the editor through OnEditClick.
		if(item.getType()==4){
			helper.setText(R.id.tv_duration,TimeUtils.secondToMinuteAndSecond(item.getDuration()));
			helper.setText(R.id.tv_title,item.getTitle());
			helper.getView(R.id.tv_title).setOnClickListener(new OnEditClick(helper.getAdapterPosition()));
		}else{
			// Recorded video: the preview path is turned into a loadable URL. "http" URLs pass as
			// they are, "/Upload/a.jpg" becomes IMAGE_HTTP_PREFIX + "/Upload/a.jpg", and any other
			// path is wrapped as a file URI for ImageLoader.
			ImageView imageView = helper.getView(R.id.iv_video);
			if(item.isRecord()){
				String imageUrl = item.getImageUrl();
				if (!imageUrl.startsWith("http")) {
					if (imageUrl.startsWith("/Upload")) {
						imageUrl = URLs.IMAGE_HTTP_PREFIX + imageUrl;
					} else {
						imageUrl = ImageDownloader.Scheme.FILE.wrap(imageUrl);
					}
				}
				ImageLoader.getInstance().displayImage(imageUrl, imageView);
			}else{
				String str = item.getImageUrl();
				String mp4Url = item.getVideoUrl();
				if (mp4Url != null && mp4Url.length() > 0) {
						if(mp4Url.startsWith("/Upload")) {
							mp4Url = URLs.IMAGE_HTTP_PREFIX + mp4Url;
							DSLVAdapter.loadVideoScreenshot(mContext, mp4Url, imageView, 1000);
						}else {
							DSLVAdapter.loadVideoScreenshot(mContext, mp4Url, imageView, 1000);
						}
				}
			}
		}
		// Both play icons follow isPlaying; only one of them is visible, depending on the row
		// type.
		helper.setImageResource(R.id.iv_play, item.isPlaying() ? R.drawable.ic_media_pause_new : R.drawable.ic_media_play_new);
		helper.setImageResource(R.id.iv_play_video, item.isPlaying() ? R.drawable.video_zan:R.drawable.video_play);
		// Each listener keeps the position read at bind time, so it acts on whatever item holds
		// that index when the view is tapped.
		helper.getView(R.id.iv_play).setOnClickListener(new OnPlayClick(helper.getAdapterPosition()));
		helper.getView(R.id.iv_play_video).setOnClickListener(new OnPlayMp4Click(helper.getAdapterPosition()));
		helper.getView(R.id.click_remove).setOnClickListener(new OnDeleteClick(helper.getAdapterPosition()));
	}


	/**
	 * Takes effect only when the host screen forwards its results here. Branches are chosen by
	 * request code first, then by result code.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// New recording: a type-4 item is appended at once with an empty title, and upDataIng is
		// set so no publish poll posts until this upload reports back.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
			AudioPublishEntity audio = new AudioPublishEntity();
			audio.setDuration(data.getExtras().getInt("duration"));            //音频时间
			audio.setAudioUrl(data.getExtras().getString("audioUrl"));        //音频地址
			audio.setSessionId(data.getExtras().getInt("sessionId"));        //音频id
			audio.setTitle("");
			audio.setType(4);
			addData(audio);
			final ArrayList<File> files = new ArrayList<>();
			final ArrayList<String> paths = new ArrayList<>();
			final File file = new File(data.getExtras().getString("audioUrl"));
			String path = data.getExtras().getString("audioUrl");
			files.add(file);
			paths.add(path);
			Debug.e("onActivityResult", "进入");
			upDataIng = true;
			// First check after 1500 ms, then every 1500 ms. The upload starts only after renaming
			// the file to its own path succeeds, and the timer keeps polling until that check
			// passes.
			final Timer timer = new Timer();
			TimerTask timerTask = new TimerTask() {
				@Override
				public void run() {
					if(file.renameTo(file)){
						Debug.e("renameTo",""+file.renameTo(file));
						timer.cancel();
						ApiClient.uploadMp3WithOkHttp(files,paths,handler);
					}
				}
			};
			timer.schedule(timerTask,1500,1500);
		}else if(requestCode == REQUEST_CODE_VIDEOMP4){
			final AudioPublishEntity audio = new AudioPublishEntity();
			// Recorded clip: the preview image path comes from the "path" extra, and the upload
			// runs once after 3500 ms. upDataIng is not set here, so publishing waits only on the
			// "/Upload" prefix of the video URL.
			if(resultCode==5){
				audio.setType(5);
				audio.setDuration(1);
				audio.setVideoUrl(data.getExtras().getString("videoUrl"));        //视频地址
				audio.setImageUrl(data.getExtras().getString("path"));
				audio.setSessionId(data.getExtras().getInt("sessionId"));
				audio.setTitle("");
				audio.setRecord(true);
				addData(audio);
				final ArrayList<File> files = new ArrayList<>();
				final ArrayList<String> paths = new ArrayList<>();
				File file = new File(data.getExtras().getString("videoUrl"));
				String path = data.getExtras().getString("videoUrl");
				files.add(file);
				paths.add(path);
				Timer timer = new Timer();
				TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						ApiClient.uploadMp4WithOkHttp(files,paths,handler);
					}
				};
				timer.schedule(timerTask,3500);
			}else if(resultCode == 6){
				audio.setType(5);
				audio.setDuration(1);
				String path = data.getExtras().getString("videoUrl");
				audio.setVideoUrl(path);        //视频地址
				audio.setImageUrl(path);
				audio.setSessionId(data.getExtras().getInt("sessionId"));
				audio.setTitle("");
				audio.setRecord(false);
				addData(audio);
				files1 = new ArrayList<>();
				paths1 = new ArrayList<>();
				file1 = new File(path);
				files1.add(file1);
				paths1.add(path);
				Debug.e("UploadMp4", "onFailure+" + path);
				Timer timer = new Timer();
				TimerTask timerTask = new TimerTask() {
					@Override
					public void run() {
						ApiClient.uploadMp4WithOkHttp(files1,paths1,handler);
					}
				};
				timer.schedule(timerTask,1500);
			}

		}else if(requestCode == EDIT && resultCode == 4){
			//点击编辑按钮后返回的数据
			int position = data.getExtras().getInt("position");
			TextAndImage ti = (TextAndImage) data.getExtras().getSerializable("item");
			//更新数据
			getData().get(position).setTitle(ti.getTitle());
			notifyDataSetChanged();
		}else if(requestCode == 1003 && resultCode == Activity.RESULT_OK){
			String mRecord = data.getStringExtra("record");
			int mEvaluationRecordid = data.getIntExtra("evaluationRecordid",0);
			int mBabyEvaluationid = data.getIntExtra("babyEvaluationid",0);
			String mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
			CustomTableSaveBean mCustomTableSaveBean = new CustomTableSaveBean();
			mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
			mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
			mCustomTableSaveBean.setRecord(mRecord);
			Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord",mBabyEvaluaTitle+"   "+mEvaluationRecordid+"  "+mBabyEvaluationid+"    "+mRecord);
			this.mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
			this.mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
			this.mCustomTableSaveBean.setRecord(mRecord);
		}else if(requestCode == 1003 && resultCode == Activity.RESULT_OK){
			String mRecord = data.getStringExtra("record");
			int mEvaluationRecordid = data.getIntExtra("evaluationRecordid",0);
			int mBabyEvaluationid = data.getIntExtra("babyEvaluationid",0);
			String mBabyEvaluaTitle = data.getStringExtra("babyEvaluaTitle");
			CustomTableSaveBean mCustomTableSaveBean = new CustomTableSaveBean();
			mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
			mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
			mCustomTableSaveBean.setRecord(mRecord);
			Debug.e("获取选择表格信息mBabyEvaluaTitle   mEvaluationRecordid   +mBabyEvaluationid    mRecord",mBabyEvaluaTitle+"   "+mEvaluationRecordid+"  "+mBabyEvaluationid+"    "+mRecord);
			this.mCustomTableSaveBean.setBabyEvaluationid(mBabyEvaluationid);
			this.mCustomTableSaveBean.setEvaluationRecordid(mEvaluationRecordid);
			this.mCustomTableSaveBean.setRecord(mRecord);
		}
	}

	//上传音频时传入的录音文件列表
	private List<Map<String,String>> getAudioList(){
		List<Map<String,String>> audioList = new ArrayList<>();
		for (AudioPublishEntity audo : getData()) {
			if(isAdd(audo)){
				Map<String,String> audioItem = new HashMap<>();
				if(audo.getType()==4){
					audioItem.put("audioPath", audo.getAudioUrl());
					audioItem.put("audioName", audo.getTitle()!=null&&!audo.getTitle().isEmpty()?audo.getTitle():"未命名音频");
				}else{
					audioItem.put("audioPath", audo.getVideoUrl());
					audioItem.put("audioName", audo.getTitle()!=null&&!audo.getTitle().isEmpty()?audo.getTitle():"未命名视频");
				}
				audioItem.put("audioLength", audo.getDuration()+"");
				audioList.add(audioItem);
			}
		}
		return audioList;
	}

	/**
	 * Returns false as soon as any excluded entity shares this item's audio URL or video URL;
	 * later matches cannot turn it back. Each excluded entity's audio and video URLs are
	 * dereferenced, so both must be non-null.
	 */
	private boolean isAdd(AudioPublishEntity entity){
		boolean recode = true;
		if(oldAudioPublishEntity!=null&&oldAudioPublishEntity.size()>0){
			for (int i = 0; i < oldAudioPublishEntity.size(); i++) {
				AudioPublishEntity audo = oldAudioPublishEntity.get(i);
				if (audo.getAudioUrl().equals(entity.getAudioUrl())||audo.getVideoUrl().equals(entity.getVideoUrl())) {
					recode = false;
					continue;
				}
			}
		}
		return recode;
	}

	/**
	 * True for an empty list; false once any video item exists. canUploadMp3 applies the same
	 * test.
	 */
	public boolean canUploadImage(){
		boolean  canUploadImage = true;
		if(getData().size()>0){
			for (AudioPublishEntity entity:getData()) {
				if(entity.getType()==5){
					canUploadImage = false;
					continue;
				}
			}
		}
		return canUploadImage;
	}

	public boolean canUploadMp3(){
		boolean  canUploadMp3 = true;
		if(getData().size()>0){
			for (AudioPublishEntity entity:getData()) {
				if(entity.getType()==5){
					canUploadMp3 = false;
					continue;
				}
			}
		}
		return canUploadMp3;
	}

	/**
	 * False once any audio item exists. Together with canUploadMp3 this keeps audio and video from
	 * being mixed in one list.
	 */
	public boolean canUploadMp4(){
		boolean  canUploadMp4 = true;
		if(getData().size()>0){
			for (AudioPublishEntity entity:getData()) {
				if(entity.getType()==4){
					canUploadMp4 = false;
					continue;
				}
			}
		}
		return canUploadMp4;
	}


	public boolean hasEmptyTitle() {
		return false;
	}

	/**
	 * Must be called before any upload, publish or result message, since showDialog and the
	 * handler use this screen.
	 */
	public void setActivity(Activity a) {
		activity = a;
	}

	/**
	 * 显示加载中
	 */
	private void showDialog() {
		progressDialog =
				DialogFragmentManager.showDialog(activity, DialogFragmentManager.progressDialogTag,
						R.string.post);
	}

	/**
	 * 关闭加载中
	 */
	private void dismissDialog() {
		// Closes only a dialog that is shown and resumed. dismissAllowingStateLoss lets the
		// handler close it even after the host has saved its state.
		if (progressDialog != null && !progressDialog.isHidden() && progressDialog.isResumed())
			progressDialog.dismissAllowingStateLoss();
	}

	/**
	 * 发布音频
	 */
	public void publish2Home(final AppContext context, final String postContent,
			final int parentId, final int weatherId,final boolean isShare, final List<File> imgFiles ,
							 final int newTagId,final String habitTaskId,final String customId) {
		// Checks first after 100 ms and then every 100 ms. A check passes only when every type-4
		// audio URL and every type-5 video URL starts with "/Upload" and no recording upload is
		// pending. For example, with "/Upload/a.mp3" and a local "/storage/v.mp4", checks fail
		// until UPLOAD_SUCCESS replaces the video path; the next tick then cancels the timer and
		// starts Publish2Home.
		final Timer timer = new Timer();
		timerHomeBaBy = timer;
		timerHomeBaBy.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost&&!upDataIng) {
					timer.cancel();
					publish2Home =
							new Publish2Home(context, postContent, parentId, weatherId, isShare,imgFiles ,newTagId,habitTaskId,customId);
					publish2Home.start();
				}
			}
		}, 100, 100);
	}

	/**
	 * Stops a pending home publish or home edit poll. A thread that has already been started is
	 * not affected.
	 */
	public void cacleHomeTime(){
		if(timerHomeBaBy!=null){
			timerHomeBaBy.cancel();
			Debug.e("timerHomeBaBy","取消上传");
		}
	}

	/**
	 * 修改发布音频
	 */
	public void publishChange2Home(final AppContext context, final String id, final String postContent,
								   final int parentId, final int weatherId,final boolean isShare,final List<File> imgFiles,
								   final int newTagId,final String habitTaskId,final String customId) {
		// Same readiness poll as publish2Home, but at 1000 ms intervals, and it also replaces
		// timerHomeBaBy, so cacleHomeTime cancels whichever of the two was started last.
		final Timer timer = new Timer();
		timerHomeBaBy = timer;
		timerHomeBaBy.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost&&!upDataIng) {
					timer.cancel();
					publishChange2Home =
							new publishChange2Home(context, id, postContent, parentId, weatherId, isShare,imgFiles ,newTagId,habitTaskId,customId);
					publishChange2Home.start();
				}
			}
		}, 1000, 1000);
	}

	/**
	 * 修改发布音频
	 */
	public void publishChange2Circle(final AppContext context, final String id, final String postContent,
									 final int parentId, final int weatherId, final boolean isShare, final List<File> imgFiles, final int newTagId,
									 List<Integer> tagId,List<Integer>deltagId) {
		// Circle edit poll every 100 ms. It is stored in timerCircle so onDestroy can cancel it.
		final Timer timer = new Timer();
		timerCircle = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost&&!upDataIng) {
					timer.cancel();
					publishChange2Circle =
							new publishChange2Circle(context, id, postContent, parentId, weatherId, isShare,imgFiles ,
									newTagId,tagId,deltagId);
					publishChange2Circle.start();
				}
			}
		}, 100, 100);
	}

	/**
	 * 发布音频
	 */
	public void publish2Circle(final AppContext context, final String postContent,
							   final int parentId, final int weatherId,final boolean isShare,final int shareType, List<Integer> tagId,final List<File> imgFiles ,
							   final int newTagId) {
		// Circle publish poll every 150 ms, sharing timerCircle with publishChange2Circle.
		final Timer timer = new Timer();
		timerCircle = timer;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost && !upDataIng) {
					timer.cancel();
					publish2Circle =
							new Publish2Circle(context, postContent, parentId, weatherId, isShare,shareType,tagId,imgFiles, newTagId);
					publish2Circle.start();
				}
			}
		}, 150, 150);
	}

	/**
	 * 发布宝宝活动音频
	 */
	public void publish2Treasure(final AppContext context,final ArrayList<String> idList, final String title,
								 final String content,final String activityId,final List<File> imgFiles ) {
		// mAid is set before polling so the success case can pass this activity id to
		// ActivitysListActivity.
		mAid = activityId;
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost&&!upDataIng) {
					timer.cancel();
					publish2Treasure =
							new Publish2Treasure(context, idList, title, content,
									activityId,imgFiles);
					publish2Treasure.start();
				}
			}
		}, 150, 150);
	}

	/**
	 * 发布习惯养成音频
	 */
	public void publish2HabitTask(final AppContext context, final ArrayList<String> idList, final String Hid, final String TaskTitle, final String HabitId,
								  final String TaskdDesp, final String StartTime, final String EndTime, final String IsDraft, final String UserIds, final int TaskType, final List<FileBean> FileList,final String ClassId,final Object mGroupsBeanSelectorList,final List<String> FileIds) {
		// ClassId and IsDraft are dereferenced, so neither may be null. Unlike the other publish
		// methods, this one opens the progress dialog itself before polling.
		mIsDraft = IsDraft;
		if(ClassId.equals("-1")){
			personType = 1;
		}else{
			personType = 2;
		}
		showDialog();
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost && !upDataIng) {
					timer.cancel();
					publish2HabitTask =
							new Publish2HabitTask(context, idList, Hid, TaskTitle,
									HabitId, TaskdDesp, StartTime, EndTime,IsDraft,UserIds,FileList,ClassId,TaskType,mGroupsBeanSelectorList,null);
					publish2HabitTask.start();
				}
			}
		}, 150, 150);
	}

	/**
	 * Stores the existing attachments and the record id, then polls every 15 ms. The edit thread
	 * sends delFilesId so rows removed in this session are dropped on the server.
	 */
	public void publish2ArtEdit(final AppContext context,final String title, final String content,
			final String BaId, final String Aid,final List<AudioEntity> oldAudioAndVideo,
			final List<File> items,final boolean isEdit,final String toClassName) {
		this.oldAudioAndVideo = oldAudioAndVideo;
		mId = BaId;
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				List<AudioPublishEntity> list = getData();
				boolean canPost = true;
				for (int i = 0; i < list.size(); i++) {
					if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
							|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
						canPost = false;
						break;
					}
				}
				if (canPost&&!upDataIng) {
					timer.cancel();
					publish2Treasure =
							new Publish2Treasure(context, title,content, BaId, Aid,delFilesId,items,isEdit,toClassName);
					publish2Treasure.start();
				}
			}
		}, 15, 15);
	}

	// 发布文章
	private class Publish2Treasure extends Thread {
		private ArrayList<String> idList;
		private String BaId;
		private String title;
		private String content;
		private String activityId = "";
		private List<File> imageList;
		private List<String> delFileId;
		private boolean isEdit = false;
		private String toClassName = "";

		private AppContext context;

		Publish2Treasure(AppContext context, ArrayList<String> idList,
						 String title, String content, String activityId, List<File> imageList) {
			this.context = context;
			this.idList = idList;
			this.title = title;
			this.content = content;
			this.activityId = activityId;
			this.imageList = imageList;
			this.isEdit = false;
		}
		Publish2Treasure(AppContext context, String title,
						 String content, String BaId, String Aid,List<String> delFileId,
						 List<File> items,boolean isEdit,String toClassName) {
			this.context = context;
			this.BaId = BaId;
			this.delFileId = delFileId;
			this.title = title;
			this.content = content;
			this.activityId = Aid;
			this.imageList = items;
			this.isEdit = isEdit;
			this.toClassName = toClassName;
		}
		/**
		 * Route choice: a real activityId such as "12" selects ActivitysListActivity, while null,
		 * "" or the text "null" selects BabyTreasureReadActivity. A toClassName of
		 * ArtDetailActivity or BabyTreasureActivityDetailActivity overrides either choice.
		 */
		public void run() {
			if(activityId!=null&&!activityId.equals("")&&!activityId.equals("null")){
				toActivityName = "ActivitysListActivity";
			}else{
				toActivityName = "BabyTreasureReadActivity";
			}
			//跳回文章接口
			if(toClassName.equals("ArtDetailActivity")){
				toActivityName = "ArtDetailActivity";
			}else if(toClassName.equals("BabyTreasureActivityDetailActivity")){
				toActivityName = "BabyTreasureActivityDetailActivity";
			}
			// The upload state is checked again because it can change between the timer tick and
			// this thread's start.
			boolean canPost = true;
			List<AudioPublishEntity> list = getData();
			for (int i = 0; i < list.size(); i++) {
				if((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload")) || (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			// Edit mode sends delFileId and oldAudioAndVideo; a new article sends the id list with
			// the fixed "0" argument instead.
			if (canPost) {
				if(isEdit){
					ApiClient.ArtEdit(context, title, content,BaId,activityId, delFileId,imageList,
							getAudioList(),oldAudioAndVideo,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
				}else{
					ApiClient.AddArt(context, idList, "0", title, content, activityId,imageList,
							getAudioList(),mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
				}
			}else{
				// Sets wait so the next UPLOAD_SUCCESS looks for this thread, then still sends the
				// request from inside the block. Edits started from either detail screen send an
				// empty activity id here.
				try {
					synchronized (publish2Treasure) {
						wait = true;
						if(isEdit){
							if(toClassName.equals("ArtDetailActivity")||toClassName.equals("BabyTreasureActivityDetailActivity")){
								ApiClient.ArtEdit(context, title, content,BaId,"", delFileId,imageList,
										getAudioList(),oldAudioAndVideo,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
								return;
							}
							ApiClient.ArtEdit(context, title, content,BaId,activityId, delFileId,imageList,
									getAudioList(),oldAudioAndVideo,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
						}else{
							ApiClient.AddArt(context, idList, "0", title, content, activityId,imageList,
									getAudioList(),mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 发布习惯养成任务
	private class Publish2HabitTask extends Thread {
		private ArrayList<String> idList;
		private String Hid;
		private String TaskTitle;
		private String HabitId;
		private String TaskdDesp;
		private String StartTime;
		private String EndTime;
		private String IsDraft;
		private String UserIds;
		private int TaskType;
		private List<FileBean> FileList =new ArrayList<>();
		private List<String> delFileId;
		private String ClassId;
		private Object mGroupsBeanSelectorListString = "";
		private String title;

		private AppContext context;

		Publish2HabitTask(AppContext context, ArrayList<String> idList,
						  String Hid , String TaskTitle, String HabitId,
						  String TaskdDesp, String StartTime, String EndTime,String IsDraft,String UserIds,List<FileBean> FileList,String ClassId,int TaskType,Object mGroupsBeanSelectorListString,
						  List<String> delFileId) {
			this.context = context;
			this.idList = idList;
			this.Hid = Hid;
			this.TaskTitle = TaskTitle;
			this.HabitId = HabitId;
			this.TaskdDesp = TaskdDesp;
			this.StartTime = StartTime;
			this.EndTime = EndTime;
			this.IsDraft = IsDraft;
			this.mGroupsBeanSelectorListString = mGroupsBeanSelectorListString;
			this.UserIds = UserIds;
			this.delFileId = delFileId;
			this.FileList = FileList;
			this.ClassId = ClassId;
			this.TaskType = TaskType;
		}


		public void run() {
			boolean canPost = true;
			List<AudioPublishEntity> list = getData();
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			// Draft and normal paths build the same entries; IsDraft itself is forwarded to
			// ApiClientNew.AddHabitTask.
			if (canPost) {
				if(IsDraft.equals("1")){
					//添加到草稿箱
					for ( Map<String, String> map :getAudioList()) {
						FileBean fileListBean = new FileBean();
						fileListBean.setFileId("0");
						fileListBean.setFileName(map.get("audioName"));
						fileListBean.setFilePath(map.get("audioPath"));
						fileListBean.setFileSize(0);
						// Paths ending in ".mp3" get file type 3 and all others type 4:
						// "/Upload/a.mp3" gives 3, "/Upload/v.mp4" gives 4.
						if((map.get("audioPath")+"").length()>0&&map.get("audioPath").endsWith(".mp3") ){
							fileListBean.setFileType(3);
						}else{
							fileListBean.setFileType(4);
						}
						// audioLength always comes from getAudioList as a decimal int, so parseInt
						// receives a valid number.
						fileListBean.setFileTimeNum(Integer.parseInt(map.get("audioLength")));
						FileList.add(fileListBean);
					}
					// Drops one trailing comma from the user id list, so "3,7," becomes "3,7".
					if(UserIds != null&&UserIds.length()>0&&UserIds.endsWith(",")){
						UserIds = UserIds.substring(0,UserIds.length()-1);
					}
					ApiClientNew.AddHabitTask(context, handler,idList, Hid, TaskTitle,
							HabitId, TaskdDesp, StartTime, EndTime,IsDraft,UserIds,FileList,ClassId,TaskType,mGroupsBeanSelectorListString,null,mSelectorBiaoQianBean);

				}else{
					//添加
					for (Map<String, String> map :getAudioList()) {
						FileBean fileListBean = new FileBean();
						fileListBean.setFileId("0");
						fileListBean.setFileName(map.get("audioName"));
						fileListBean.setFilePath(map.get("audioPath"));
						fileListBean.setFileSize(0);
						if((map.get("audioPath")+"").length()>0&&map.get("audioPath").endsWith(".mp3") ){
							fileListBean.setFileType(3);
						}else{
							fileListBean.setFileType(4);
						}
						fileListBean.setFileTimeNum(Integer.parseInt(map.get("audioLength")));
						FileList.add(fileListBean);
					}
					if(UserIds != null&&UserIds.length()>0&&UserIds.endsWith(",")){
						UserIds = UserIds.substring(0,UserIds.length()-1);
					}
					ApiClientNew.AddHabitTask(context, handler,idList, Hid, TaskTitle,
							HabitId, TaskdDesp, StartTime, EndTime,IsDraft,UserIds,FileList,ClassId,TaskType,mGroupsBeanSelectorListString,null,mSelectorBiaoQianBean);
				}
			}else{
				// Same file conversion as above, done after wait is set so the next UPLOAD_SUCCESS
				// looks for this thread.
				try {
					synchronized (publish2HabitTask) {
						wait = true;
						if(IsDraft.equals("1")){
							//添加到草稿箱
							for ( Map<String, String> map :getAudioList()) {
								FileBean fileListBean = new FileBean();
								fileListBean.setFileId("0");
								fileListBean.setFileName(map.get("audioName"));
								fileListBean.setFilePath(map.get("audioPath"));
								fileListBean.setFileSize(0);
								if((map.get("audioPath")+"").length()>0&&map.get("audioPath").endsWith(".mp3") ){
									fileListBean.setFileType(3);
								}else{
									fileListBean.setFileType(4);
								}
								fileListBean.setFileTimeNum(Integer.parseInt(map.get("audioLength")));
								FileList.add(fileListBean);
							}
							if(UserIds != null&&UserIds.length()>0&&UserIds.endsWith(",")){
								UserIds = UserIds.substring(0,UserIds.length()-1);
							}
							ApiClientNew.AddHabitTask(context, handler,idList, Hid, TaskTitle,
									HabitId, TaskdDesp, StartTime, EndTime,IsDraft,UserIds,FileList,ClassId,TaskType,mGroupsBeanSelectorListString,null,mSelectorBiaoQianBean);

						}else{
							//添加
							for (Map<String, String> map :getAudioList()) {
								FileBean fileListBean = new FileBean();
								fileListBean.setFileId("0");
								fileListBean.setFileName(map.get("audioName"));
								fileListBean.setFilePath(map.get("audioPath"));
								fileListBean.setFileSize(0);
								if((map.get("audioPath")+"").length()>0&&map.get("audioPath").endsWith(".mp3") ){
									fileListBean.setFileType(3);
								}else{
									fileListBean.setFileType(4);
								}
								fileListBean.setFileTimeNum(Integer.parseInt(map.get("audioLength")));
								FileList.add(fileListBean);
							}
							if(UserIds != null&&UserIds.length()>0&&UserIds.endsWith(",")){
								UserIds = UserIds.substring(0,UserIds.length()-1);
							}
							ApiClientNew.AddHabitTask(context, handler,idList, Hid, TaskTitle,
									HabitId, TaskdDesp, StartTime, EndTime,IsDraft,UserIds,FileList,ClassId,TaskType,mGroupsBeanSelectorListString,null,mSelectorBiaoQianBean);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// 发布home记录
	private class Publish2Home extends Thread {
		private String content;
		private int parentId;
		private int weatherId;
		private boolean isShare;
		private List<File> imageList;
		private String habitTaskId = "";
		private String customId = "";
		private int newTagId = 0; //标签ID
		private AppContext context;

		Publish2Home(AppContext context, String content,int parentId, int weatherId,
				boolean isShare,List<File> imageList,int newTagId,String habitTaskId,String customId) {
			this.context = context;
			this.content = content;
			this.habitTaskId = habitTaskId;
			this.customId = customId;
			this.parentId = parentId;
			this.weatherId = weatherId;
			this.isShare = isShare;
			this.imageList = imageList;
			this.newTagId = newTagId;
		}
		public void run() {
			List<AudioPublishEntity> list = getData();
			boolean canPost = true;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			if (canPost) {
				ApiClient.AddGrowthRecordAtHome(context, content, parentId,
						weatherId, isShare,imageList,newTagId,getAudioList(),habitTaskId,customId,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
			}else{
				try {
					synchronized (publish2Home) {
						wait = true;
						ApiClient.AddGrowthRecordAtHome(context, content, parentId,
								weatherId, isShare,imageList,newTagId,getAudioList(),habitTaskId,customId,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	// 修改home记录
	private class publishChange2Home extends Thread {
		private String content;
		private int parentId;
		private int weatherId;
		private String id;
		private boolean isShare;
		private List<File> imageList;
		private String habitTaskId = "";
		private String customId = "";
		private int newTagId = 0; //标签ID
		private AppContext context;

		publishChange2Home(AppContext context,String id, String content,int parentId, int weatherId,
						   boolean isShare,List<File> imageList,int newTagId,String habitTaskId,String customId) {
			this.context = context;
			this.content = content;
			this.id = id;
			this.habitTaskId = habitTaskId;
			this.customId = customId;
			this.parentId = parentId;
			this.weatherId = weatherId;
			this.isShare = isShare;
			this.imageList = imageList;
			this.newTagId = newTagId;
		}
		public void run() {
			List<AudioPublishEntity> list = getData();
			boolean canPost = true;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			if (canPost) {
				ApiClient.ChangeGrowthRecordAtHome(context,id, content, parentId,
						weatherId, isShare,imageList,delFilesId,newTagId,getAudioList(),habitTaskId,customId,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
			}else{
				try {
					synchronized (publishChange2Home) {
						wait = true;
						ApiClient.ChangeGrowthRecordAtHome(context,id, content, parentId,
								weatherId, isShare,imageList,delFilesId,newTagId,getAudioList(),habitTaskId,customId,mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 修改发布圈子记录
	private class publishChange2Circle extends Thread {
		private String content;
		private int parentId;
		private int weatherId;
		private String id;
		private boolean isShare;
		private List<File> imageList;
		private List<Integer> tagIds;
		private List<Integer> deltagIds;
		private int newTagId = 0; //标签ID
		private AppContext context;

		publishChange2Circle(AppContext context,String id, String content,int parentId, int weatherId,
							 boolean isShare,List<File> imageList,int newTagId,List<Integer> tagIds,List<Integer>deltagIds) {
			this.context = context;
			this.content = content;
			this.id = id;
			this.tagIds = tagIds;
			this.deltagIds = deltagIds;
			this.parentId = parentId;
			this.weatherId = weatherId;
			this.isShare = isShare;
			this.imageList = imageList;
			this.newTagId = newTagId;
		}
		public void run() {
			List<AudioPublishEntity> list = getData();
			boolean canPost = true;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			if (canPost) {
				ApiClient.ChangeGrowthRecordAtHome(context,id, content, parentId,
						weatherId, isShare,imageList,delFilesId,newTagId,getAudioList(),mCustomTableSaveBean,tagIds,deltagIds,mSelectorBiaoQianBean,handler);
			}else{
				try {
					synchronized (publishChange2Circle) {
						wait = true;
						ApiClient.ChangeGrowthRecordAtHome(context,id, content, parentId,
								weatherId, isShare,imageList,delFilesId,newTagId,getAudioList(),mCustomTableSaveBean,tagIds,deltagIds,mSelectorBiaoQianBean,handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 发布圈子数据记录
	private class Publish2Circle extends Thread {
		private String content;
		private int parentId;
		private int weatherId;
		private int shareType;
		private boolean isShare;
		private List<File> imageList;
		private List<Integer> tagId;
		private int newTagId = 0; //标签ID

		private AppContext context;

		Publish2Circle(AppContext context, String content, int parentId, int weatherId,
					   boolean isShare,int shareType, List<Integer> tagId, List<File> imageList,int newTagId) {
			this.context = context;
			this.content = content;
			this.parentId = parentId;
			this.weatherId = weatherId;
			this.isShare = isShare;
			this.shareType = shareType;
			this.tagId = tagId;
			this.imageList = imageList;
			this.newTagId = newTagId;
		}
		public void run() {
			List<AudioPublishEntity> list = getData();
			boolean canPost = true;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == 4 && !list.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))) {
					canPost = false;
					break;
				}
			}
			if (canPost) {
				ApiClient.postNaughtyCircleRecord(context, content, parentId,
						weatherId, isShare,shareType,tagId,imageList,newTagId,getAudioList(),mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
			}else{
				try {
					synchronized (publish2Circle) {
						wait = true;
						ApiClient.postNaughtyCircleRecord(context, content, parentId,
								weatherId, isShare,shareType,tagId,imageList,newTagId,getAudioList(),mCustomTableSaveBean,mSelectorBiaoQianBean,handler);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * All upload and publish results for this adapter arrive here. dispatchMessage is overridden,
	 * and super.dispatchMessage is still called at the end, so a handleMessage on AppHandler also
	 * runs.
	 */
	private void initHandler (){

		handler = new AppHandler(mContext) {
			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
					// Shows a dialog with a fixed title. Either answer marks MainActivity to
					// switch to the circle tab and finishes the screen; "yes" first opens the
					// lottery page with the user's token appended to URL_LOTTERY.
					case 20481:
						LotteryFragment fragment = new LotteryFragment();
						fragment.setTitle("发帖成功");
						fragment.setOnDiaLogClick(new LotteryFragment.OnDialogClick() {
							@Override
							public void no() {
								MainActivity.turn2NaughtyCircle = true;
								activity.finish();
							}
							@Override
							public void yes() {
								MainActivity.turn2NaughtyCircle = true;
								ResourceShowActivity2.start(activity, URLs.URL_LOTTERY+ ApiClient.getToken(AppContext.appContext),"",false);
								activity.finish();
							}
						});
						fragment.show(activity.getFragmentManager(),"");
						break;
					case 20482:
						activity.finish();
						break;
					// Publish succeeded: the dialog is closed, and "progressDialogOff" is posted
					// for screens that show their own progress.
					case 269484032:
						dismissDialog();
						ClickEventBean clickEventBean = new ClickEventBean(mContext,null,"progressDialogOff");
						EventBus.getDefault().post(clickEventBean);
                        // When a naughty-circle post succeeds and the "IsPopup" config is 1, the
                        // lottery record is requested on this adapter's handler. The page is not
                        // finished here; the other success steps are skipped.
                        if(activity instanceof NaughtyCirclePublishActivity && ConfigUtil.getConfigFile().getInt("IsPopup", 0) == 1){
                            ApiClient.addLotteryRecord(handler);
                        }else{
							// In every case the toast comes first, then the checks for each host
							// screen in order, then the optional habit refresh, and finally the
							// host screen is finished.
							if(mIsDraft.equals("1")){
								ToastUtils.show(mContext,"草稿保存成功");
							}else{
								ToastUitl.showShort("发布成功");
							}
                            if (openListActivity && activity instanceof BabyAtHomePubLishActivity){
                                MyEvent myEvent = new MyEvent();
                                myEvent.setFinishBabyAtHomeDetailActivity(true);
                                EventBus.getDefault().post(myEvent);
                            }
                            if(activity instanceof HabitSignPubLishActivity){
                                Debug.e("EventBus", "执行HabitSignPubLishActivityAudioPublishAdapter");
                                ClickEventBean clickEventBean1 = new ClickEventBean(mContext, null,"HabitSignPubLishActivityAudioPublishAdapter");
                                EventBus.getDefault().post(clickEventBean1);
                            }
                            if(activity instanceof HabitPublishChangeActivity){
                                Debug.e("EventBus", "执行HabitPublishChangeActivityAudioPublishAdapter");
								// Draft edits return result 12292 with IsDraft; non-draft edits
								// post an update event instead.
								if(mIsDraft.equals("1")){
									//草稿--------刷新数据
									Intent data = activity.getIntent();
									data.putExtra("IsDraft", mIsDraft);
									activity.setResult(12292, data);
								}else{
									UpdaterEventBean updaterEventBean1 = new UpdaterEventBean(mContext, null,"HabitPublishChangeActivityAudioPublishAdapter");
									EventBus.getDefault().post(updaterEventBean1);
								}
                            }
                            // Returns 12291 with IsDraft and personType before finishing.
                            if(openListActivity && activity instanceof HabitPublishActivity){
								Intent data = activity.getIntent();
								data.putExtra("IsDraft", mIsDraft);
								data.putExtra("personType", personType);
								activity.setResult(12291, data);
                                UpdaterEventBean updaterEventBean1 = new UpdaterEventBean(mContext, null,"HabitPublishActivity");
                                EventBus.getDefault().post(updaterEventBean1);

                            }
                            if(openListActivity && activity instanceof ActivitysPublishActivity){

                                // toActivityName comes from the last Publish2Treasure run. The
                                // list screen opens with status "1" and the stored mAid; the
                                // detail routes only post refresh events.
                                if(toActivityName.equals("ActivitysListActivity")){
                                    Intent intent = new Intent(activity, ActivitysListActivity.class);
                                    intent.putExtra("Aid", mAid);
                                    intent.putExtra("status", "1");
                                    activity.startActivity(intent);
                                    ClickEventBean clickEventBean1 = new ClickEventBean(mContext, null,"AudioPublishAdapter");
                                    EventBus.getDefault().post(clickEventBean1);
                                }else if(toActivityName.equals("ArtDetailActivity")) {
                                    //跳回文章列表
                                    MyEvent myEvent = new MyEvent();
                                    myEvent.setArtChangeNew(true);
                                    EventBus.getDefault().post(myEvent);
                                    ClickEventBean clickEventBean1 = new ClickEventBean(mContext, null,"AudioPublishAdapter");
                                    EventBus.getDefault().post(clickEventBean1);
                                }else if (toActivityName.equals("BabyTreasureActivityDetailActivity")) {
                                    //跳回宝宝活动
                                    MyEvent myEvent = new MyEvent();
                                    myEvent.setArtChangeNew(true);
                                    EventBus.getDefault().post(myEvent);
                                    ClickEventBean clickEventBean1 = new ClickEventBean(mContext, null,"AudioPublishAdapter");
                                    EventBus.getDefault().post(clickEventBean1);
                                }else{
                                Intent intent = new Intent(activity,
                                        BabyTreasureReadActivity.class);
                                activity.startActivity(intent);
                            }

                            }
                            if(activity instanceof NaughtyCirclePublishActivity){
                                MainActivity.turn2NaughtyCircle = true;
                            }
                            if (activity instanceof NaughtyCircleChangeActivity){
                                MainActivity.turn2NaughtyCircle = true;
                                MyEvent myEvent = new MyEvent();
                                myEvent.setFinishBabyAtHomeDetailActivity(true);
                                EventBus.getDefault().post(myEvent);
                            }
							// getNewId() is compared directly, so it must not be null.
							if(!mSelectorBiaoQianBean.getNewId().equals("")){
								//更新习惯养成
								new EventCustom().Builder()
										.setModluId(1)
										.setUpdataTimeTasks(true)
										.eventPost();
							}
                            activity.finish();
                        }

						break;
					// Publish failed: the server message in msg.obj is shown, or a default text if
					// it is blank. BabyAtHomePubLishActivity gets setClick() called on it.
					case 269484033:
						ClickEventBean clickEventBean1 = new ClickEventBean(mContext,null,"progressDialogOff");
						EventBus.getDefault().post(clickEventBean1);
						dismissDialog();
						String messaage = (String)msg.obj;
						ToastUtils.show(mContext,StringUtils.isBlank(messaage)?"发布失败":messaage);
						if(openListActivity && activity instanceof BabyAtHomePubLishActivity){
							((BabyAtHomePubLishActivity)activity).setClick();
						}
						break;
					// Upload failed: upDataIng is cleared so polling can run again, and every row
					// whose audio URL (type 4) or video URL (type 5) equals one of the returned
					// defaultPaths is flagged, which shows its retry icon.
					case UPLOAD_FAIL:  //音频上传失败
						upDataIng = false;
						dismissDialog();
						ClickEventBean clickEventBean2 = new ClickEventBean(mContext,null,"progressDialogOff");
						EventBus.getDefault().post(clickEventBean2);
						ToastUtils.show(mContext,"上传失败");
						try {
							JSONObject data = new JSONObject(msg.obj.toString());
							JSONArray mPaths = data.optJSONArray("defaultPaths");
							List<AudioPublishEntity> list = getData();
							for(int i=0;i<list.size();i++){
								for (int j = 0;j<mPaths.length();j++){
									String defaultPaths = mPaths.getString(j);
									if(list.get(i).getType()==4&&list.get(i).getAudioUrl()!=null&&list.get(i).getAudioUrl().equals(defaultPaths)){
										list.get(i).setUploadFailed(true);
									}else if(list.get(i).getType()==5&&list.get(i).getVideoUrl()!=null&&list.get(i).getVideoUrl().equals(defaultPaths)){
										list.get(i).setUploadFailed(true);
									}
								}
							}
							notifyDataSetChanged();
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
					// Upload finished: "Data" is read as parallel to "defaultPaths", so Data[j] is
					// the server path for the local path at index j. With defaultPaths
					// ["/sdcard/r1.mp3"] and Data ["/Upload/r1.mp3"], the matching audio row gets
					// the server URL and loses its failure flag; an empty Data entry flags the row
					// instead.
					case UPLOAD_SUCCESS:  //音频上传成功
						upDataIng = false;
						JSONObject object;
						try {
							object = new JSONObject(msg.obj.toString());
							JSONArray mPaths = object.optJSONArray("defaultPaths");
							JSONArray mData = object.optJSONArray("Data");
							List<AudioPublishEntity> list = getData();
							for(int i=0;i<list.size();i++){
								for (int j = 0;j<mPaths.length();j++){
									if(list.get(i).getType()==4){
										if(list.get(i).getAudioUrl()!=null&&list.get(i).getAudioUrl().equals(mPaths.get(j).toString())){
											if(!mData.get(j).toString().isEmpty()){
												list.get(i).setAudioUrl(mData.get(j).toString());
												Log.e("KKKKKKKKKKKKK",mData.get(j).toString());
												list.get(i).setUploadFailed(false);
											}else{
												list.get(i).setUploadFailed(true);
											}
										}
									}else if(list.get(i).getType()==5){
										if(list.get(i).getVideoUrl()!=null&&list.get(i).getVideoUrl().equals(mPaths.get(j).toString())){
											if(!mData.get(j).toString().isEmpty()){
												list.get(i).setVideoUrl(mData.get(j).toString());
												list.get(i).setUploadFailed(false);
											}else{
												list.get(i).setUploadFailed(true);
											}
										}

									}
								}
							}
							notifyDataSetChanged();
							// If a publish thread marked itself waiting and every attachment now
							// has a server path, the first non-null thread in the order home,
							// circle, treasure, habit, home edit, circle edit is notified and its
							// field cleared. With no waiting thread, only the dialog is closed.
							if(wait){
								boolean canPost = true;
								for (int i = 0; i < list.size(); i++) {
									if((list.get(i).getType()==4 && !list.get(i).getAudioUrl().startsWith("/Upload") )|| (list.get(i).getType() == 5 && !list.get(i).getVideoUrl().startsWith("/Upload"))){
										canPost = false;
										break;
									}
								}
								if(canPost){
									wait = false;
									if (publish2Home != null){
										synchronized (publish2Home){
											publish2Home.notify();
											publish2Home = null;
										}
									}else if (publish2Circle != null){
										synchronized (publish2Circle){
											publish2Circle.notify();
											publish2Circle = null;
										}
									}else if (publish2Treasure != null){
										synchronized (publish2Treasure){
											publish2Treasure.notify();
											publish2Treasure = null;
										}
									}else if (publish2HabitTask != null){
										synchronized (publish2HabitTask){
											publish2HabitTask.notify();
											publish2HabitTask = null;
										}
									}else if (publishChange2Home != null){
										synchronized (publishChange2Home){
											publishChange2Home.notify();
											publishChange2Home = null;
										}
									}else if (publishChange2Circle != null){
										synchronized (publishChange2Circle){
											publishChange2Circle.notify();
											publishChange2Circle = null;
										}
									}
								}
							}else{
								dismissDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						break;
				}
				super.dispatchMessage(msg);
			}
		};
	}

	public DigitalTagBean getSelectorBiaoQianBean() {
		return mSelectorBiaoQianBean;
	}

	/**
	 * Replaces the bean that the 1003 result branch writes into, so later table selections update
	 * this object.
	 */
	public void setmCustomTableSaveBean(CustomTableSaveBean mCustomTableSaveBean) {
		this.mCustomTableSaveBean = mCustomTableSaveBean;
	}

	public void setSelectorBiaoQianBean(DigitalTagBean mSelectorBiaoQianBean) {
		this.mSelectorBiaoQianBean = mSelectorBiaoQianBean;
	}


	/**
	 * Delete button: asks for confirmation first, and removes the row only on yes(). mContext must
	 * be an Activity for the dialog to be shown.
	 */
	private class OnDeleteClick implements View.OnClickListener,DSLVDeleteDialogFragment.OnDialogClick {
		private int position;
		public OnDeleteClick(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			DSLVDeleteDialogFragment fragment = new DSLVDeleteDialogFragment();
			fragment.setOnDiaLogClick(this);
			fragment.show(((Activity)mContext).getFragmentManager(),"");
		}

		@Override
		public void yes() {
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				// The player is stopped only if it belongs to the row being removed, that is the
				// row marked as playing.
				if(getData().get(position).isPlaying()){
					mediaPlayer.reset();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
			// A fileId above 0 marks an attachment that already exists on the server; its id is
			// kept in delFilesId so the edit calls can delete it there.
			if(getData().get(position).getFileId()>0){
				delFilesId.add(getData().get(position).getFileId() + "");
			}
			remove(position);
		}
		@Override
		public void no() {
		}
	}



	/**
	 * Marks the row as stopped and releases the player, so the next play() builds a new one.
	 */
	public void playStop(int position) {
		getItem(position).setPlaying(false);
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * A player that exists and is playing is left alone, so tapping a second row's play icon while
	 * one plays changes only that row's flag until the next bind.
	 */
	public void play(String path, int position) {
		// A new player is created only when none exists. An existing player that is not playing, for
		// example after onPause, is released and a new one is created for the tapped row.
		if (mediaPlayer == null) {
			try {
				getItem(position).setPlaying(true);
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(path);
				// start runs only once asynchronous preparation completes. On completion the
				// player is released and the first row flagged as playing is cleared, so the icons
				// reset.
				mediaPlayer.setOnPreparedListener(mp -> {
					mediaPlayer.start();
				});
				mediaPlayer.setOnCompletionListener(mp -> {
					if(mediaPlayer!=null){
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
						for (int i = 0; i < getData().size(); i++) {
							if (getData().get(i).isPlaying()) {
								getData().get(i).setPlaying(false);
								break;
							}
						}
						notifyDataSetChanged();
					}
				});
				mediaPlayer.prepareAsync();
				mediaPlayer.setLooping(false);
			} catch (Exception e) {
				e.printStackTrace();
				getItem(position).setPlaying(false);
				if (mediaPlayer != null) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		} else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.release();
			mediaPlayer = null;
			for (AudioPublishEntity entity : getData()) {
				entity.setPlaying(false);
			}
			play(path, position);
		}
	}

	/**
	 * Prepares synchronously with a given audio session id, blocking the calling thread until
	 * ready. On completion it stops but does not release the player, unlike play().
	 */
	private void initMediaPlayer(String path,int sessionId) {
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(mp -> {
				mediaPlayer.start();
			});
			mediaPlayer.setOnCompletionListener(mp -> {
				if(mediaPlayer!=null){
					mediaPlayer.stop();
					for (int i = 0; i < getData().size(); i++) {
						if (getData().get(i).isPlaying()) {
							getData().get(i).setPlaying(false);
							break;
						}
					}
					notifyDataSetChanged();
				}
			});
			mediaPlayer.setOnErrorListener((mp,what,extra) -> {
				return false;
			});
			mediaPlayer.setAudioSessionId(sessionId);
			mediaPlayer.setDataSource(path);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first row flagged as playing is cleared before the refresh.
	 */
	public void onPause() {
		// The player is paused rather than released; play() releases it through its non-null
		// branch.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			for (int i = 0; i < getData().size(); i++) {
				if (getData().get(i).isPlaying()) {
					getData().get(i).setPlaying(false);
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	public void onResume() {

	}


	/**
	 * Cancels only the circle poll timer; a pending home poll is cancelled through cacleHomeTime.
	 * The player is reset and released so no audio continues after the screen is gone.
	 */
	public void onDestroy() {
		if (timerCircle != null) {
			timerCircle.cancel();
		}
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	/**
	 * Play/stop toggle for audio rows. The URL is mapped as in convert ("/Upload/x.mp3" gets
	 * IMAGE_HTTP_PREFIX), and the full refresh redraws every row's icon.
	 */
	private class OnPlayClick implements View.OnClickListener {

		private int position;

		public OnPlayClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String path = getData().get(position).getAudioUrl();
			if (!path.startsWith("http")) {
				if (path.startsWith("/Upload")) {
					path = URLs.IMAGE_HTTP_PREFIX + path;//文件地址
				} else {

					path = ImageDownloader.Scheme.FILE.wrap(path);
				}
			}
			Debug.e("path", path + "");
			if(!getItem(position).isPlaying()) {
				play(path, position);
			}else{
				playStop(position);

			}
			notifyDataSetChanged();
		}
	}


	/**
	 * Opens PlayerActivity with the mapped URL in the "videoUrl" extra. Server paths are prefixed
	 * and local paths wrapped as file URIs. mContext must be an Activity.
	 */
	private class OnPlayMp4Click implements View.OnClickListener {

		private int position;

		public OnPlayMp4Click(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String mp4Url = getItem(position).getVideoUrl();
			if (!mp4Url.startsWith("http")) {
				if (mp4Url.startsWith("/Upload")) {
					mp4Url = URLs.IMAGE_HTTP_PREFIX + mp4Url;//文件地址
				} else {
					mp4Url = ImageDownloader.Scheme.FILE.wrap(mp4Url);//文件地址
				}
			}
			ToastUitl.showLong("视频播放稍等");
			Debug.e("视频播放地址：",mp4Url);
			Intent intent = new Intent(mContext, PlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoUrl", mp4Url);
			intent.putExtras(bundle);
			((Activity)mContext).startActivity(intent);

			notifyDataSetChanged();

		}
	}

	/**
	 * dslv编辑点击事件
	 */
	private class OnEditClick implements View.OnClickListener{
		private int position;
		public OnEditClick(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			AudioPublishEntity audioPublishEntity = getItem(position);
			if(audioPublishEntity!=null){
				if(audioPublishEntity.getAudioUrl().startsWith("/Upload")){
					Intent intent = new Intent(mContext, DSLVEditActivity.class);
					intent.putExtra("position" , position);
					TextAndImage tii = new TextAndImage();
					tii.setType(4);
					tii.setTitle(getData().get(position).getTitle());
					intent.putExtra("item" , tii);
					((Activity)mContext).startActivityForResult(intent, 1);
				}else{
					ToastUitl.showLong("音频正在处理中请稍后...");
					showDialog();
					Timer timer = new Timer();
					TimerTask timerTask = new TimerTask() {
						@Override
						public void run() {
							dismissDialog();
							if(getItem(position).getAudioUrl().startsWith("/Upload")){
								Intent intent = new Intent(mContext, DSLVEditActivity.class);
								intent.putExtra("position" , position);
								TextAndImage tii = new TextAndImage();
								tii.setType(4);
								tii.setTitle(getData().get(position).getTitle());
								intent.putExtra("item" , tii);
								((Activity)mContext).startActivityForResult(intent, 1);
							}
						}
					};
					timer.schedule(timerTask,3000);
				}
			}
		}
	}
}
