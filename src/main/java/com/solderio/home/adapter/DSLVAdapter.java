/*
 * Backs a drag-sortable post editor whose list holds subtitle, text, image, audio and video
 * blocks. The user inserts, edits, reorders and deletes blocks, and finally saves or publishes
 * them through ApiClient. Media blocks start with local file paths, and the upload calls report to
 * the shared static handler. That handler swaps each path for the server value or flags the block
 * as failed. Save and publish run on worker threads that wait on their own thread object while any
 * block still has a local path, until the handler notifies them. The list footer switches between
 * an empty-list variant and a non-empty variant, chosen by activityName, and carries the share and
 * selector controls.
 */
package com.solderio.home.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.StringUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.activity.BbsChangeActivity;
import com.solderio.home.activity.DSLVEditActivity;
import com.solderio.home.activity.MyDraftListActivity;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.AudioEntity;
import com.solderio.home.bean.BabyAtNursePostBean;
import com.solderio.home.bean.ClassList;
import com.solderio.home.bean.Classz;
import com.solderio.home.bean.ClickEventBean;
import com.solderio.home.bean.CustomTableSaveBean;
import com.solderio.home.bean.DigitalTagBean;
import com.solderio.home.bean.DraftAddBabyAtNursery;
import com.solderio.home.bean.FileBean;
import com.solderio.home.bean.SelectorCustomTableBean;
import com.solderio.home.bean.TextAndImage;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.event.EventCustom;
import com.solderio.home.contactgroup.ContactGroupKindergarten;
import com.solderio.home.fragment.DSLVDeleteDialogFragment;
import com.solderio.home.fragment.DSLVDeleteDialogFragment.OnDialogClick;
import com.solderio.home.fragment.DSLVDialogFragment;
import com.solderio.home.fragment.DialogFragmentManager;
import com.solderio.home.ijkplayerm.PlayerActivity;
import com.solderio.home.tools.Helper;
import com.solderio.home.tools.SaveMediaFile;
import com.solderio.home.tools.TimeUtils;
import com.solderio.home.tools.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.DragSortListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSLVAdapter extends BaseAdapter {
	/**
	 * These codes share numbers across different uses. ADD and EDIT are the request codes that
	 * onDSLVResult tests. SUBTITLE, TEXT, MATERIAL, MUSIC, VIDEOMP4 and VIDEOMP4_ADD are the
	 * result codes it switches on, and the first five are also the stored block types that
	 * getItemViewType returns. A VIDEOMP4_ADD result is stored as a VIDEOMP4 block with isRecord
	 * false. UPLOAD_SUCCESS and UPLOAD_FAIL are the message codes that handler treats as upload
	 * replies.
	 */
	public static final int ADD = 0;
	public static final int CANCEL = 3;
	public static final int EDIT = 1;
	public static final int MATERIAL = 2;
	public static final int MUSIC = 4;
	public static final int SUBTITLE = 0;
	public static final int TEXT = 1;
	public static final int UPLOAD_FAIL = 1112;
	public static final int UPLOAD_SUCCESS = 1111;
	public static final int VIDEOMP4 = 5;
	public static final int VIDEOMP4_ADD = 6;

	/**
	 * Cast to Activity for dialogs, fragment managers, startActivity, startActivityForResult and
	 * finish, so it must be an Activity for any of those paths to work.
	 */
	private Context context;
	/**
	 * footerView is the footer shown while the list has blocks, and defaultFooterView is the one
	 * shown while it is empty. Every add method first removes and nulls the other variant, so the
	 * pair works as a single slot. remove and onDSLVResult test these fields to decide when to
	 * swap.
	 */
	private View footerView;
	private View defaultFooterView;
	private LinearLayout ll_selected_custom_table;
	private LinearLayout ll_selected_share_teacher_user;
	private LinearLayout selector_class_ll, selector_people_ll,
			selector_task_biaoqian_ll;
	private TextView tv_custom_table_title, tv_selector_class, tv_class_name,
			tv_table_tips, tv_biaoqain_name, tv_share_teacher_user_title,
			tv_custom_tips;
	private TextView mTv_receiver;
	/**
	 * Backing list in display order, which is also the order toHtml renders. The handler rewrites
	 * entries in place after uploads, and the worker threads read it from their own threads when
	 * they build requests.
	 */
	private List<TextAndImage> list;
	private DragSortListView listView;
	/**
	 * One player serves all audio blocks and is null when none is loaded. play creates it.
	 * playStop, completion, deleting the playing block and onDestroy release it and set it back to
	 * null, which is how play knows to build a new one.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * The class-selection popup, rebuilt on every showPopupClass call.
	 */
	private PopupWindow popupWindowType;
	private AppHandler handlerClassAndProject;
	/**
	 * True while the class popup is open. classClick sets it after showing the popup, and the
	 * popup's dismiss listener clears it, so a second tap on the selector closes the popup instead
	 * of opening another.
	 */
	private boolean isShow;

	/**
	 * Reply target for uploads and for most save and publish requests. The field is static, so all
	 * instances share one slot. Each constructor's initHandler replaces it with a handler bound to
	 * that newest instance's list and flags.
	 */
	private static Handler handler;
	/**
	 * A single worker thread runs the image compress-and-upload jobs one at a time, in submission
	 * order. onDestroy shuts it down, and the executor rejects any job submitted after that.
	 */
	private ExecutorService service = Executors.newSingleThreadExecutor();

	/**
	 * isNotData records that the class list request came back empty, which switches classClick
	 * from the loading toast to the no-class dialog. isShowShare and isShowShareStu drive footer
	 * checkbox visibility. isShare and isShareToStudent mirror the checkboxes and are read when
	 * requests are built. isDraft2Publish makes the handler branches that test it call
	 * publishDraft instead of closing the screen.
	 */
	private boolean isNotData, isShowShare, isShowShareStu, isHabitTaskUiShow,
			isShare, isShareToStudent, isDraft2Publish = false;
	/**
	 * A worker thread sets this just before it may wait for uploads. The UPLOAD_SUCCESS branch
	 * looks for a worker to notify only while this is true, and clears it once no block has a
	 * local path left.
	 */
	private boolean waitting4Save = false;
	/**
	 * Passed to every add dialog together with the current image count from getImageNum.
	 */
	private int imageMaxNum = 30;

	/**
	 * share1 and cb_share_to_student live in the empty-list footer; share2 and
	 * cb_share_to_student2 live in the non-empty footer. Each keeps pointing at its last footer's
	 * view until that variant is built again, so the setters test the footer fields before
	 * touching them.
	 */
	private CheckBox share1, share2, cb_share_to_student,
			cb_share_to_student2;

	/**
	 * Draft id. publish2Bbs and publish2AddActiveDocument store it here so the handler branches
	 * that call ApiClient.publishDraft can pass it once the save reply arrives.
	 */
	private String did;
	/**
	 * When true, a finished draft save opens MyDraftListActivity before the host activity
	 * finishes.
	 */
	private boolean toMyDrafList = true;
	/**
	 * There is one field per worker kind. The field holds the running thread, is the monitor that
	 * thread waits on, and marks the thread for the UPLOAD_SUCCESS branch. That branch notifies
	 * the first non-null field in a fixed order and then sets it to null.
	 */
	private Change2Bbs change2Bbs;
	private Save2Bbs save2Bbs;
	private Publish2Bbs publish2Bbs;
	private Publish2Art publish2Art;
	private Publish2AddActiveDocument publish2AddActiveDocument;
	private save2BabyAtNursery save2BabyAtNursery;
	private Publish2BabyAtNursert publish2BabyAtNursert;
	private change2BabyAtNursery change2BabyAtNursery;
	/**
	 * Progress dialog created by showDialog; dismissDialog dismisses it only while it is shown and
	 * resumed.
	 */
	private DialogFragment progressDialog;
	/**
	 * Reply target used only when save2BabyAtNursery updates an existing draft (draftId above
	 * zero); new drafts reply to handler instead.
	 */
	private AppHandler handlerUpdataDraftNursety;

	/**
	 * Selects the footer variant. The three BabyAtNursery names select variant 3,
	 * ArtPublishActivityNew selects variant 2, and any other value, including the empty default,
	 * selects the basic footer. ArtPublishActivityNew also changes how class selection treats the
	 * share checkboxes.
	 */
	private String activityName = "";
	/**
	 * The two lists are kept index-aligned: mClassStrList.get(i) is the name of mClassList.get(i),
	 * with the no-class entry at index 0. The popup maps a tapped row back to a class by that
	 * index.
	 */
	private List<Classz> mClassList = new ArrayList<Classz>();
	private List<String> mClassStrList = new ArrayList<String>();
	/**
	 * Null means no class is chosen, either initially or after the no-class row is picked; the
	 * people selector receives it as it is.
	 */
	private Classz mClassSelected = null;
	/**
	 * Current selections, shown in the footers and handed to the matching click listeners. The tag
	 * bean also goes into several requests. A non-empty getNewId on it makes the handler post an
	 * EventCustom update after a successful publish.
	 */
	private SelectorCustomTableBean mSelectorCustomTableBean = new SelectorCustomTableBean();
	private ContactGroupKindergarten.DataBean mSelectorTeacherBean = new ContactGroupKindergarten.DataBean();
	private DigitalTagBean mSelectorBiaoQianBean = new DigitalTagBean();
	/**
	 * Receiver text is kept outside the view so that addFooterView2 can restore it when it builds
	 * a fresh footer.
	 */
	private String mTv_receiver_text = "";
	/**
	 * Visibility choices remembered for footers built later. The variant 2 builders read the class
	 * and custom flags only for ArtPublishActivityNew, while both variant 2 and variant 3 builders
	 * read the tag flag.
	 */
	private boolean selectorClassVisible = true;
	private boolean selectorCustomeVisible=true;
	private boolean selectorBiaoQianVisible = true;
	/**
	 * Activity id stored by both publish2Art overloads.
	 */
	private String mAid = "";

	/**
	 * Leaves activityName empty, so the basic footer variants are used.
	 */
	public DSLVAdapter(Context context) {
		super();
		this.context = context;
		this.list = new ArrayList<TextAndImage>();
		// Every constructor ends here, building the three handlers and replacing the shared static
		// one.
		initHandler();
	}

	public DSLVAdapter(Context context, String activityName) {
		super();
		this.context = context;
		this.list = new ArrayList<TextAndImage>();
		this.activityName = activityName;
		initHandler();
	}

	/**
	 * Keeps the caller's list object rather than a copy, so changes made here, including the clear
	 * in setData, are seen by the caller.
	 */
	public DSLVAdapter(Context context, List<TextAndImage> list) {
		super();
		this.context = context;
		this.list = list;
		initHandler();
	}

	/**
	 * The handler calls this listener on publish success without a null check, so it must be set
	 * before any publish starts.
	 */
	public void setOnDSLVListener(OnDSLVListener onDSLVListener) {
		this.onDSLVListener = onDSLVListener;
	}

	public void setToMyDrafList(boolean toMyDrafList) {
		this.toMyDrafList = toMyDrafList;
	}

	/**
	 * Shows the shared progress dialog through DialogFragmentManager. Any exception, such as one
	 * caused by a non-Activity context, is logged, and the field keeps its previous value.
	 */
	public void showDialog() {
		try {
			progressDialog = DialogFragmentManager.showDialog((Activity)context,
					DialogFragmentManager.progressDialogTag, R.string.post);
		} catch (Exception e) {
			Debug.e("DSLVAdapter", progressDialog+"开启失败");
		}

	}

	/**
	 * Dismisses only a dialog that is visible and resumed. It allows state loss so that a late
	 * reply does not throw after the host has saved its state. The progressDialogOff EventBus
	 * event is posted after the check, whether or not a dialog was dismissed.
	 */
	private void dismissDialog() {
		try {
			if (progressDialog != null && !progressDialog.isHidden()
					&& progressDialog.isResumed()) {
				progressDialog.dismissAllowingStateLoss();
			}
			ClickEventBean clickEventBean = new ClickEventBean(AppContext.appContext, null, "progressDialogOff");
			EventBus.getDefault().post(clickEventBean);
		} catch (Exception e) {
			Debug.e("DSLVAdapter", progressDialog+"关闭失败");
		}

	}

	/**
	 * Builds the three reply handlers. Each override handles its own codes and then passes the
	 * message on to AppHandler.dispatchMessage, so the base handling still runs after these
	 * branches.
	 */
	private void initHandler() {
		// Receives replies only from updating an existing nursery draft.
		handlerUpdataDraftNursety = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Update reply. If isDraft2Publish is set, the flag is cleared and the draft
                    // did is published through the shared handler. Otherwise the reply text is
                    // toasted, the draft list is opened when toMyDrafList is true, and the host
                    // activity finishes.
                    case 269484032:
                        if (isDraft2Publish) {
                            isDraft2Publish = false;
                            ApiClient.publishDraft(context, did, handler);
                        } else {
                            dismissDialog();
                            ToastUtils.show(context, msg.obj + "");
                            if (toMyDrafList) {
                                Intent it = new Intent(context, MyDraftListActivity.class);
                                context.startActivity(it);
                            }
                            ((Activity) context).finish();
                        }
                        break;

                    // Update failure: closes the progress dialog and toasts the server text.
                    case 269484033:
                        dismissDialog();
                        ToastUitl.showShort(msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

		// Receives the class list request that the variant 2 footers send.
		handlerClassAndProject = new AppHandler(context) {

			@Override
			public void dispatchMessage(Message msg) {
				switch (msg.what) {
				case 269484032:
					boolean isInteger = msg.obj instanceof Integer;

					break;

				// Class list reply. Both lists are rebuilt from scratch, so repeated footer builds
				// do not duplicate entries. A reply object of any other type leaves the old lists
				// untouched.
				case 269553937:
					if (msg.obj instanceof ClassList) {
						mClassList.clear();
						mClassStrList.clear();
						// No-class entry with id -1 and an empty user list. It sits at index 0 so
						// that name and class indices line up for the popup.
						Classz classz0 = new Classz(-1, "不选择班级");
						classz0.setUserList(new ArrayList<>());
						mClassList.add(classz0);
						mClassList.addAll(((ClassList) msg.obj).getList());
						for (Classz classz : mClassList) {
							mClassStrList.add(classz.getClassName());
						}
					}
					break;

				case 285217025:
					ToastUitl.showShort(msg.obj + "");
					break;

				// The server reported no data; from then on classClick shows the no-class dialog
				// instead of the loading toast.
				case 285212672:
					isNotData = true;
					break;

				case 269484033:
					ToastUitl.showShort(msg.obj + "");
					break;

				default:
					break;
				}
				super.dispatchMessage(msg);
			}
		};
		// Main reply handler for upload results, publish and edit results, and draft save results.
		handler = new AppHandler(context) {

            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // Upload reply. The JSON holds defaultPaths, the local paths that were sent,
                    // and Data, the server values, paired by index.
                    case UPLOAD_SUCCESS:
                        Log.e("KKKKKKKKKKKKK",msg.obj + "");
                        try {
                            JSONObject jo = new JSONObject(msg.obj.toString());
                            JSONArray paths = jo.optJSONArray("defaultPaths");
                            JSONArray fileIds = jo.optJSONArray("Data");

                            // Matches each block to the reply by its type and current local path.
                            // Example: an image block with imageUrl "/sdcard/a.jpg" and a reply
                            // with defaultPaths ["/sdcard/a.jpg"] and Data ["X"] gets imageUrl "X"
                            // and a cleared failure flag. With Data [""] it keeps its path and is
                            // flagged failed. Blocks whose path is not in the reply are untouched,
                            // so a reply for one file does not disturb the others.
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < paths.length(); j++) {
                                    if (list.get(i).getType() == 2) {
                                        if (list.get(i).getImageUrl() != null
                                                && list.get(i).getImageUrl().equals(paths.get(j).toString())) {
                                            // An empty server value leaves the local path in
                                            // place. The block therefore still counts as pending,
                                            // and a waiting save stays parked until a retry
                                            // succeeds.
                                            if (!fileIds.get(j).toString().isEmpty()) {
                                                list.get(i).setImageUrl(fileIds.get(j).toString());
                                                list.get(i).setUploadFailed(false);
                                            } else {
                                                list.get(i).setUploadFailed(true);
                                            }
                                        }
                                    } else if (list.get(i).getType() == 4) {
                                        if (list.get(i).getAudioUrl() != null
                                                && list.get(i).getAudioUrl().equals(paths.get(j).toString())) {
                                            if (!fileIds.get(j).toString().isEmpty()) {
                                                list.get(i).setAudioUrl(fileIds.get(j).toString());
                                                Log.e("KKKKKKKKKKKKK",fileIds.get(j).toString());

                                                list.get(i).setUploadFailed(false);
                                            } else {
                                                list.get(i).setUploadFailed(true);
                                            }
                                        }
                                    } else if (list.get(i).getType() == 5) {
                                        if (list.get(i).getVideoUrl() != null
                                                && list.get(i).getVideoUrl().equals(paths.get(j).toString())) {
                                            if (!fileIds.get(j).toString().isEmpty()) {
                                                list.get(i).setVideoUrl(fileIds.get(j).toString());
                                                list.get(i).setUploadFailed(false);
                                            } else {
                                                list.get(i).setUploadFailed(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // Redraws so that thumbnails and failure markers reflect the new
                            // paths.
                            notifyDataSetChanged();

                            // Only while a worker is waiting: checks for any image, audio or video
                            // block whose URL is still local, meaning it starts neither with
                            // "/Upload" nor with "http".
                            if (waitting4Save) {
                                boolean flag = false;
                                for (int i = 0; i < list.size(); i++) {
                                    if ((list.get(i).getType() == 2
                                            && !list.get(i).getImageUrl().startsWith("/Upload")
                                            && !list.get(i).getImageUrl().startsWith("http"))
                                            || (list.get(i).getType() == 4
                                            && !list.get(i).getAudioUrl().startsWith("/Upload")
                                            && !list.get(i).getAudioUrl().startsWith("http"))
                                            || (list.get(i).getType() == 5
                                            && !list.get(i).getVideoUrl().startsWith("/Upload")

                                            && !list.get(i).getVideoUrl().startsWith("http"))) {
                                        flag = true;
                                        break;
                                    }
                                }
                                // With all media uploaded, exactly one worker is woken: the first
                                // non-null field in the order below.
                                if (!flag) {
                                    waitting4Save = false;
                                    if (save2Bbs != null) {
                                        // notify must be called while holding the worker's
                                        // monitor. Setting the field to null marks that worker as
                                        // released, so the next reply moves on down the chain.
                                        synchronized (save2Bbs) {
                                            save2Bbs.notify();
                                            save2Bbs = null;
                                        }
                                    } else if (publish2Bbs != null) {
                                        synchronized (publish2Bbs) {
                                            publish2Bbs.notify();
                                            publish2Bbs = null;
                                        }
                                    } else if (change2Bbs != null) {
                                        synchronized (change2Bbs) {
                                            change2Bbs.notify();
                                            change2Bbs = null;
                                        }
                                    } else if (save2BabyAtNursery != null) {
                                        synchronized (save2BabyAtNursery) {
                                            save2BabyAtNursery.notify();
                                            save2BabyAtNursery = null;
                                        }
                                    } else if (publish2BabyAtNursert != null) {
                                        synchronized (publish2BabyAtNursert) {
                                            publish2BabyAtNursert.notify();
                                            publish2BabyAtNursert = null;
                                        }
                                    } else if (publish2AddActiveDocument != null) {
                                        synchronized (publish2AddActiveDocument) {
                                            publish2AddActiveDocument.notify();
                                            publish2AddActiveDocument = null;
                                        }
                                    } else if (publish2Art != null) {
                                        synchronized (publish2Art) {
                                            publish2Art.notify();
                                            publish2Art = null;
                                        }
                                    } else if (change2BabyAtNursery != null) {
                                        synchronized (change2BabyAtNursery) {
                                            change2BabyAtNursery.notify();
                                            change2BabyAtNursery = null;
                                        }
                                    }
                                }
                            } else {
                                // With no worker waiting, the reply only closes the progress
                                // dialog, such as the one a retry tap shows.
                                dismissDialog();
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged. Blocks keep their paths, and any
                            // waiting worker stays parked.
                            Debug.e("DSLVAdapter", "JSONException序列化失败");
                        }
                        break;

                    // Upload failure: closes the dialog, shows a toast, and flags every block
                    // whose path appears in defaultPaths. Paths are not replaced and no worker is
                    // notified, so a waiting save resumes only after a later successful upload.
                    case UPLOAD_FAIL:
                        dismissDialog();
                        ToastUtils.show(context, "上传失败");
                        try {
                            JSONObject jo = new JSONObject(msg.obj.toString());
                            JSONArray paths = jo.optJSONArray("defaultPaths");
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < paths.length(); j++) {
                                    String uploadFail = paths.getString(j);

                                    if (list.get(i).getType() == 2
                                            && list.get(i).getImageUrl() != null
                                            && list.get(i).getImageUrl().equals(uploadFail)) {
                                        list.get(i).setUploadFailed(true);
                                    } else if (list.get(i).getType() == 4
                                            && list.get(i).getAudioUrl() != null
                                            && list.get(i).getAudioUrl().equals(uploadFail)) {
                                        list.get(i).setUploadFailed(true);
                                    } else if (list.get(i).getType() == 5
                                            && list.get(i).getVideoUrl() != null
                                            && list.get(i).getVideoUrl().equals(uploadFail)) {
                                        list.get(i).setUploadFailed(true);
                                    }
                                }

                            }
                            notifyDataSetChanged();
                        } catch (JSONException e) {
                            Debug.e("DSLVAdapter", "JSONException上传失败");
                        }
                        break;

                    // Publish or edit success. A tag with a non-empty new id posts an EventCustom
                    // update for module 1. The toast wording depends on whether the host is
                    // BbsChangeActivity or the last Publish2Art construction set isEdit. The
                    // publish listener is then called.
                    case 269484032:
                        if (!mSelectorBiaoQianBean.getNewId().equals("")) {
                            new EventCustom().Builder().setModluId(1)
                                    .setUpdataTimeTasks(true).eventPost();
                        }
                        dismissDialog();
                        if (((context instanceof BbsChangeActivity) || isEdit)) {
                            ToastUtils.show(context, "修改成功");
                        } else {
                            ToastUtils.show(context, "发布成功");
                        }
                        // onDSLVListener is called here without a null check, so setOnDSLVListener
                        // must have run before any publish reply arrives.
                        onDSLVListener.setOnPublish();

                        break;

                    // Success reply for active documents. It does the same tag event and listener
                    // call as the branch above, but shows no toast.
                    case 303038464:
                        Debug.e("ADDACTIVEDOCUMENT", "AppContext.ACTIVEDOCUMENT_SUCCESS" + "jieshoudao ");
                        if (!mSelectorBiaoQianBean.getNewId().equals("")) {
                            new EventCustom().Builder().setModluId(1)
                                    .setUpdataTimeTasks(true).eventPost();
                        }
                        dismissDialog();

                        onDSLVListener.setOnPublish();
                        break;

                    // Failure: shows the server text, or the fixed fallback when that text is null
                    // or blank.
                    case 269484033:
                        dismissDialog();
                        String s = (String) msg.obj;
                        ToastUtils.show(context, StringUtils.isBlank(s) ? "发布失败" : s);
                        break;

                    // Draft save success. If a publish is waiting on this save (isDraft2Publish),
                    // the flag is cleared and the saved draft did is published next through this
                    // same handler. Otherwise the reply is toasted, the draft list is opened when
                    // toMyDrafList is true, and the host finishes.
                    case 269553920:
                        if (isDraft2Publish) {
                            isDraft2Publish = false;
                            ApiClient.publishDraft(context, did, handler);
                        } else {

                            dismissDialog();
                            ToastUtils.show(context, msg.obj + "");
                            if (toMyDrafList) {
                                Intent it = new Intent(context, MyDraftListActivity.class);
                                context.startActivity(it);
                            }
                            ((Activity) context).finish();
                        }
                        break;

                    // Draft save failure: closes the dialog and toasts the reply.
                    case 269553921:
                        dismissDialog();
                        ToastUtils.show(context, msg.obj + "");
                        break;
                }
                super.dispatchMessage(msg);
            }
        };

	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Ids are positions, so a block's id changes whenever blocks above it move.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public TextAndImage getItem(int position) {
		return list.get(position);
	}

	/**
	 * Copies into the existing list object instead of replacing it, which keeps the reference that
	 * getData returned, or that the list constructor received, pointing at the current blocks.
	 */
	public void setData(List<TextAndImage> list) {
		this.list.clear();
		this.list.addAll(list);

		notifyDataSetChanged();
	}

	/**
	 * Returns the live list. Changes made through it do not call notifyDataSetChanged.
	 */
	public List<TextAndImage> getData() {
		return this.list;
	}

	/**
	 * Positions past the last index append. Example with 3 blocks: position 1 inserts before the
	 * second block, while positions 3 and 7 append. With an empty list, position 0 fails the test
	 * and appends, which gives the same result.
	 */
	public void insert(TextAndImage item, int position) {
		if (position <= this.list.size() - 1) {
			list.add(position, item);
			notifyDataSetChanged();
		} else {
			list.add(item);
			notifyDataSetChanged();
		}

	}

	/**
	 * Replaces the block in place. position must be an existing index, or List.set throws.
	 */
	public void set(TextAndImage item, int position) {
		list.set(position, item);
		notifyDataSetChanged();
	}

	/**
	 * Removing the last block swaps in the empty-list footer variant that matches activityName,
	 * but only if that footer is not already attached. The non-empty footer is detached inside
	 * those add methods.
	 */
	public void remove(int position) {
		list.remove(position);

		if (getCount() == 0&&defaultFooterView == null) {
			if(activityName.equals("BabyAtNurseryPulishActivity")||activityName.equals("BabyAtNurseryPulishActivityChangeNew")||activityName.equals("BabyAtNurseryPulishActivityNoChangeNew")){
				addDefaultFooterView3();
			}else if(activityName.equals("ArtPublishActivityNew")){
				addDefaultFooterView2();
			}else{
				addDefaultFooterView();
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * ListView requires every getItemViewType result to be below this count, so every stored block
	 * type must stay within 0 to 6.
	 */
	@Override
	public int getViewTypeCount() {
		return 7;
	}

	/**
	 * The view type is the block type itself, so subtitle, text, image, audio and video blocks
	 * each recycle their own row layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return list.get(position).getType();
	}

	/**
	 * Must be called before any footer method, because they all add to or remove from this list
	 * view. It also routes swipe removal and drag drops back into the adapter.
	 */
	public void setListView(DragSortListView listView) {
        	this.listView=listView;
        	listView.setDragSortListener(new DragSortListener() {

            @Override
            public void remove(int which) {
                // Swipe removal and listView.removeItem both end here, so the footer swapping in
                // remove applies to both.
                DSLVAdapter.this.remove(which);
            }

            // Moves a block by removing it and inserting it again. Example: blocks A, B, C with
            // from 0 and to 2: removing A gives B, C, and inserting at 2 appends, giving B, C, A.
            // remove cannot empty the list here, because with a single block from and to are both
            // 0.
            @Override
            public void drop(int from, int to) {
                if (from != to) {
                    TextAndImage item = getItem(from);
                    remove(from);
                    insert(item, to);
                }
            }

            // Intermediate drag positions are ignored; only the final drop changes the list.
            @Override
            public void drag(int from, int to) {
            }

        });
        listView.setDragEnabled(true);
	}

	/**
	 * Basic non-empty footer with an add button plus the share and share-to-student checkboxes. It
	 * detaches the empty-list footer first.
	 */
	public void addFooterView() {
		if(defaultFooterView!=null){
			listView.removeFooterView(defaultFooterView);
			defaultFooterView = null;
		}
		// Reuses an already inflated footer, so the listeners and checkbox states are applied
		// again to the same views.
		if (footerView == null)
			footerView = LayoutInflater.from(context).inflate(
					R.layout.dslv_footer, null);
		ImageView iv_add = (ImageView) footerView.findViewById(R.id.iv_add);
		// The add dialog gets position getCount, so its result appends a block at the end; row add
		// buttons pass their own position instead. canUploadMp3 and canUploadMp4 keep video and
		// the other media types mutually exclusive.
		iv_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setAudioType("mp3");
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});
		// Each checkbox is set from its stored flag and then given a listener that writes the flag
		// back, so the flag and the box stay equal while the footer is shown.
		share2 = (CheckBox) footerView.findViewById(R.id.cb_share);
		cb_share_to_student2 = (CheckBox) footerView
				.findViewById(R.id.cb_share_to_student);
		cb_share_to_student2.setChecked(isShareToStudent);

		cb_share_to_student2
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;

					}
				});
		share2.setChecked(isShare);

		share2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isShare = isChecked;

			}
		});

		// isShowShare decides the visibility of both checkboxes here; setShowShare can change it
		// later for the attached footer.
		if (isShowShare) {
			share2.setVisibility(View.VISIBLE);
			cb_share_to_student2.setVisibility(View.VISIBLE);
		} else {
			share2.setVisibility(View.GONE);
			cb_share_to_student2.setVisibility(View.GONE);
		}

		listView.addFooterView(footerView);
	}

	/**
	 * Shown by classClick once the class list came back empty; its only button closes it.
	 */
	private void showNormalDialog() {
		final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
		normalDialog.setTitle("提示");
		normalDialog.setMessage("无所属班级，请联系管理员");
		normalDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		normalDialog.show();
	}

	/**
	 * Popup listing class names, with view_tv showing the chosen name. The row index is used
	 * directly as an index into mClassList, which relies on the two lists being index-aligned.
	 */
	private void showPopupClass(final View view_tv, final List<String> list) {
		View contentView = View.inflate(context, R.layout.layout_popup_spinner,
				null);
		ListView lv = (ListView) contentView.findViewById(R.id.listView_type);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.item_popup, R.id.tv_popup, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String str = list.get(position);
				((TextView) view_tv).setText(list.get(position));

				// The no-class row clears the class and the receiver text, then unchecks and locks
				// both share-to-student boxes, so share-to-student stays off until a real class is
				// picked.
				if (list.get(position).equals("不选择班级")) {
					mClassSelected = null;
					setTextTv_receiver("");
					if (cb_share_to_student != null) {
						cb_share_to_student.setChecked(false);
						cb_share_to_student.setClickable(false);
						cb_share_to_student.setFocusable(false);
						cb_share_to_student.setFocusableInTouchMode(false);
					}
					if (cb_share_to_student2 != null) {
						cb_share_to_student2.setChecked(false);
						cb_share_to_student2.setClickable(false);
						cb_share_to_student2.setFocusable(false);
						cb_share_to_student2.setFocusableInTouchMode(false);
					}
					isShareToStudent = false;

				} else {
					// Picking a real class clears the receiver text and unlocks the
					// share-to-student boxes. For ArtPublishActivityNew the boxes are checked and
					// hidden, instead of being left unchecked.
					setTextTv_receiver("");
					mClassSelected = mClassList.get(position);
					if (cb_share_to_student != null&&!activityName.equals("ArtPublishActivityNew")) {
						cb_share_to_student.setChecked(false);
						cb_share_to_student.setClickable(true);
						cb_share_to_student.setFocusable(true);
						cb_share_to_student.setFocusableInTouchMode(true);
						isShareToStudent = false;
					}else if(cb_share_to_student != null&&activityName.equals("ArtPublishActivityNew")){
						cb_share_to_student.setChecked(true);
						cb_share_to_student.setClickable(true);
						cb_share_to_student.setFocusable(true);
						cb_share_to_student.setFocusableInTouchMode(true);
						cb_share_to_student.setVisibility(View.GONE);
						isShareToStudent = false;

					}
					if (cb_share_to_student2 != null&&!activityName.equals("ArtPublishActivityNew")) {
						cb_share_to_student2.setChecked(false);
						cb_share_to_student2.setClickable(true);
						cb_share_to_student2.setFocusable(true);
						cb_share_to_student2.setFocusableInTouchMode(true);
						isShareToStudent = false;
					}else if(cb_share_to_student2 != null&&activityName.equals("ArtPublishActivityNew")){
						cb_share_to_student2.setVisibility(View.GONE);
						cb_share_to_student2.setChecked(true);
						cb_share_to_student2.setClickable(true);
						cb_share_to_student2.setFocusable(true);
						cb_share_to_student2.setFocusableInTouchMode(true);
						isShareToStudent = false;

					}

				}
				// Closing the popup also clears isShow through the dismiss listener set below.
				popupWindowType.dismiss();

			}
		});

		final LinearLayout llPopup = (LinearLayout) contentView
				.findViewById(R.id.ll_popup);

		// Grows the inner layout from zero to full size over 200 ms, pivoting on its top-left
		// corner, the ScaleAnimation default.
		ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);
		animation.setDuration(200);
		// Full-screen popup with a transparent background. The background drawable,
		// outside-touchable and focusable settings together let outside taps and the back key
		// dismiss it.
		popupWindowType = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		int color = context.getResources().getColor(R.color.transparent);
		ColorDrawable dw = new ColorDrawable(color);
		popupWindowType.setBackgroundDrawable(dw);
		popupWindowType.setOutsideTouchable(true);
		popupWindowType.setFocusable(true);
		popupWindowType.showAtLocation(view_tv, Gravity.NO_GRAVITY, 0, 0);
		popupWindowType.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				isShow = false;
			}
		});
		llPopup.startAnimation(animation);
	}

	/**
	 * Toggle: a second tap while the popup is showing closes it. An empty class list shows the
	 * no-class dialog once the server reports no data, and the loading toast before that.
	 */
	public void classClick(final View view, TextView view_tv) {

		if ((mClassList != null && mClassList.size() > 0)
				&& mClassStrList.size() > 0) {
			if (isShow && popupWindowType != null) {
				popupWindowType.dismiss();
				return;
			} else {
				showPopupClass(view_tv, mClassStrList);
				isShow = true;
			}
		} else if(mClassList==null||mClassList.isEmpty()){
			// mClassList starts non-null and is never reassigned in this class, so reaching this
			// branch means the list is empty. isNotData then chooses between the no-class dialog
			// and the loading toast.
			if(isNotData){
			  showNormalDialog();
			}else{
				cn.trinea.android.common.util.ToastUtils.show(context,
						R.string.loading);
			}
		}else if(mClassList.size()==0){
			showNormalDialog();
		}else{
			cn.trinea.android.common.util.ToastUtils.show(context,
					R.string.loading);
		}
	}

	/**
	 * Null when nothing, or the no-class row, was picked.
	 */
	public Classz getClassz() {
		return mClassSelected;
	}

	public void setClassz(Classz classz) {
		this.mClassSelected = classz;
	}

	public SelectorCustomTableBean getSelectorCustomTableBean() {
		return mSelectorCustomTableBean;
	}

	public void setSelectorCustomTableBean(
			SelectorCustomTableBean selectorTableBean) {
		this.mSelectorCustomTableBean = selectorTableBean;
	}

	public ContactGroupKindergarten.DataBean getSelectorTeacherBean() {
		return mSelectorTeacherBean;
	}

	public void setSelectorTeacherBean(
			ContactGroupKindergarten.DataBean mSelectorTeacherBean) {
		this.mSelectorTeacherBean = mSelectorTeacherBean;
	}

	public DigitalTagBean getSelectorBiaoQianBean() {
		return mSelectorBiaoQianBean;
	}

	public void setSelectorBiaoQianBean(DigitalTagBean mSelectorBiaoQianBean) {
		this.mSelectorBiaoQianBean = mSelectorBiaoQianBean;
	}

	public View getSelectorBiaoQianLL() {
		return selector_task_biaoqian_ll;
	}

	/**
	 * Shows or hides the class and receiver rows of the attached footer and remembers the choice.
	 * Variant 2 footers built later apply it for ArtPublishActivityNew.
	 */
	public void setClassView(int visiable) {
		if(selector_class_ll!=null){
			selector_class_ll.setVisibility(visiable);
		}
		if(selector_people_ll!=null){
			selector_people_ll.setVisibility(visiable);		
		}
		if(visiable==View.GONE){
			selectorClassVisible=false;
		}else{
			selectorClassVisible=true;
		}
		Debug.e("ArtPublishActivitysetClassView", visiable+"   "+selectorClassVisible);
	}
	/**
	 * Same pattern for the custom table row, whose remembered value is read by variant 2 footers
	 * for ArtPublishActivityNew.
	 */
	public void setCustomsView(int visiable) {
			if(ll_selected_custom_table!=null){
				ll_selected_custom_table.setVisibility(visiable);
			}
			if(visiable==View.GONE){
				selectorCustomeVisible=false;
			}else{
				selectorCustomeVisible=true;
			}
			Debug.e("ArtPublishActivitysetCustomsView", visiable+"   "+selectorCustomeVisible);
	}
	/**
	 * Same pattern for the tag row; both variant 2 and variant 3 footers apply the remembered
	 * value when built.
	 */
	public void setBiaoQainView(int visiable) {
			if(selector_task_biaoqian_ll!=null){
				selector_task_biaoqian_ll.setVisibility(visiable);
			}
			if(visiable==View.GONE){
				selectorBiaoQianVisible=false;
			}else{
				selectorBiaoQianVisible=true;
			}
	
			Debug.e("selectorBiaoQianVisible", visiable+"   "+selectorBiaoQianVisible);

	}
	/**
	 * Basic empty-list footer with an add button and share checkboxes, built after detaching the
	 * non-empty footer.
	 */
	public void addDefaultFooterView() {
		if(footerView!=null){
			listView.removeFooterView(footerView);
			footerView = null;
		}
		if (defaultFooterView == null) {
			defaultFooterView = LayoutInflater.from(context).inflate(
					R.layout.dslv_default_footer, null);
		}

		ImageView iv_add = (ImageView) defaultFooterView
				.findViewById(R.id.iv_add);
		iv_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.setAudioType("mp3");
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});
		share1 = (CheckBox) defaultFooterView.findViewById(R.id.cb_share);
		cb_share_to_student = (CheckBox) defaultFooterView
				.findViewById(R.id.cb_share_to_student);
		cb_share_to_student.setChecked(isShareToStudent);

		cb_share_to_student
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;

					}
				});

		share1.setChecked(isShare);
		share1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isShare = isChecked;

			}
		});

		if (isShowShare) {
			cb_share_to_student.setVisibility(View.VISIBLE);
			// Only this variant makes the share-to-student box non-focusable at build time;
			// setShareToStudent later sets its focusability to match the value it receives.
			cb_share_to_student.setFocusable(false);
			share1.setVisibility(View.VISIBLE);
		} else {
			cb_share_to_student.setVisibility(View.GONE);
			share1.setVisibility(View.GONE);
		}

		listView.addFooterView(defaultFooterView);
	}

	/**
	 * Stores the text so that footers built later can restore it, and updates the current receiver
	 * view if one exists.
	 */
	public void setTextTv_receiver(String text) {
		mTv_receiver_text = text;
		if (mTv_receiver != null) {
			mTv_receiver.setText(text);
		}
	}
	public void setTextClass(String text){
		if (tv_class_name != null) {
			tv_class_name.setText(text);
		}	
	}
	/**
	 * Passing false also removes the class row's click listener. Passing true later restores
	 * clickability only; the listener comes back only when a variant 2 footer is rebuilt.
	 */
	public void setTextClassClick(boolean clickable){
		if (tv_class_name != null) {
			tv_class_name.setClickable(clickable);
		}	
		if(selector_class_ll!=null){
			selector_class_ll.setClickable(clickable);
		}
		if(!clickable){
			if(selector_class_ll!=null){
				selector_class_ll.setOnClickListener(null);
			}
		}
	}
	/**
	 * Same as setTextClassClick, applied to the tag row and its listener.
	 */
	public void setTextShiGuangTagClick(boolean clickable){
		if (tv_biaoqain_name != null) {
			tv_biaoqain_name.setClickable(clickable);
		}	
		if(selector_task_biaoqian_ll!=null){
			selector_task_biaoqian_ll.setClickable(clickable);
		}
		if(!clickable){
			if(selector_task_biaoqian_ll!=null){
				selector_task_biaoqian_ll.setOnClickListener(null);
			}
		}
	}
	/**
	 * Same as setTextClassClick, applied to the receiver row and its listener.
	 */
	public void setTextTv_receiverClick(boolean clickable){
		if (mTv_receiver != null) {
			mTv_receiver.setClickable(clickable);
		}
		if(selector_people_ll!=null){
			selector_people_ll.setClickable(clickable);
		}
		if(!clickable){
			if(selector_people_ll!=null){
				selector_people_ll.setOnClickListener(null);
			}
			 
		}
	}
	public void setTextTv_text(String text) {
		if (tv_selector_class != null) {
			tv_selector_class.setText(text);
		}
	}
	/**
	 * Art footer for a non-empty list. Besides the add and share controls, it has class, receiver,
	 * custom table and tag selectors.
	 */
	public void addFooterView2() {
		// Each build requests the class list again; the reply rebuilds the popup lists through
		// handlerClassAndProject.
		ApiClient.GetPhysicalClassList(AppContext.appContext, handlerClassAndProject);
		if(defaultFooterView!=null){
			listView.removeFooterView(defaultFooterView);
			defaultFooterView = null;
		}
		if (footerView == null)
			footerView = LayoutInflater.from(context).inflate(
					R.layout.dslv_footer2, null);
		ImageView iv_add = (ImageView) footerView.findViewById(R.id.iv_add);

		selector_class_ll = (LinearLayout) footerView
				.findViewById(R.id.selector_class_ll);
		tv_class_name = (TextView) footerView.findViewById(R.id.tv_class_name);
		tv_selector_class = (TextView) footerView
				.findViewById(R.id.tv_selector_class);
		// Rebuilt views are filled from the remembered selections, so the chosen values survive a
		// footer swap.
		if (mClassSelected != null) {
			tv_class_name.setText("" + mClassSelected.getClassName());
		}
		selector_people_ll = (LinearLayout) footerView
				.findViewById(R.id.selector_people_ll);
		mTv_receiver = (TextView) footerView.findViewById(R.id.tv_receiver);

		ll_selected_custom_table = (LinearLayout) footerView
				.findViewById(R.id.ll_selected_custom_table);
		tv_custom_table_title = (TextView) footerView
				.findViewById(R.id.tv_custom_table_title);
		if (mSelectorCustomTableBean != null) {
			tv_custom_table_title.setText("" + mSelectorCustomTableBean
					.getBabyEvaluaTitle());
		}
		// Selector rows hand their current bean to the matching listener. The listener is called
		// without a null check, so it must be set before the row is tapped.
		ll_selected_custom_table.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorCustomTableClickListener
						.selectorCustomTableClick(mSelectorCustomTableBean);
			}
		});

		selector_task_biaoqian_ll = (LinearLayout) footerView
				.findViewById(R.id.selector_task_biaoqian_ll);
		tv_biaoqain_name = (TextView) footerView
				.findViewById(R.id.tv_biaoqain_name);
		tv_table_tips = (TextView) footerView.findViewById(R.id.tv_table_tips);
		tv_custom_tips = (TextView) footerView
				.findViewById(R.id.tv_custom_tips);
		if (mSelectorBiaoQianBean != null) {
			tv_biaoqain_name.setText("" + mSelectorBiaoQianBean.getName());
		}
		selector_task_biaoqian_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorBiaoQianClickListener
						.selectorBiaoQianClick(mSelectorBiaoQianBean);
			}
		});

		if (!mTv_receiver_text.equals("")) {
			mTv_receiver.setText(mTv_receiver_text);
		}
		// The people selector receives mClassSelected, which is null when no class, or the
		// no-class row, is chosen.
		selector_people_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorPeopleClickListener.selectorPeopleClick(mClassSelected);
			}
		});

		selector_class_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				classClick(view, tv_class_name);
			}
		});

		iv_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setAudioType("mp3");
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});

		share2 = (CheckBox) footerView.findViewById(R.id.cb_share);
		cb_share_to_student2 = (CheckBox) footerView
				.findViewById(R.id.cb_share_to_student);
		// This visibility is overwritten by the isShowShare block below, and for
		// ArtPublishActivityNew again after that. Only the checked state set from this flag
		// remains.
		if (isShareToStudent) {
			cb_share_to_student2.setVisibility(View.VISIBLE);
		} else {
			cb_share_to_student2.setVisibility(View.GONE);
		}
		cb_share_to_student2.setChecked(isShareToStudent);

		cb_share_to_student2
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;
					}
				});
		share2.setChecked(isShare);
		share2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isShare = isChecked;
			}
		});
		if (isShowShare) {
			share2.setVisibility(View.VISIBLE);
			cb_share_to_student2.setVisibility(View.VISIBLE);
		} else {
			share2.setVisibility(View.GONE);
			cb_share_to_student2.setVisibility(View.GONE);

		}
		// For ArtPublishActivityNew, the remembered class and custom-table choices are applied and
		// both share checkboxes are always hidden. Other screens just show the receiver row.
		if (activityName.equals("ArtPublishActivityNew")) {
			
			if(selectorClassVisible){
				selector_class_ll.setVisibility(View.VISIBLE);
				selector_people_ll.setVisibility(View.VISIBLE);
			}else{
				selector_class_ll.setVisibility(View.GONE);
				selector_people_ll.setVisibility(View.GONE);
			}
			if(selectorCustomeVisible){
				ll_selected_custom_table.setVisibility(View.VISIBLE);
			}else{
				ll_selected_custom_table.setVisibility(View.GONE);
			}
			share2.setVisibility(View.GONE);
			cb_share_to_student2.setVisibility(View.GONE);
			
		}else{
			if(selector_people_ll!=null){
				selector_people_ll.setVisibility(View.VISIBLE);
			}
		}
		// The tag row follows the choice remembered by setBiaoQainView.
		if(selectorBiaoQianVisible){
			selector_task_biaoqian_ll.setVisibility(View.VISIBLE);
		}else{
			selector_task_biaoqian_ll.setVisibility(View.GONE);
		}
		listView.addFooterView(footerView);
	}

	/**
	 * Nursery footer for a non-empty list. It has share-teacher, custom table and tag selectors,
	 * plus a share-to-student box whose visibility follows isShowShareStu rather than isShowShare.
	 */
	public void addFooterView3() {
		if(defaultFooterView!=null){
			listView.removeFooterView(defaultFooterView);
			defaultFooterView = null;
		}
		if (footerView == null)
			footerView = LayoutInflater.from(context).inflate(
					R.layout.dslv_footer3, null);
		ImageView iv_add = (ImageView) footerView.findViewById(R.id.iv_add);
		
		ll_selected_share_teacher_user = (LinearLayout) footerView
				.findViewById(R.id.ll_selected_share_teacher_user);
		tv_share_teacher_user_title = (TextView) footerView
				.findViewById(R.id.tv_share_teacher_user_title);

		ll_selected_custom_table = (LinearLayout) footerView
				.findViewById(R.id.ll_selected_custom_table);
		tv_custom_table_title = (TextView) footerView
				.findViewById(R.id.tv_custom_table_title);

		selector_task_biaoqian_ll = (LinearLayout) footerView
				.findViewById(R.id.selector_task_biaoqian_ll);
		tv_table_tips = (TextView) footerView.findViewById(R.id.tv_table_tips);
		tv_custom_tips = (TextView) footerView
				.findViewById(R.id.tv_custom_tips);
		tv_biaoqain_name = (TextView) footerView
				.findViewById(R.id.tv_biaoqain_name);
		if (mSelectorBiaoQianBean != null) {
			tv_biaoqain_name.setText("" + mSelectorBiaoQianBean.getName());
		}
		selector_task_biaoqian_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorBiaoQianClickListener
						.selectorBiaoQianClick(mSelectorBiaoQianBean);
			}
		});

		if (mSelectorCustomTableBean != null) {
			tv_custom_table_title.setText("" + mSelectorCustomTableBean
					.getBabyEvaluaTitle());
		}
		// Teacher row text: the count of chosen people when it is above zero, otherwise the
		// optional marker.
		if (mSelectorTeacherBean != null) {
			if (mSelectorTeacherBean.selectorPeopleNum > 0) {
				tv_share_teacher_user_title.setText("已选择"
						+ mSelectorTeacherBean.selectorPeopleNum + "人");
			} else {
				tv_share_teacher_user_title.setText("非必选");
			}

		}

		ll_selected_custom_table.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorCustomTableClickListener
						.selectorCustomTableClick(mSelectorCustomTableBean);
			}
		});

		ll_selected_share_teacher_user.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorShareTeacherClickListener
						.selectorShareTeacherClick(mSelectorTeacherBean);
			}
		});

		iv_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setAudioType("mp3");
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});

		cb_share_to_student2 = (CheckBox) footerView
				.findViewById(R.id.cb_share_to_student);
		cb_share_to_student2.setChecked(isShareToStudent);

		cb_share_to_student2
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;
					}
				});

		// In this variant isShowShare controls the share-teacher row, not a checkbox.
		if (isShowShare) {
			ll_selected_share_teacher_user.setVisibility(View.VISIBLE);
		} else {
			ll_selected_share_teacher_user.setVisibility(View.GONE);
		}
		if (isShowShareStu) {
			cb_share_to_student2.setVisibility(View.VISIBLE);
		} else {
			cb_share_to_student2.setVisibility(View.GONE);
		}
		if(selectorBiaoQianVisible){
			selector_task_biaoqian_ll.setVisibility(View.VISIBLE);
		}else{
			selector_task_biaoqian_ll.setVisibility(View.GONE);
		}
		listView.addFooterView(footerView);
	}

	/**
	 * Art footer for an empty list. It mirrors addFooterView2 but binds the empty-list checkboxes
	 * share1 and cb_share_to_student, and does not restore the receiver text.
	 */
	public void addDefaultFooterView2() {
		ApiClient.GetPhysicalClassList(AppContext.appContext, handlerClassAndProject);
		if(footerView!=null){
			listView.removeFooterView(footerView);
			footerView = null;
		}
		if (defaultFooterView == null) {
			defaultFooterView = LayoutInflater.from(context).inflate(
					R.layout.dslv_default_footer2, null);
		}
		ImageView iv_add = (ImageView) defaultFooterView
				.findViewById(R.id.iv_add);

		selector_class_ll = (LinearLayout) defaultFooterView
				.findViewById(R.id.selector_class_ll);
		tv_class_name = (TextView) defaultFooterView
				.findViewById(R.id.tv_class_name);
		tv_selector_class = (TextView) defaultFooterView
				.findViewById(R.id.tv_selector_class);
		mTv_receiver = (TextView) defaultFooterView
				.findViewById(R.id.tv_receiver);
		selector_people_ll = (LinearLayout) defaultFooterView
				.findViewById(R.id.selector_people_ll);
		ll_selected_custom_table = (LinearLayout) defaultFooterView
				.findViewById(R.id.ll_selected_custom_table);
		tv_custom_table_title = (TextView) defaultFooterView
				.findViewById(R.id.tv_custom_table_title);
		selector_task_biaoqian_ll = (LinearLayout) defaultFooterView
				.findViewById(R.id.selector_task_biaoqian_ll);
		tv_table_tips = (TextView) defaultFooterView
				.findViewById(R.id.tv_table_tips);
		tv_custom_tips = (TextView) defaultFooterView
				.findViewById(R.id.tv_custom_tips);
		tv_biaoqain_name = (TextView) defaultFooterView
				.findViewById(R.id.tv_biaoqain_name);
		if (mSelectorBiaoQianBean != null) {
			tv_biaoqain_name.setText("" + mSelectorBiaoQianBean.getName());
		}
		selector_task_biaoqian_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorBiaoQianClickListener
						.selectorBiaoQianClick(mSelectorBiaoQianBean);
			}
		});

		if (mSelectorCustomTableBean != null) {
			tv_custom_table_title.setText("" + mSelectorCustomTableBean
					.getBabyEvaluaTitle());
		}
		ll_selected_custom_table.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorCustomTableClickListener
						.selectorCustomTableClick(mSelectorCustomTableBean);
			}
		});

		selector_people_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorPeopleClickListener.selectorPeopleClick(mClassSelected);
			}
		});

		selector_class_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				classClick(view, tv_class_name);
			}
		});

		iv_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.setAudioType("mp3");
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});

		share1 = (CheckBox) defaultFooterView.findViewById(R.id.cb_share);
		cb_share_to_student = (CheckBox) defaultFooterView
				.findViewById(R.id.cb_share_to_student);
		cb_share_to_student.setChecked(isShareToStudent);
		// Shown here, then possibly hidden by the isShowShare and ArtPublishActivityNew blocks
		// below, which decide the final state.
		cb_share_to_student.setVisibility(View.VISIBLE);

		cb_share_to_student
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;
					}
				});
		share1.setChecked(isShare);
		share1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isShare = isChecked;
			}
		});
		if (isShowShare) {
			cb_share_to_student.setVisibility(View.VISIBLE);
			share1.setVisibility(View.VISIBLE);
		} else {
			cb_share_to_student.setVisibility(View.GONE);
			share1.setVisibility(View.GONE);
		}
		Debug.e("ArtPublishActivityNewactivityName", activityName + selectorClassVisible);
		if (activityName.equals("ArtPublishActivityNew")) {

			if(selectorClassVisible){
				selector_class_ll.setVisibility(View.VISIBLE);
				selector_people_ll.setVisibility(View.VISIBLE);
			}else{
				selector_class_ll.setVisibility(View.GONE);
				selector_people_ll.setVisibility(View.GONE);
			}
			if(selectorCustomeVisible){
				ll_selected_custom_table.setVisibility(View.VISIBLE);
			}else{
				ll_selected_custom_table.setVisibility(View.GONE);
			}
			cb_share_to_student.setVisibility(View.GONE);
			share1.setVisibility(View.GONE);

		}else{
			// Other screens show the receiver row even if setClassView hid it earlier.
			selector_people_ll.setVisibility(View.VISIBLE);
		}
		if(selectorBiaoQianVisible){
			selector_task_biaoqian_ll.setVisibility(View.VISIBLE);
		}else{
			selector_task_biaoqian_ll.setVisibility(View.GONE);
		}
		listView.addFooterView(defaultFooterView);
	}

	/**
	 * Nursery footer for an empty list. Its share-to-student box starts hidden; only
	 * setShowShareStu, or setShareToStudent with true, reveals it.
	 */
	public void addDefaultFooterView3() {
		if(footerView!=null){
			listView.removeFooterView(footerView);
			footerView = null;
		}
		if (defaultFooterView == null) {
			defaultFooterView = LayoutInflater.from(context).inflate(
					R.layout.dslv_default_footer3, null);
		}
		ImageView iv_add = (ImageView) defaultFooterView
				.findViewById(R.id.iv_add);

		ll_selected_share_teacher_user = (LinearLayout) defaultFooterView
				.findViewById(R.id.ll_selected_share_teacher_user);
		tv_share_teacher_user_title = (TextView) defaultFooterView
				.findViewById(R.id.tv_share_teacher_user_title);

		ll_selected_custom_table = (LinearLayout) defaultFooterView
				.findViewById(R.id.ll_selected_custom_table);
		tv_custom_table_title = (TextView) defaultFooterView
				.findViewById(R.id.tv_custom_table_title);

		selector_task_biaoqian_ll = (LinearLayout) defaultFooterView
				.findViewById(R.id.selector_task_biaoqian_ll);
		tv_table_tips = (TextView) defaultFooterView
				.findViewById(R.id.tv_table_tips);
		tv_custom_tips = (TextView) defaultFooterView
				.findViewById(R.id.tv_custom_tips);
		tv_biaoqain_name = (TextView) defaultFooterView
				.findViewById(R.id.tv_biaoqain_name);
		if (mSelectorBiaoQianBean != null) {
			tv_biaoqain_name.setText("" + mSelectorBiaoQianBean.getName());
		}
		selector_task_biaoqian_ll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorBiaoQianClickListener
						.selectorBiaoQianClick(mSelectorBiaoQianBean);
			}
		});

		if (mSelectorCustomTableBean != null) {
			tv_custom_table_title.setText("" + mSelectorCustomTableBean
					.getBabyEvaluaTitle());
		}
		if (mSelectorTeacherBean != null) {
			if (mSelectorTeacherBean.selectorPeopleNum > 0) {
				tv_share_teacher_user_title.setText("已选择"
						+ mSelectorTeacherBean.selectorPeopleNum + "人");
			} else {
				tv_share_teacher_user_title.setText("非必选");
			}

		}

		ll_selected_custom_table.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorCustomTableClickListener
						.selectorCustomTableClick(mSelectorCustomTableBean);
			}
		});

		ll_selected_share_teacher_user.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelectorShareTeacherClickListener
						.selectorShareTeacherClick(mSelectorTeacherBean);
			}
		});

		iv_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DSLVDialogFragment fragment = new DSLVDialogFragment();
				fragment.setImageNum(getImageNum());
				fragment.setImageMaxNum(imageMaxNum);
				fragment.setPosition(getCount());
				fragment.setCanUPMusicOrImage(canUploadMp3());
				fragment.setCanUPVideo(canUploadMp4());
				fragment.setAudioType("mp3");
				fragment.show(((Activity) context).getFragmentManager(), "");
			}
		});

		cb_share_to_student = (CheckBox) defaultFooterView
				.findViewById(R.id.cb_share_to_student);
		cb_share_to_student.setChecked(isShareToStudent);
		cb_share_to_student.setVisibility(View.GONE);

		cb_share_to_student
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						isShareToStudent = isChecked;
					}
				});

		if (isShowShare) {
			ll_selected_share_teacher_user.setVisibility(View.VISIBLE);
		} else {
			ll_selected_share_teacher_user.setVisibility(View.GONE);
		}
		if(selectorBiaoQianVisible){
			selector_task_biaoqian_ll.setVisibility(View.VISIBLE);
		}else{
			selector_task_biaoqian_ll.setVisibility(View.GONE);
		}
		listView.addFooterView(defaultFooterView);
	}

	/**
	 * These label setters update a footer view only if one is bound. With no footer built yet the
	 * text is dropped, unlike setTextTv_receiver, which keeps its text.
	 */
	public void setTextTv_custom_table(String text) {
		if (tv_custom_table_title != null) {
			tv_custom_table_title.setText(text);
		}
	}

	public void setTextTv_share_teacher(String text) {
		if (tv_share_teacher_user_title != null) {
			tv_share_teacher_user_title.setText(text);
		}
	}

	public void setTextTv_biaoqian(String text) {
		if (tv_biaoqain_name != null) {
			tv_biaoqain_name.setText(text);
		}
	}

	public void setTextTv_biaoqian_tip(String text) {
		if (tv_table_tips != null) {
			tv_table_tips.setText(text);
		}
	}

	public void setTextTv_biaoqian_biaoge_tip(String text) {
		if (tv_custom_tips != null) {
			tv_custom_tips.setText(text);
		}
	}

	/**
	 * Joins every block's HTML in list order, so dragging blocks reorders the output; an empty
	 * list yields an empty string. Workers call it after any upload wait, so media blocks render
	 * with the paths the upload replies wrote.
	 */
	public String toHtml() {
		String html = "";
		for (int i = 0; i < list.size(); i++) {
			html += list.get(i).TextAndImage2HTML();
		}
		return html;
	}

	/**
	 * Always returns false; no block is inspected.
	 */
	public boolean isAudioTitleEmpty() {

		return false;
	}

	/**
	 * Overrides BaseAdapter. Returns true for an empty list, or when any block other than audio
	 * and video has a toString that trims to nothing. Example: [text, audio] counts as empty if
	 * the text block trims to nothing, while [audio] alone does not. AdapterView also uses this
	 * result to decide whether to show its empty view.
	 */
	@Override
	public boolean isEmpty() {
		boolean blank = false;
		if(!list.isEmpty()){
			for (int i = 0; i < list.size(); i++) {
				if (!(list.get(i).getType() == 4 || list.get(i).getType() == 5)
						&& list.get(i).toString().trim().isEmpty()) {
					blank = true;
					break;
				}
			}
		}else{
			blank=true;
		}

		return blank;
	}

	public boolean isShowShare() {
		return isShowShare;
	}
	
	/**
	 * Updates the share controls of whichever footer is attached; footers built later also read
	 * the flag.
	 */
	public void setShowShare(boolean isShowShare) {
		this.isShowShare = isShowShare;

		if (footerView != null) {
			if (this.isShowShare) {
				if (share2 != null) {
					share2.setVisibility(View.VISIBLE);
				}
				if (ll_selected_share_teacher_user != null) {
					ll_selected_share_teacher_user.setVisibility(View.VISIBLE);
				}
				cb_share_to_student2.setVisibility(View.VISIBLE);
			} else {
				if (share2 != null) {
					share2.setVisibility(View.GONE);
				}
				if (ll_selected_share_teacher_user != null) {
					ll_selected_share_teacher_user.setVisibility(View.GONE);
				}
				cb_share_to_student2.setVisibility(View.GONE);

			}
		}
		if (defaultFooterView != null) {
			if (this.isShowShare) {
				cb_share_to_student.setVisibility(View.VISIBLE);
				if (share1 != null) {
					share1.setVisibility(View.VISIBLE);
				}
				if (ll_selected_share_teacher_user != null) {
					ll_selected_share_teacher_user.setVisibility(View.VISIBLE);
				}
			} else {
				cb_share_to_student.setVisibility(View.GONE);
				if (share1 != null) {
					share1.setVisibility(View.GONE);
				}
				if (ll_selected_share_teacher_user != null) {
					ll_selected_share_teacher_user.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * Shows or hides both share-to-student boxes. Among the builders, only the non-empty variant 3
	 * footer reads this flag when built.
	 */
	public void setShowShareStu(boolean isShowShareStu) {	
		this.isShowShareStu = isShowShareStu;	
		if(cb_share_to_student2!=null){
			cb_share_to_student2.setVisibility(this.isShowShareStu?View.VISIBLE:View.GONE);
		}
		if(cb_share_to_student!=null){
			cb_share_to_student.setVisibility(this.isShowShareStu?View.VISIBLE:View.GONE);
		}
		
	}
	
	/**
	 * Sets the three flags only. Views do not change until setShowShare, setShowShareStu or a
	 * footer build reads the flags.
	 */
	public void setShowHabitTaskUi(boolean isHabitTaskUiShow) {	
		this.isHabitTaskUiShow = isHabitTaskUiShow;	
		this.isShowShareStu=isHabitTaskUiShow;
		this.isShowShare=isHabitTaskUiShow;
	
	}

	public boolean isShare() {
		return isShare;
	}
	
	public boolean isShareToStudent() {
		return isShareToStudent;
	}

	/**
	 * Checking a box fires its listener, which writes the same value back into isShare.
	 */
	public void setShare(boolean isShare) {
		this.isShare = isShare;
		if (footerView != null) {
			if (share2 != null) {
				share2.setChecked(isShare);
			}
		}
		if (defaultFooterView != null) {
			if (share1 != null) {
				share1.setChecked(isShare);
			}
		}
	}

	/**
	 * Checks or unchecks the boxes of the attached footer and makes them focusable only when the
	 * value is true. When true, it also forces any bound box to be visible, even if the share
	 * controls are hidden.
	 */
	public void setShareToStudent(boolean isShareToStudent) {
		this.isShareToStudent = isShareToStudent;

		if (defaultFooterView != null) {

			cb_share_to_student.setChecked(isShareToStudent);
			cb_share_to_student.setFocusable(isShareToStudent);
		}
		if (footerView != null) {
			cb_share_to_student2.setChecked(isShareToStudent);
			 cb_share_to_student2.setFocusable(isShareToStudent);
		}
		if (cb_share_to_student != null && this.isShareToStudent) {
			cb_share_to_student.setChecked(true);
			cb_share_to_student.setVisibility(View.VISIBLE);

		}
		if (cb_share_to_student2 != null && this.isShareToStudent) {
			cb_share_to_student2.setVisibility(View.VISIBLE);
			cb_share_to_student2.setChecked(true);

		}
	}

	/**
	 * Pauses the player but keeps it, so a later play call resumes it. The first playing audio
	 * block is marked stopped so its icon switches back to play.
	 */
	public void onPause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType() == 4 && list.get(i).isPlaying()) {
					list.get(i).setPlaying(false);
					break;
				}
			}
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Releases the player and shuts down the image executor; the executor accepts no jobs after
	 * this.
	 */
	public void onDestroy() {
		
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer=null;
		}
		service.shutdown();
	}

	public void onResume() {

	}


	/**
	 * Audio and video blocks both go into this list under audio keys, in list order. Untitled
	 * blocks get a default name. FileId holds the block's file id as text, which the change
	 * workers compare against the prior ids to find removed files.
	 */
	private List<Map<String, String>> getAudioList() {
		List<Map<String, String>> audioList = new ArrayList<Map<String, String>>();
		for (TextAndImage item : list) {
			if (item.getType() == MUSIC) {
				Map<String, String> audioMap = new HashMap<String, String>();
				audioMap.put("audioPath", item.getAudioUrl());
				audioMap.put("audioName", (item.getTitle() == null || item
						.getTitle().isEmpty()) ? "未命名音频" : item.getTitle());
				audioMap.put("audioLength", item.getDuration() + "");
				audioMap.put("FileId", item.getFileId()+"");
				audioList.add(audioMap);
			} else if(item.getType()==VIDEOMP4){
				Map<String, String> audioMap = new HashMap<String, String>();
				audioMap.put("audioPath", item.getVideoUrl());
				audioMap.put("audioName", (item.getTitle() == null || item
						.getTitle().isEmpty()) ? "未命名视频" : item.getTitle());
				audioMap.put("audioLength", item.getDuration() + "");
				audioMap.put("FileId", item.getFileId()+"");
				audioList.add(audioMap);
			}
		}

		return audioList;
	}
	/**
	 * Covers the same blocks as getAudioList, but as FileBean objects: file type 3 for audio and 4
	 * for video, with the duration stored in fileSize. Blocks of other types get a FileBean that
	 * is discarded.
	 */
	private List<FileBean> getFilesList(){
		List<FileBean> filesList = new ArrayList<FileBean>();
		for (TextAndImage item : list) {
			FileBean fileBean=new FileBean();
			if (item.getType() == MUSIC) {
				fileBean.filePath = item.getAudioUrl();
				fileBean.fileName = (item.getTitle() == null || item
						.getTitle().isEmpty()) ? "未命名音频" : item.getTitle();
				fileBean.fileType = 3;
				fileBean.fileSize = item.getDuration();
				fileBean.fileId = item.getFileId()+"";
				filesList.add(fileBean);
			} else if(item.getType()==VIDEOMP4){
				fileBean.filePath = item.getVideoUrl();
				fileBean.fileName = (item.getTitle() == null || item
						.getTitle().isEmpty()) ? "未命名视频" : item.getTitle();
				fileBean.fileType = 4;
				fileBean.fileSize = item.getDuration();
				fileBean.fileId = item.getFileId()+"";
				filesList.add(fileBean);
			}
		}

		return filesList;
	}
	/**
	 * Includes video blocks only, under video keys.
	 */
	private List<Map<String, String>> getVideoList() {
		List<Map<String, String>> videoList = new ArrayList<Map<String, String>>();
		for (TextAndImage item : list) {
			if (item.getType() == VIDEOMP4) {
				Map<String, String> videoMap = new HashMap<String, String>();
				videoMap.put("videoPath", item.getVideoUrl());
				videoMap.put("videoName", (item.getTitle() == null || item
						.getTitle().isEmpty()) ? "未命名视频" : item.getTitle());
				videoMap.put("videoLength", item.getDuration() + "");
				
				videoList.add(videoMap);
			}
		}
		return videoList;
	}
	/**
	 * True while an image, audio or video item still has a local path. Empty URLs and URLs
	 * starting with "/Upload" or "http" count as uploaded.
	 */
	private boolean hasPendingUpload() {
		for (int i = 0; i < list.size(); i++) {
			TextAndImage item = list.get(i);
			// Only image, audio and video blocks have a URL to check. Subtitle and text blocks map
			// to null and never count as pending.
			String url = item.getType() == MATERIAL ? item.getImageUrl()
					: item.getType() == MUSIC ? item.getAudioUrl()
							: item.getType() == VIDEOMP4 ? item.getVideoUrl() : null;
			if (url != null && !url.isEmpty() && !url.startsWith("/Upload")
					&& !url.startsWith("http")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts image blocks for the add dialog, which also receives imageMaxNum.
	 */
	private int getImageNum() {
		int residue = 0;
		if (list != null && list.size() > 0) {
			for (TextAndImage item : list) {
				if (item.getType() == MATERIAL) {
					residue++;
				}

			}
		}
		return residue;
	}

	/**
	 * Images are allowed until any video block exists; canUploadMp3 applies the same test to
	 * audio.
	 */
	public boolean canUploadImage() {
		boolean flag = true;
		if (list != null && list.size() > 0) {
			for (TextAndImage item : list) {
				if (item.getType() == VIDEOMP4) {
					flag = false;
				}
			}
		}
		return flag;
	}

	public boolean canUploadMp3() {
		boolean flag = true;
		if (list != null && list.size() > 0) {
			for (TextAndImage item : list) {
				if (item.getType() == VIDEOMP4) {
					flag = false;
				}
			}
		}
		return flag;
	}

	/**
	 * Video is allowed only while no image or audio block exists, so a post holds either a video
	 * or the other media types.
	 */
	public boolean canUploadMp4() {
		boolean flag = true;
		if (list != null && list.size() > 0) {
			for (TextAndImage item : list) {
				if (item.getType() == MATERIAL
						|| item.getType() == MUSIC) {
					flag = false;
				}
			}
		}
		return flag;
	}

	/**
	 * Starts a draft save for a board post. The field also serves as the monitor the thread may
	 * wait on.
	 */
	public void save2Bbs(AppContext context, String did, String title,
			int albumCategoryId, List<Integer> classIdList) {
		save2Bbs = new Save2Bbs(context, did, title, albumCategoryId,
				classIdList, mSelectorBiaoQianBean);
		save2Bbs.start();
	}
	/**
	 * Copies the chosen tag's new id into the draft before the thread starts, so tag changes made
	 * afterwards do not reach this save.
	 */
	public void save2BabyAtNursery(AppContext context, DraftAddBabyAtNursery mDraftAddBabyAtNursery) {
		mDraftAddBabyAtNursery.digitalTraceTagId = mSelectorBiaoQianBean.getNewId();
		save2BabyAtNursery = new save2BabyAtNursery(context, mDraftAddBabyAtNursery);
		save2BabyAtNursery.start();
	}

	/**
	 * id must parse as a decimal int; otherwise parseInt throws here, before any thread starts.
	 */
	public void change2BabyAtNursery(AppContext context, String growProjectName,
			String id, int isShare,List<String>defultFileId,CustomTableSaveBean customTableSaveBean) {
		change2BabyAtNursery = new change2BabyAtNursery(context,
				growProjectName, Integer.parseInt(id), isShare,defultFileId,customTableSaveBean,mSelectorBiaoQianBean);
		change2BabyAtNursery.start();
	}

	/**
	 * Starts publishing a nursery record. Which request is sent depends on which parts of the bean
	 * are set.
	 */
	public void publish2BabyAtNursery(AppContext context,BabyAtNursePostBean mBabyAtNursePostBean) {
		publish2BabyAtNursert = new Publish2BabyAtNursert(context,mBabyAtNursePostBean);
		publish2BabyAtNursert.start();
	}

	/**
	 * Stores did first, so that a draft publish triggered by the save reply can use it.
	 */
	public void publish2Bbs(AppContext context, String did, String title,
			String digitalTraceTagId, int albumCategoryId,
			List<Integer> classIdList) {
		this.did = did;
		publish2Bbs = new Publish2Bbs(context, did, title, digitalTraceTagId,
				albumCategoryId, classIdList);
		publish2Bbs.start();

	}

	/**
	 * Starts editing an existing board post. defultFileIdList holds the post's prior file ids for
	 * the deletion check.
	 */
	public void change2Bbs(AppContext context, int id, String title,
			DigitalTagBean mDigitalTagBean, int albumCategoryId,
			List<Integer> classIdList, List<String> deleteClassIdList,
			List<String> defultFileIdList) {
		change2Bbs = new Change2Bbs(context, id, title, mDigitalTagBean,
				albumCategoryId, classIdList, deleteClassIdList, defultFileIdList);
		change2Bbs.start();
	}

	/**
	 * Stores did as publish2Bbs does, then starts the active document publish.
	 */
	public void publish2AddActiveDocument(AppContext context, String did,
			String aid, String Title, String Contents, String activeDocTypeId) {
		this.did = did;
		publish2AddActiveDocument = new Publish2AddActiveDocument(context, did,
				aid, Title, Contents, activeDocTypeId);
		publish2AddActiveDocument.start();

	}

	/**
	 * Art edit or add with existing media. The thread's constructor copies isEdit to the adapter
	 * field, where the success toast reads it.
	 */
	public void publish2Art(AppContext context, String Title, String BaId,
			String activityId, List<AudioEntity> oldAudioAndVideo,
			List<File> imageList,boolean isEdit,String toClassName,CustomTableSaveBean customTableSaveBean) {
		this.mAid = activityId;	
		publish2Art = new Publish2Art(context, Title, BaId, activityId,
				 oldAudioAndVideo, imageList,isEdit,toClassName,customTableSaveBean,mSelectorBiaoQianBean);
		publish2Art.start();

	}

	/**
	 * Art add for several targets; this path always clears isEdit.
	 */
	public void publish2Art(AppContext context, ArrayList<String> idList,String classId,
			String title, String mAid, List<File> imageList,CustomTableSaveBean customTableSaveBean) {
		this.mAid = mAid;
		publish2Art = new Publish2Art(context, idList,classId, title, mAid,
				imageList, customTableSaveBean,mSelectorBiaoQianBean);
		publish2Art.start();
	}

	/**
	 * Called by handler after a successful publish or edit reply.
	 */
	public interface OnDSLVListener {
		public void setOnPublish();
	}

	private OnDSLVListener onDSLVListener;

	/**
	 * Draft save worker. It scans for media that is not yet uploaded, waits on its own monitor
	 * while hasPendingUpload is true, then sends the draft with the rendered HTML and the media
	 * list.
	 */
	private class Save2Bbs extends Thread {
		private AppContext mAppContext;
		private String did;
		private String title;
		private int mSelectedAlbumCategoryId;
		private List<Integer> mSelectedClassIdList;
		private DigitalTagBean mDigitalTagBean;

		public Save2Bbs(AppContext context, String did, String title,
				int selectedAlbumCategoryId, List<Integer> selectedClassIdList,
				DigitalTagBean digitalTag) {

			this.mAppContext = context;
			this.did = did;
			this.title = title;
			this.mSelectedAlbumCategoryId = selectedAlbumCategoryId;
			this.mSelectedClassIdList = selectedClassIdList;
			this.mDigitalTagBean = digitalTag;
		}

		@Override
		public void run() {
			// This scan treats only "/Upload" as uploaded, while hasPendingUpload also accepts
			// "http". Example: a block with an http URL sets flag here, but the recheck finds
			// nothing pending, so it clears waitting4Save and sends at once.
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getImageUrl() != null
						&& list.get(i).getType() == MATERIAL
								&& !list.get(i).getImageUrl().isEmpty() && !list
								.get(i).getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty() && !list
								.get(i).getVideoUrl().startsWith("/Upload"))) {
					flag = true;
					break;
				}
			}

			if (flag) {
				try {
					// The recheck runs while holding the monitor the handler notifies on, so an
					// upload that finished after the scan above is seen here and no wait starts.
					synchronized (save2Bbs) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							save2Bbs.wait();
						} else {
							waitting4Save = false;
						}

						// Sent after any wait, so toHtml and getAudioList read the server paths
						// written by the upload replies. A null or empty did is sent as an empty
						// string.
						ApiClient.saveDraft2Bbs(
								mAppContext,
								(did == null || did.isEmpty()) ? "" : did,
								"1",
								title,
								toHtml(),
								mSelectedAlbumCategoryId + "",
								mSelectedClassIdList,
								getAudioList(),
								mDigitalTagBean,
								handler);
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "保存草稿失败");
				}
			} else {
				ApiClient.saveDraft2Bbs(
						mAppContext,
						(did == null || did.isEmpty()) ? "" : did,
						"1",
						title,
						toHtml(),
						mSelectedAlbumCategoryId + "",
						mSelectedClassIdList,
						getAudioList(),
						mDigitalTagBean,
						handler);
			}

		}
	}

	/**
	 * Edit worker for a board post. Besides waiting for uploads, it works out which prior files
	 * were removed.
	 */
	private class Change2Bbs extends Thread {

		private AppContext mAppContext;
		private int id;
		private String title;
		private DigitalTagBean mDigitalTagBean;
		private int mSelectedAlbumCategoryId;
		private List<Integer> mSelectedClassIdList;
		private List<String> deleteClassIdList;
		private List<String> defultFileIdList;
		/**
		 * Filled during run; a thread object runs only once, so the list starts empty for each
		 * edit.
		 */
		private List<String> deleteFileIdList=new ArrayList<String>();

		public Change2Bbs(AppContext context, int id, String title,
				DigitalTagBean digitalTag, int selectedAlbumCategoryId,
				List<Integer> selectedClassIdList,
				List<String> deleteClassIdList,List<String> defultFileIdList) {
			this.mAppContext = context;
			this.id = id;
			this.title = title;
			this.mDigitalTagBean = digitalTag;
			this.mSelectedAlbumCategoryId = selectedAlbumCategoryId;
			this.mSelectedClassIdList = selectedClassIdList;
			this.deleteClassIdList = deleteClassIdList;
			this.defultFileIdList=defultFileIdList;

		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty() && !list
								.get(i).getVideoUrl().startsWith("/Upload"))) {
					flag = true;
					break;
				}
			}
			if (flag) {
				try {
					synchronized (change2Bbs) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							change2Bbs.wait();
						} else {
							waitting4Save = false;
						}
						List<Map<String, String>> audioList = getAudioList();
						Debug.e("postaudioList", audioList + "");
						// Deletion check: every prior id not found among the current FileId values
						// is deleted. Example: prior ids ["12","15"] and current FileIds
						// ["15","0"] give ["12"]. With no audio or video blocks left, all prior
						// ids are deleted.
						if (audioList.size() > 0) {
							if (defultFileIdList != null
									&& defultFileIdList.size() > 0) {
								for (int j = 0; j < defultFileIdList.size(); j++) {
									String listFileId = defultFileIdList.get(j);
									boolean isappend = false;
									for (Map<String, String> map : audioList) {
										String nowId = listFileId + "";
										String string = map
												.get("FileId");
										if (nowId.equals(string + "")) {
											isappend = true;
										}
									}
									if (!isappend) {
										deleteFileIdList.add(listFileId);
									}
								}
							}

						} else {
							if (defultFileIdList != null
									&& defultFileIdList.size() > 0) {
								for (int j = 0; j < defultFileIdList.size(); j++) {
									String listFileId = defultFileIdList.get(j);
									deleteFileIdList.add(listFileId);
								}
							}

						}

						ApiClientNew.ChangeBBSMessage(mAppContext,
								id,
								title,
								mDigitalTagBean,
								toHtml(),
								mSelectedAlbumCategoryId,
								mSelectedClassIdList,
								audioList,
								deleteClassIdList,
								deleteFileIdList,
								handler);
					}
				} catch (InterruptedException e) {

				}
			} else {
				// Same deletion check and request, used when nothing had to be uploaded.
				List<Map<String, String>> audioList = getAudioList();
				if (audioList.size() > 0) {
					if (defultFileIdList != null
							&& defultFileIdList.size() > 0) {
						for (int j = 0; j < defultFileIdList.size(); j++) {
							String listFileId = defultFileIdList.get(j);
							boolean isappend = false;
							for (Map<String, String> map : audioList) {
								String nowId = listFileId + "";
								String string = map.get("FileId");
								if (nowId.equals(string + "")) {
									isappend = true;
								}
							}
							if (!isappend) {
								deleteFileIdList.add(listFileId);
							}
						}
					}

				} else {
					if (defultFileIdList != null
							&& defultFileIdList.size() > 0) {
						for (int j = 0; j < defultFileIdList.size(); j++) {
							String listFileId = defultFileIdList.get(j);
							deleteFileIdList.add(listFileId);
						}
					}

				}
				
				ApiClientNew.ChangeBBSMessage(mAppContext,
						id,
						title,
						mDigitalTagBean,
						toHtml(),
						mSelectedAlbumCategoryId,
						mSelectedClassIdList,
						audioList,
						deleteClassIdList,
						deleteFileIdList,
						handler);
			}
		}
	}
	/**
	 * Draft save worker for nursery records. A draftId above zero updates the existing draft
	 * through handlerUpdataDraftNursety; otherwise a new draft is saved through handler.
	 */
	private class save2BabyAtNursery extends Thread {
		private AppContext mAppContext;
		private DraftAddBabyAtNursery mDraftAddBabyAtNursery;

		public save2BabyAtNursery(AppContext context, DraftAddBabyAtNursery mDraftAddBabyAtNursery) {
			this.mAppContext = context;
			this.mDraftAddBabyAtNursery = mDraftAddBabyAtNursery;
		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty() && !list
								.get(i).getVideoUrl().startsWith("/Upload"))) {
					flag = true;
					break;
				}
			}
			if (flag) {
				try {
					synchronized (save2BabyAtNursery) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							save2BabyAtNursery.wait();
						} else {
							waitting4Save = false;
						}
                        // Content, files and the share flag are read after any wait, so they
                        // include the uploaded paths and the checkbox state at that moment.
                        mDraftAddBabyAtNursery.content=toHtml();
                        mDraftAddBabyAtNursery.files=getFilesList();
                        mDraftAddBabyAtNursery.shareToParents =(isShareToStudent==true?true:false);
                        if(mDraftAddBabyAtNursery.draftId>0){
                        	ApiClient.updataDraft2BabyAtNursert(mAppContext, mDraftAddBabyAtNursery, handlerUpdataDraftNursety);
                        }else{
                        	ApiClient.saveDraft2BabyAtNursert(mAppContext, mDraftAddBabyAtNursery, handler);
                        }
						
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "保存草稿出错");
				}
			} else {
				mDraftAddBabyAtNursery.content=toHtml();
		        mDraftAddBabyAtNursery.files=getFilesList();
		        mDraftAddBabyAtNursery.shareToParents =(isShareToStudent==true?true:false);
		        if(mDraftAddBabyAtNursery.draftId>0){
		    		ApiClient.updataDraft2BabyAtNursert(mAppContext, mDraftAddBabyAtNursery, handlerUpdataDraftNursety);
		        }else{
		        	ApiClient.saveDraft2BabyAtNursert(mAppContext, mDraftAddBabyAtNursery, handler);
		        }
			}
		}
	}

	/**
	 * Edit worker for nursery records, using the same deletion check as Change2Bbs.
	 */
	private class change2BabyAtNursery extends Thread {
		private AppContext mAppContext;
		private String growProjectName;
		private int id;
		private int isShare;
		private DigitalTagBean mDigitalTagBean;
		private List<String>defultFileIdList=new ArrayList<String>();
		private List<String>deleteFileIdList=new ArrayList<String>();
		private CustomTableSaveBean mCustomTableSaveBean=new CustomTableSaveBean();

		public change2BabyAtNursery(AppContext context, String growProjectName,
				int id, int isShare,List<String>defultFileIdList,CustomTableSaveBean mCustomTableSaveBean,DigitalTagBean mDigitalTagBean) {
			this.mAppContext = context;
			this.growProjectName = growProjectName;
			this.id = id;
			this.isShare = isShare;
			this.mCustomTableSaveBean=mCustomTableSaveBean;
			this.defultFileIdList=defultFileIdList;
			this.mDigitalTagBean=mDigitalTagBean;
		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty() && !list
								.get(i).getVideoUrl().startsWith("/Upload"))) {
					flag = true;
					break;
				}
			}
			if (flag) {
				try {
					synchronized (change2BabyAtNursery) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							change2BabyAtNursery.wait();
						} else {
							waitting4Save = false;
						}
						List<Map<String, String>> audioList = getAudioList();
						if (audioList.size() > 0) {
							if (defultFileIdList != null
									&& defultFileIdList.size() > 0) {
								for (int j = 0; j < defultFileIdList.size(); j++) {
									String listFileId = defultFileIdList.get(j);
									boolean isappend = false;
									for (Map<String, String> map : audioList) {
										String nowId = listFileId + "";
										String string = map
												.get("FileId");
										if (nowId.equals(string + "")) {
											isappend = true;
										}
									}
									if (!isappend) {
										deleteFileIdList.add(listFileId);
									}
								}
							}

						} else {
							if (defultFileIdList != null
									&& defultFileIdList.size() > 0) {
								for (int j = 0; j < defultFileIdList.size(); j++) {
									String listFileId = defultFileIdList.get(j);
									deleteFileIdList.add(listFileId);
								}
							}
						}
						// The share flag is sent inverted: isShareToStudent true goes out as 0,
						// and false as 1.
						ApiClientNew.change2BabyAtNursert(mAppContext,
								growProjectName,
								id,
								toHtml(),
								isShare,
								audioList,
								deleteFileIdList,
								isShareToStudent==true?0:1,
								mCustomTableSaveBean,
								mDigitalTagBean,
								handler);
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "更改宝宝在家内容出错");
				}
			} else {
				List<Map<String, String>> audioList = getAudioList();
				if (audioList.size() > 0) {
					if (defultFileIdList != null
							&& defultFileIdList.size() > 0) {
						for (int j = 0; j < defultFileIdList.size(); j++) {
							String listFileId = defultFileIdList.get(j);
							boolean isappend = false;
							for (Map<String, String> map : audioList) {
								String nowId = listFileId + "";
								String string = map.get("FileId");
								if (nowId.equals(string + "")) {
									isappend = true;
								}
							}
							if (!isappend) {
								deleteFileIdList.add(listFileId);
							}
						}
					}

				} else {
					if (defultFileIdList != null
							&& defultFileIdList.size() > 0) {
						for (int j = 0; j < defultFileIdList.size(); j++) {
							String listFileId = defultFileIdList.get(j);
							deleteFileIdList.add(listFileId);
						}
					}

				}
				ApiClientNew.change2BabyAtNursert(mAppContext,
						growProjectName,
						id,
						toHtml(),
						isShare,
						audioList,
						deleteFileIdList,
						isShareToStudent==true?0:1,
						mCustomTableSaveBean,
						mDigitalTagBean,
						handler);
			}
		}
	}
	/**
	 * Set by the Publish2Art constructors, and read by Publish2Art.run and by the success toast in
	 * handler.
	 */
	private boolean isEdit=false;
	/**
	 * Publish worker for nursery records. After any upload wait it sends one of three requests: an
	 * update when updataObservationBean is set, an append when appendObservationBeanPost is set,
	 * and a new record otherwise.
	 */
	private class Publish2BabyAtNursert extends Thread {
		private AppContext mAppContext;
		private BabyAtNursePostBean mBabyAtNursePostBean;

		public Publish2BabyAtNursert(AppContext context, BabyAtNursePostBean mBabyAtNursePostBean) {
			this.mAppContext = context;
			this.mBabyAtNursePostBean = mBabyAtNursePostBean;
		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				// Unlike the board workers, this scan also treats http URLs as uploaded, which
				// matches hasPendingUpload.
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload") && !list.get(i)
						.getImageUrl().startsWith("http"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload") && !list
								.get(i).getAudioUrl().startsWith("http"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty()
								&& !list.get(i).getVideoUrl()
								.startsWith("/Upload") && !list.get(i)
								.getVideoUrl().startsWith("http"))) {
					flag = true;
					break;
				}
			}

			if (flag) {
				try {
					synchronized (publish2BabyAtNursert) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							publish2BabyAtNursert.wait();
						} else {
							waitting4Save = false;
						}
						if(mBabyAtNursePostBean.updataObservationBean!=null){
							mBabyAtNursePostBean.updataObservationBean.tips=toHtml();
							mBabyAtNursePostBean.updataObservationBean.files=getFilesList();
							// Prior ids are Integers here. The check compares them as strings
							// against FileId and adds removed ones back as Integers. Example:
							// prior ids [12, 15] with current FileIds ["15"] add 12 to
							// filesToDelete.
							List<Integer>defultFileIdList=mBabyAtNursePostBean.updataObservationBean.defultFileId;
							List<Map<String, String>> audioList = getAudioList();
							if (audioList.size() > 0) {
								if (defultFileIdList.size() > 0) {
									for (int j = 0; j < defultFileIdList.size(); j++) {
										String listFileId =defultFileIdList.get(j)+"";
										boolean isappend=false;
										for (Map<String, String> map : audioList) {
											String nowId=listFileId+"";
											String string = map.get("FileId");
											if(nowId.equals(string+"")){
												isappend=true;
											}
										}
										if(!isappend){
											mBabyAtNursePostBean.updataObservationBean.filesToDelete.add(Integer.valueOf(listFileId));
										}
										}
									}
							
							} else {
								if (defultFileIdList.size() > 0) {
									for (int j = 0; j < defultFileIdList.size(); j++) {
										mBabyAtNursePostBean.updataObservationBean.filesToDelete.add(defultFileIdList.get(j));
									}
								}
							}
									
							ApiClient.updataBabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
						}else if(mBabyAtNursePostBean.appendObservationBeanPost!=null){
							mBabyAtNursePostBean.appendObservationBeanPost.tips=toHtml();
							mBabyAtNursePostBean.appendObservationBeanPost.files=getFilesList();
							ApiClient.appendBaabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
						}else{
							// A record created from a draft sets isDraft2Publish, so the handler
							// branches that test it publish the draft did next.
							if(mBabyAtNursePostBean.draftId>0){
								isDraft2Publish=true;
							}
							mBabyAtNursePostBean.tips=toHtml();
							mBabyAtNursePostBean.files=getFilesList();
							ApiClient.addBabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
						}
						
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "publish2BabyAtNursert失败");
				}
			} else {
				if(mBabyAtNursePostBean.updataObservationBean!=null){
					mBabyAtNursePostBean.updataObservationBean.tips=toHtml();
					mBabyAtNursePostBean.updataObservationBean.files=getFilesList();
					
					List<Integer>defultFileIdList=mBabyAtNursePostBean.updataObservationBean.defultFileId;
					List<Map<String, String>> audioList = getAudioList();
					if (audioList.size() > 0) {
						if (defultFileIdList.size() > 0) {
							for (int j = 0; j < defultFileIdList.size(); j++) {
								String listFileId =defultFileIdList.get(j)+"";
								boolean isappend=false;
								for (Map<String, String> map : audioList) {
									String nowId=listFileId+"";
									String string = map.get("FileId");
									if(nowId.equals(string+"")){
										isappend=true;
									}
								}
								if(!isappend){
									mBabyAtNursePostBean.updataObservationBean.filesToDelete.add(Integer.valueOf(listFileId));
								}
								}
							}
					} else {
						if (defultFileIdList.size() > 0) {
							for (int j = 0; j < defultFileIdList.size(); j++) {
								mBabyAtNursePostBean.updataObservationBean.filesToDelete.add(defultFileIdList.get(j));
							}
						}
					}
					
					
					ApiClient.updataBabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
				}else if(mBabyAtNursePostBean.appendObservationBeanPost!=null){
					mBabyAtNursePostBean.appendObservationBeanPost.tips=toHtml();
					mBabyAtNursePostBean.appendObservationBeanPost.files=getFilesList();
					ApiClient.appendBaabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
				}else{
					if(mBabyAtNursePostBean.draftId>0){
						isDraft2Publish=true;
					}
					mBabyAtNursePostBean.tips=toHtml();
					mBabyAtNursePostBean.files=getFilesList();
					ApiClient.addBabyAtNurseryRecord(mAppContext, mBabyAtNursePostBean, handler);
				}
				
			}
		}
	}

	/**
	 * Board publish worker. With a draft id, it saves the draft with isDraft2Publish set and lets
	 * the reply publish it; without one, it adds the post directly.
	 */
	private class Publish2Bbs extends Thread {
		private AppContext mAppContext;
		private String did;
		private String title;
		private String DigitalTraceTagId = "";
		private int mSelectedAlbumCategoryId;
		private List<Integer> mSelectedClassIdList;

		public Publish2Bbs(AppContext context, String did, String title,
				String digitalTraceTagId, int selectedAlbumCategoryId,
				List<Integer> selectedClassIdList) {

			this.mAppContext = context;
			this.did = did;
			this.title = title;
			this.DigitalTraceTagId = digitalTraceTagId;
			this.mSelectedAlbumCategoryId = selectedAlbumCategoryId;
			this.mSelectedClassIdList = selectedClassIdList;

		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty()
								&& !list.get(i).getVideoUrl()
										.startsWith("/Upload"))) {
					flag = true;
					break;
				}
			}

			if (flag) {
				try {
					synchronized (publish2Bbs) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							publish2Bbs.wait();
						} else {
							waitting4Save = false;
						}
						if (did != null && !did.isEmpty()) {
							isDraft2Publish = true;
							ApiClient.saveDraft2Bbs(
									mAppContext,
									did,
									"1",
									title,
									toHtml(),
									mSelectedAlbumCategoryId + "",
									mSelectedClassIdList,
									getAudioList(),mSelectorBiaoQianBean,handler);
						} else {
							// An empty picture list is sent; the media go in the HTML and in the
							// audio list.
							ArrayList<File> pictureFilePaths = new ArrayList<File>();
							ApiClient.AddBBSMessage(mAppContext, title,
									DigitalTraceTagId, toHtml(),
									mSelectedAlbumCategoryId,
									mSelectedClassIdList, pictureFilePaths,
									getAudioList(), handler);
						}

					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "publish2Bbs失败");
				}
			} else {
				if (did != null && !did.isEmpty()) {
					isDraft2Publish = true;
					ApiClient.saveDraft2Bbs(mAppContext, did, "1", title,
							toHtml(), mSelectedAlbumCategoryId + "",
							mSelectedClassIdList, getAudioList(),mSelectorBiaoQianBean,
							handler);
				} else {
					ArrayList<File> pictureFilePaths = new ArrayList<File>();
					ApiClient.AddBBSMessage(mAppContext, title,
							DigitalTraceTagId, toHtml(),
							mSelectedAlbumCategoryId, mSelectedClassIdList,
							pictureFilePaths, getAudioList(), handler);
				}

			}
		}
	}

	/**
	 * File ids of deleted blocks, collected by OnDeleteClick and sent with art edits. Nothing in
	 * this class clears it, so it accumulates for the adapter's lifetime.
	 */
	private ArrayList<String>delFilesId=new ArrayList<String>();
	/**
	 * Art publish worker. The title, target and media inputs are fixed at construction, and the
	 * HTML is rendered again after any wait.
	 */
	private class Publish2Art extends Thread {
		private String title, content, activityId, BaId, ClassId;
		private ArrayList<String> idList;
		private List<File> imageList;
		private AppContext context;
		private String toClassName="";
		private List<AudioEntity> oldAudioAndVideo=new ArrayList<AudioEntity>();
		private CustomTableSaveBean customTableSaveBean=new CustomTableSaveBean();
		private DigitalTagBean mDigitalTagBean=new DigitalTagBean();

		Publish2Art(AppContext context, String title, String BaId,
				String activityId, List<AudioEntity> oldAudioAndVideo,
				List<File> imageList,boolean isEdit,String toClassName,CustomTableSaveBean customTableSaveBean,DigitalTagBean mSelectorBiaoQianBean) {
			this.context = context;
			this.title = title;
			// content is rendered here, and again in run() after waiting for uploads;
			// getAudioList() is read when the request is sent, after any wait.
			this.content = toHtml();
			this.activityId = activityId;
			this.imageList = imageList;
			// Writes the adapter-wide flag, not a thread field. The run method and the success
			// toast read it later.
			DSLVAdapter.this.isEdit=isEdit;
			this.oldAudioAndVideo=oldAudioAndVideo;
			this.toClassName=toClassName;
			this.BaId=BaId;
			this.customTableSaveBean=customTableSaveBean;
			this.mDigitalTagBean=mSelectorBiaoQianBean;
		}

		Publish2Art(AppContext context, ArrayList<String> idList,String ClassId,
				String title, String activityId, List<File> imageList,CustomTableSaveBean customTableSaveBean,DigitalTagBean mSelectorBiaoQianBean) {
			this.context = context;
			this.idList=idList;
			this.title = title;
			this.content = toHtml();
			this.activityId = activityId;
			this.imageList = imageList;	
			DSLVAdapter.this.isEdit=false;
			this.ClassId=ClassId;
			this.customTableSaveBean=customTableSaveBean;
			this.mDigitalTagBean=mSelectorBiaoQianBean;
		}

		@Override
		public void run() {
			// Like hasPendingUpload, this scan treats both "/Upload" and "http" as uploaded.
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty()
						&& !list.get(i).getImageUrl().startsWith("/Upload")&&!list.get(i)
						.getImageUrl().startsWith("http"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty()
								&& !list.get(i).getAudioUrl().startsWith("/Upload")&&!list.get(i)
								.getAudioUrl().startsWith("http"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty()
								&& !list.get(i).getVideoUrl()
										.startsWith("/Upload")&&!list.get(i)
								.getVideoUrl().startsWith("http"))) {
					flag = true;
					break;
				}
			}

			if (flag) {
				try {
					synchronized (publish2Art) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							publish2Art.wait();
						} else {
							waitting4Save = false;
						}
						content = toHtml();
					
						if(isEdit){
							Debug.e("DSLVAdapter","Publish2Art"+toClassName);
							// Edits opened from these two detail screens send an empty activity id
							// instead of activityId.
							if(toClassName.equals("ArtDetailActivity")||toClassName.equals("BabyTreasureActivityDetailActivity")){
								ApiClient.ArtEdit(context,title, content, BaId,"",delFilesId,imageList,getAudioList(),oldAudioAndVideo,customTableSaveBean,mDigitalTagBean,handler);
							}else{
								ApiClient.ArtEdit(context,title, content, BaId,activityId,delFilesId,imageList,getAudioList(),oldAudioAndVideo,customTableSaveBean,mDigitalTagBean,handler);	
							}
							
							}else{
							ApiClient.AddArt(context, idList,ClassId, title, content, activityId,imageList,getAudioList(),customTableSaveBean,mDigitalTagBean, handler);					
						}
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "Publish2Art失败");
				}
			} else {
				Debug.e("DSLVAdapter","Publish2Artflag  false");
				if(isEdit){
					if(toClassName.equals("ArtDetailActivity")||toClassName.equals("BabyTreasureActivityDetailActivity")){
						ApiClient.ArtEdit(context,title, content, BaId,"",delFilesId,imageList,getAudioList(),oldAudioAndVideo,customTableSaveBean,mDigitalTagBean,handler);
					}else{
						ApiClient.ArtEdit(context,title, content, BaId,activityId,delFilesId,imageList,getAudioList(),oldAudioAndVideo,customTableSaveBean,mDigitalTagBean,handler);	
					}
					
				}else{
					ApiClient.AddArt(context, idList,ClassId, title, content, activityId,imageList,getAudioList(),customTableSaveBean,mDigitalTagBean, handler);	
				}			
			}
		}
	}

	/**
	 * Active document publish worker. It always adds a new document and sends toHtml() as the
	 * content, not the Contents argument.
	 */
	private class Publish2AddActiveDocument extends Thread {
		private AppContext mAppContext;
		private String did;
		private String aid;
		private String Title;
		private String Contents;
		private String activeDocTypeId;

		public Publish2AddActiveDocument(AppContext context, String did,
				String aid, String Title, String Contents,
				String activeDocTypeId) {
			this.mAppContext = context;
			this.did = did;
			this.aid = aid;
			this.Title = Title;
			this.Contents = Contents;
			this.activeDocTypeId = activeDocTypeId;
		}

		@Override
		public void run() {
			boolean flag = false;
			for (int i = 0; i < list.size(); i++) {
				if ((list.get(i).getType() == MATERIAL
						&& !list.get(i).getImageUrl().isEmpty() && !list.get(i)
						.getImageUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == MUSIC
								&& !list.get(i).getAudioUrl().isEmpty() && !list
								.get(i).getAudioUrl().startsWith("/Upload"))
						|| (list.get(i).getType() == VIDEOMP4
								&& !list.get(i).getVideoUrl().isEmpty()
								&& !list.get(i).getVideoUrl()
										.startsWith("/Upload"))) {
					flag = true;
					break;
				}

			}

			if (flag) {
				try {
					synchronized (publish2AddActiveDocument) {
						waitting4Save = true;
						if (hasPendingUpload()) {
							publish2AddActiveDocument.wait();
						} else {
							waitting4Save = false;
						}
						ArrayList<File> pictureFilePaths = new ArrayList<File>();
						ApiClient.AddActiveDocument(mAppContext, aid, Title,
								toHtml(), activeDocTypeId, pictureFilePaths,
								getAudioList(), handler);
					}
				} catch (InterruptedException e) {
					Debug.e("DSLVAdapter", "publish2AddActiveDocument失败");
				}
			} else {
				ArrayList<File> pictureFilePaths = new ArrayList<File>();
				ApiClient.AddActiveDocument(mAppContext, aid, Title, toHtml(),
						activeDocTypeId, pictureFilePaths, getAudioList(),
						handler);
			}
		}
	}

	/**
	 * Handles results from the add dialog (requestCode ADD) and from the edit screen (EDIT). A
	 * result without a position extra is ignored.
	 */
	public void onDSLVResult(int requestCode, int resultCode, Intent data) {
		if (data == null || !data.hasExtra("position")) {
			return;
		}
		int position = data.getExtras().getInt("position");
		TextAndImage item = new TextAndImage();
		final List<File> files = new ArrayList<File>();
		final List<String> paths = new ArrayList<String>();
		if (requestCode == ADD) {
			Debug.e("data", data.toString());
			switch (resultCode) {
			// Subtitle and text blocks are inserted as they are; they need no upload.
			case SUBTITLE:
				item.setType(SUBTITLE);
				item.setTitle(data.getExtras().getString("subtitle"));
				insert(item, position);
				break;

			case TEXT:
				item.setType(TEXT);
				item.setContent(data.getExtras().getString("text"));
				insert(item, position);
				break;

			// Image paths are reversed and each is inserted at the same position, which restores
			// the picked order. Example: [a, b, c] at position 4 is reversed to [c, b, a];
			// inserting c, then b, then a at 4 leaves a, b, c at positions 4 to 6. Local paths
			// start a compress-and-upload job, while server paths are kept as they are.
			case MATERIAL:
				ArrayList<String> imgPathList = data
						.getStringArrayListExtra("list");
				Collections.reverse(imgPathList);
				for (int i = 0; i < imgPathList.size(); i++) {
					TextAndImage tempItem = new TextAndImage();
					tempItem.setType(MATERIAL);

					tempItem.setImageUrl(imgPathList.get(i));
					insert(tempItem, position);

					if (!imgPathList.get(i).startsWith("/Upload")
							&& !imgPathList.get(i).startsWith("http")) {
						service.execute(new Pic2Small(imgPathList.get(i)));
					}
				}
				break;

			// Audio is inserted with its local path and uploaded after 3500 ms on a one-shot Timer
			// thread, which cancels itself once the upload starts.
			case MUSIC:
				item.setType(MUSIC);
				Bundle b = data.getExtras();
				String audioUrl = b.getString("audioUrl");
				item.setDuration(b.getInt("duration"));
				item.setAudioUrl(audioUrl);
				item.setSessionId(b.getInt("sessionId"));
				item.setTitle("");
				insert(item, position);
				files.add(new File(audioUrl));
				paths.add(audioUrl);
				Debug.e("UploadMp3",audioUrl);
				final Timer timer1 = new Timer();
				timer1.schedule(new TimerTask() {
					public void run() {
						ApiClient.uploadMp3WithOkHttp(files, paths, handler);
						timer1.cancel();

					}
				}, 3500);

				break;

			// Recorded video: imageUrl holds the separate path extra, used as the thumbnail,
			// isRecord is true, and the video file is uploaded after 3500 ms.
			case VIDEOMP4:
			item.setType(VIDEOMP4);
				// Duration is fixed at 1 for video blocks.
				item.setDuration(1);
				String videUrl = data.getExtras().getString("videoUrl");
				item.setVideoUrl(videUrl);
				item.setImageUrl(data.getExtras().getString("path"));
				item.setSessionId(data.getExtras().getInt("sessionId"));
				item.setTitle("");
				item.setRecord(true);
				insert(item, position);

				final List<File> files2 = new ArrayList<File>();
				final List<String> paths2 = new ArrayList<String>();
				
				File file2=new File(data.getExtras().getString("videoUrl"));
				String videUrl2 = data.getExtras().getString("videoUrl");
				files2.add(file2);
				paths2.add(videUrl2);
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					public void run() {
						ApiClient.uploadMp4WithOkHttp(files2, paths2, handler);
						timer.cancel();

					}
				}, 3500);
				break;
			// Picked video: imageUrl is set to the video path itself, isRecord is false, and the
			// upload starts after 1500 ms.
			case VIDEOMP4_ADD:
				item.setType(VIDEOMP4);
				item.setDuration(1);
				String videUrl1 = data.getExtras().getString("videoUrl");
				item.setVideoUrl(videUrl1);
				item.setImageUrl(videUrl1);
				item.setSessionId(data.getExtras().getInt("sessionId"));
				item.setTitle("");
				item.setRecord(false);
				insert(item, position);
				final List<File> files1_1 = new ArrayList<File>();
				final List<String> paths1_1 = new ArrayList<String>();
				File file1_1=new File(videUrl1);
				String path1_1 = videUrl1;
				files1_1.add(file1_1);
				paths1_1.add(path1_1);
				Debug.e("UploadMp4", "onFailure+"+path1_1);
				final Timer timer1_1 = new Timer();
				timer1_1.schedule(new TimerTask() {
					public void run() {
						ApiClient.uploadMp4WithOkHttp(files1_1, paths1_1, handler);
						timer1_1.cancel();

					}
				}, 1500);
              		
				break;
			default:
				break;
			}

			// The first block added to an empty list brings in the non-empty footer variant for
			// activityName; those methods detach the empty-list footer.
			if (footerView == null && getCount() != 0) {
				if(activityName.equals("BabyAtNurseryPulishActivity")||activityName.equals("BabyAtNurseryPulishActivityChangeNew")||activityName.equals("BabyAtNurseryPulishActivityNoChangeNew")){
					addFooterView3();
				}else if(activityName.equals("ArtPublishActivityNew")){
					addFooterView2();
				}else{
					addFooterView();
				}	
			}
		} else if (requestCode == EDIT) {
			// Edit result: the whole block is replaced. An image with a local path is compressed
			// and uploaded again; other types are not uploaded again here.
			TextAndImage content = (TextAndImage) data.getExtras()
					.getSerializable("item");
			switch (resultCode) {
			case SUBTITLE:
			case TEXT:
			case MUSIC:
			case VIDEOMP4:
				set(content, position);
				break;
			case MATERIAL:
				set(content, position);
				if (!content.getImageUrl().startsWith("/Upload")
						&& !content.getImageUrl().startsWith("http")) {
					service.execute(new Pic2Small(content.getImageUrl()));
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Compresses one image and uploads it. It is run as a Runnable on the single-thread executor,
	 * not started as a thread of its own.
	 */
	private class Pic2Small extends Thread {
		private List<String> paths = new ArrayList<String>();

		public Pic2Small(String path) {
			this.paths.add(path);
		}

		@Override
		public void run() {
			List<File> resultPaths = new ArrayList<File>();

			for (int i = 0; i < paths.size(); i++) {
				// Each image is decoded into a new output file obtained from SaveMediaFile.
				File targetFile = SaveMediaFile
						.getOutputMediaFileUri(1);
				Helper.decodeFile(paths.get(i) + "", context, 0, 0,
						targetFile.getAbsolutePath());
				resultPaths.add(targetFile);
			}
			// The original local paths are sent along with the compressed files. The blocks still
			// hold those local paths, which the upload reply branches compare with defaultPaths.
			ApiClient.uploadPic(resultPaths, paths, handler);

		}
	}

	/**
	 * Title tap on an audio block. If the audio is not yet on the server, a progress dialog shows
	 * for 3500 ms, and the editor opens only if the upload has finished by then; otherwise nothing
	 * opens.
	 */
	private class OnEditMusicClick implements OnClickListener {

		private int position;

		public OnEditMusicClick(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			TextAndImage item = getItem(position);
			if (item != null) {
				if (!item.getAudioUrl()
						.startsWith("/Upload")) {
					ToastUitl.showLong("音频正在处理中请稍后...");
					showDialog();
					final Timer timer1 = new Timer();
					timer1.schedule(new TimerTask() {
						public void run() {
							timer1.cancel();
							dismissDialog();
							if (getItem(position).getAudioUrl().startsWith(
									"/Upload")) {
								Intent intent = new Intent(context,
										DSLVEditActivity.class);
								intent.putExtra("position", position);
								intent.putExtra("item", getItem(position));
								((Activity) context).startActivityForResult(
										intent, 1);
							}
						}
					}, 3500);
				} else {
					Intent intent = new Intent(context, DSLVEditActivity.class);
					intent.putExtra("position", position);
					intent.putExtra("item", getItem(position));
					((Activity) context).startActivityForResult(intent, 1);
				}
			}
		}
	}

	/**
	 * Opens the block editor with request code 1, which equals EDIT, so a result forwarded to
	 * onDSLVResult reaches its EDIT branch.
	 */
	private class OnEditClick implements OnClickListener {

		private int position;

		public OnEditClick(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(context, DSLVEditActivity.class);
			intent.putExtra("position", position);
			intent.putExtra("item", getItem(position));
			((Activity) context).startActivityForResult(intent, 1);
		}

	}

	/**
	 * Delete after a confirmation dialog. yes first stops the player if it is playing this audio
	 * block, matched by audio session id.
	 */
	private class OnDeleteClick implements OnClickListener,
			OnDialogClick {

		private int position;

		public OnDeleteClick(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			DSLVDeleteDialogFragment fragment = new DSLVDeleteDialogFragment();
			fragment.setOnDiaLogClick(this);
			fragment.show(((Activity) context).getFragmentManager(), "");
		}

		@Override
		public void yes() {
			if (getItem(position).getType() == MUSIC) {
				if (mediaPlayer != null
						&& mediaPlayer.isPlaying()
								&& mediaPlayer.getAudioSessionId() == getItem(
										position).getSessionId()) {
					mediaPlayer.reset();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
			// The server-side file of a deleted block is remembered in delFilesId for art edits; a
			// file id of 0 or less means there is nothing to delete.
			if(getData().get(position).getFileId()>0){
				delFilesId.add(getData().get(position).getFileId()+"");
			}
			// Removal goes through the list view, whose remove callback calls the adapter's
			// remove, which also swaps footers.
			listView.removeItem(position);
		}

		@Override
		public void no() {
		}

	}

	/**
	 * Toggles playback for an audio block and redraws so the play and pause icon follows the
	 * state.
	 */
	private class OnPlayClick implements OnClickListener {

		private int position;

		public OnPlayClick(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String path = getItem(position).getAudioUrl();
			if (!path.startsWith("http")) {
				if (!path.startsWith("/Upload")) {
					path = Scheme.FILE.wrap(path);
				} else {
					path = URLs.IMAGE_HTTP_PREFIX + path;
				}
			}
			Debug.e("path", path);
			if (!getItem(position).isPlaying()) {
				play(path,position);
			} else {
				playStop(position);
			}
			notifyDataSetChanged();
		}
		

	}
	/**
	 * Stops and releases the player, so the next play call builds a fresh one.
	 */
	public void playStop(int position){
		getItem(position).setPlaying(false);
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer=null;
		}
	}

	/**
	 * Opens PlayerActivity with the resolved video URL in the videoUrl extra.
	 */
	private class OnPlayMp4Click implements OnClickListener {

		private int position;

		public OnPlayMp4Click(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String path = getItem(position).getVideoUrl();
		
			if (!path.startsWith("http")) {
				if (!path.startsWith("/Upload")) {
					path = Scheme.FILE.wrap(path);
				} else {
					path = URLs.IMAGE_HTTP_PREFIX + path;
				}
			}
			int sessionId=getItem(position).getSessionId();
			ToastUitl.showLong("视频播放稍等");
			Debug.e("视频播放地址：", path);
			Intent intent = new Intent(context, PlayerActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("videoUrl", path);
			intent.putExtras(bundle);
			((Activity) context).startActivity(intent);
			
			notifyDataSetChanged();
		}
		

	}
	/**
	 * With no player, marks the block as playing, builds a player and prepares it asynchronously;
	 * playback starts in onPrepared. With a player already present, the call only resumes it when
	 * paused, and path and position are not used.
	 */
	public void play(String path,final int position) {
		if (mediaPlayer == null) {
			try {
				getItem(position).setPlaying(true);
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(path);
				mediaPlayer.setOnPreparedListener(new OnPreparedListener() {
					public void onPrepared(MediaPlayer mp) {
						mediaPlayer.start();
					}
				});
				// On completion the player is released and the first audio block marked as playing
				// is reset, so its icon returns to play.
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						if (mediaPlayer != null) {
							mediaPlayer.stop();
							mediaPlayer.release();
							mediaPlayer=null;
                  for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType() == MUSIC
						&& list.get(i).isPlaying()) {
					list.get(i).setPlaying(false);
					break;
				}
			}
			notifyDataSetChanged();
						}
					}
				});
				mediaPlayer.prepareAsync();
				mediaPlayer.setLooping(false);
			} catch (Exception e) {
				// Setup failures are only logged.
				Debug.e("DSLVAdapter", "播放失败");
			}

		} else {
			if (mediaPlayer != null && !mediaPlayer.isPlaying())
				mediaPlayer.start();
		}
	}

	/**
	 * Synchronous variant. It prepares on the calling thread and starts at once, and on completion
	 * it stops without releasing, so the player stays allocated.
	 */
	private void initMediaPlayer(String path, int sessionId) {
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(new OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mediaPlayer.start();
				}
			});

			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					if (mediaPlayer != null) {
						mediaPlayer.stop();
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).getType() == MUSIC
									&& list.get(i).isPlaying()) {
								list.get(i).setPlaying(false);
								break;
							}
						}
						notifyDataSetChanged();
					}
				}
			});

			mediaPlayer.setOnErrorListener(new OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					return false;
				}
			});
			mediaPlayer.setAudioSessionId(sessionId);
			mediaPlayer.setDataSource(path);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			Debug.e("DSLVAdapter", "设置循环播放失败");
		}

	}

	/**
	 * Loads the frame nearest frameTimeMicros into imageView; rows pass 1000 microseconds, one
	 * millisecond into the video. The transformation returns the bitmap unchanged and adds a fixed
	 * key to Glide's disk cache key.
	 */
	public static void loadVideoScreenshot(final Context context,
			String videoUrl, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoBitmapDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
       requestOptions.transform(new BitmapTransformation() {
			
			@Override
			protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
					int outHeight) {
				return toTransform;
			}
			
			@Override
			public void updateDiskCacheKey(MessageDigest messageDigest) {
				try {
		         messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
				} catch (Exception e) {
					
		        	Debug.e("DSLVAdapter", "loadVideoScreenshot失败");
				}
		     }
		});
       Glide.with(context).load(videoUrl).apply(requestOptions).into(imageView);  
	}
	/**
	 * Row holders bound with ButterKnife. Each holder is stored as its row's tag and reused along
	 * with the recycled view.
	 */
	static class SubTitleViewHolder {
		@InjectView(R.id.tv_add)
		TextView add;
		@InjectView(R.id.tv_remove)
		ImageView remove;
		@InjectView(R.id.tv_title)
		TextView title;

		public SubTitleViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

	static class TextViewHolder {
		@InjectView(R.id.tv_add)
		TextView add;
		@InjectView(R.id.tv_remove)
		ImageView remove;
		@InjectView(R.id.tv_title)
		TextView content;

		public TextViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class MaterialViewHolder {
		@InjectView(R.id.tv_add)
		TextView add;
		@InjectView(R.id.tv_remove)
		ImageView remove;
		@InjectView(R.id.tv_title)
		TextView content;
		@InjectView(R.id.iv_material)
		ImageView img;
		@InjectView(R.id.iv_image_failed)
		TextView img_failed;

		public MaterialViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class MusicViewHolder {
		@InjectView(R.id.tv_duration)
		TextView duration;
		@InjectView(R.id.tv_title)
		TextView title;
		@InjectView(R.id.tv_remove)
		ImageView remove;
		@InjectView(R.id.iv_audio)
		ImageView play;
		@InjectView(R.id.iv_audio_failed)
		TextView iv_audio_failed;

		public MusicViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	static class VideoViewHolder {
		@InjectView(R.id.tv_title)
		TextView title;
		@InjectView(R.id.tv_remove)
		ImageView remove;
		@InjectView(R.id.iv_video_shot)
		ImageView iv_video;
		@InjectView(R.id.iv_video)
		ImageView play;
		@InjectView(R.id.iv_video_failed)
		TextView iv_video_failed;
		@InjectView(R.id.tv_duration)
		TextView duration;

		public VideoViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Binds one row per block type. Listeners are recreated with the current position on every
	 * bind, so recycled rows never act on an old position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (getItemViewType(position) == SUBTITLE) {
			SubTitleViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dslv_subtitle, null);
				holder = new SubTitleViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (SubTitleViewHolder) convertView.getTag();
			}
			holder.add.setOnClickListener(new OnAddClick(position));
			holder.title.setOnClickListener(new OnEditClick(position));
			holder.remove.setOnClickListener(new OnDeleteClick(position));

			holder.title.setText(list.get(position).getTitle());

		} else if (getItemViewType(position) == TEXT) {
			TextViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dslv_text, null);
				holder = new TextViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (TextViewHolder) convertView.getTag();
			}
			holder.add.setOnClickListener(new OnAddClick(position));
			holder.content.setOnClickListener(new OnEditClick(position));
			holder.remove.setOnClickListener(new OnDeleteClick(position));

			holder.content.setText(list.get(position).getContent());

		} else if (getItemViewType(position) == MATERIAL) {
			MaterialViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dslv_material, null);
				holder = new MaterialViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (MaterialViewHolder) convertView.getTag();
			}
			holder.add.setOnClickListener(new OnAddClick(position));
			holder.content.setOnClickListener(new OnEditClick(position));
			holder.remove.setOnClickListener(new OnDeleteClick(position));

			holder.content.setText(list.get(position).getContent());

			// Retry for a failed image: shows the progress dialog and queues a new
			// compress-and-upload of the local path still stored in the block.
			holder.img_failed.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog();
					service.execute(new Pic2Small(list.get(position)
							.getImageUrl()));
				}
			});

			String path = list.get(position).getImageUrl();

			if (!path.startsWith("http")) {
				if (!path.startsWith("/Upload")) {
					path = Scheme.FILE.wrap(path);
				} else {
					path = URLs.IMAGE_HTTP_PREFIX + path;
				}
			}

			ImageLoader.getInstance().displayImage(path, holder.img);

			// A failed upload hides the image and shows the retry marker instead.
			if (list.get(position).isUploadFailed()) {
				holder.img.setVisibility(View.GONE);
				holder.img_failed.setVisibility(View.VISIBLE);
			} else {
				holder.img.setVisibility(View.VISIBLE);
				holder.img_failed.setVisibility(View.GONE);
			}

		} else if (getItemViewType(position) == MUSIC) {
			MusicViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dslv_music, null);
				holder = new MusicViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (MusicViewHolder) convertView.getTag();
			}

			if (list.get(position).isUploadFailed()) {
				holder.iv_audio_failed.setVisibility(View.VISIBLE);
			} else {
				holder.iv_audio_failed.setVisibility(View.GONE);
			}
			// Retry for a failed audio upload sends the block's current audio path straight away.
			holder.iv_audio_failed.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog();

					final List<File> files = new ArrayList<File>();
					final List<String> paths = new ArrayList<String>();

					String path = list.get(position).getAudioUrl();

					files.add(new File(path));
					paths.add(path);
					Debug.e("UploadMp3", path);
					ApiClient.uploadMp3WithOkHttp(files, paths, handler);

				}
			});

			// Duration is shown as minutes and seconds.
			holder.duration.setText(TimeUtils
					.secondToMinuteAndSecond((list.get(position).getDuration())));

			holder.title.setText(list.get(position).getTitle());
			holder.play
					.setImageResource(list.get(position).isPlaying() ? R.drawable.ic_media_pause_new
							: R.drawable.ic_media_play_new);

			holder.play.setOnClickListener(new OnPlayClick(position));
			holder.title.setOnClickListener(new OnEditMusicClick(position));
			holder.remove.setOnClickListener(new OnDeleteClick(position));

		} else if (getItemViewType(position) == VIDEOMP4) {
			VideoViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_dslv_video, null);
				holder = new VideoViewHolder(convertView);
				convertView.setTag(holder);

			} else {
				holder = (VideoViewHolder) convertView.getTag();
			}
			if (list.get(position).isUploadFailed()) {
				holder.iv_video_failed.setVisibility(View.VISIBLE);
			} else {
				holder.iv_video_failed.setVisibility(View.GONE);
			}
			// isRecord decides both the thumbnail source and which path a retry uploads. Recorded
			// videos retry videoUrl; picked videos retry imageUrl, which was set to the video path
			// when the block was added.
			final boolean isrecord=list.get(position).isRecord();
			holder.iv_video_failed.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog();
					if(isrecord){
						final List<File> files2 = new ArrayList<File>();
						final List<String> paths2 = new ArrayList<String>();

						String videUrl = list.get(position).getVideoUrl();

						files2.add(new File(videUrl));
						paths2.add(videUrl);
 
						ApiClient.uploadMp4WithOkHttp(files2, paths2, handler);
					}else{
						final List<File> files1 = new ArrayList<File>();
						final List<String> paths1 = new ArrayList<String>();

						String imageUrl = list.get(position).getImageUrl();

						files1.add(new File(imageUrl));
						paths1.add(imageUrl);
						Debug.e("UploadMp4", "onFailure+"+imageUrl);
						ApiClient.uploadMp4WithOkHttp(files1, paths1, handler);
					}	
				}
			});
			// Recorded videos show their thumbnail file through ImageLoader.
			if(isrecord){
				String path = list.get(position).getImageUrl();
				if (!path.startsWith("http")) {
					if (!path.startsWith("/Upload")) {
						path = Scheme.FILE.wrap(path);
					} else {
						path = URLs.IMAGE_HTTP_PREFIX + path;
					}
				}
			ImageLoader.getInstance().displayImage(path, holder.iv_video);
			
			}else{
				// Picked videos take a frame from the video itself: from the server when videoUrl
				// is already an upload path, otherwise from the local path kept in imageUrl.
				String path = list.get(position).getImageUrl();
				String imagePath = list.get(position).getVideoUrl();
				if (imagePath != null) {
					if (imagePath.startsWith("/Upload")) {
						String mImagePath = URLs.IMAGE_HTTP_PREFIX + imagePath;
						loadVideoScreenshot(context, mImagePath,holder.iv_video, 1000);
					}else{
						loadVideoScreenshot(context, path,holder.iv_video, 1000);
					}
				}
			}
			
			
			holder.title.setText(list.get(position).getTitle());
			holder.play
					.setImageResource(list.get(position).isPlaying() ? R.drawable.video_zan
							: R.drawable.video_play);
			holder.play.setOnClickListener(new OnPlayMp4Click(position));
			
			// Titles are not shown on video rows.
			holder.title.setVisibility(View.GONE);
			holder.remove.setOnClickListener(new OnDeleteClick(position));

		}
		return convertView;
	}

	/**
	 * Row add button: opens the add dialog with the row's position, so new blocks go in before
	 * that row.
	 */
	private class OnAddClick implements OnClickListener {

		private int position;

		public OnAddClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			DSLVDialogFragment fragment = new DSLVDialogFragment();
			fragment.setPosition(position);
			fragment.setImageNum(getImageNum());
			fragment.setImageMaxNum(imageMaxNum);
			fragment.setCanUPMusicOrImage(canUploadMp3());
			fragment.setCanUPVideo(canUploadMp4());
			fragment.setAudioType("mp3");
			fragment.show(((Activity) context).getFragmentManager(), "");
		}

	}

	/**
	 * Set by the host. The footer click handlers call these listeners without a null check.
	 */
	private SelectorPeopleClickListener mSelectorPeopleClickListener;
	private SelectorCustomTableClickListener mSelectorCustomTableClickListener;
	private SelectorShareTeacherClickListener mSelectorShareTeacherClickListener;
	private SelectorBiaoQianClickListener mSelectorBiaoQianClickListener;

	public void setSelectorShareTeacherClickListener(
			SelectorShareTeacherClickListener selectorShareTeacherClickListener) {
		this.mSelectorShareTeacherClickListener = selectorShareTeacherClickListener;
	}

	public void setSelectorBiaoQianClickListener(
			SelectorBiaoQianClickListener selectorBiaoQianClickListener) {
		this.mSelectorBiaoQianClickListener = selectorBiaoQianClickListener;
	}

	public void setSelectorPeopleClickListener(
			SelectorPeopleClickListener selectorPeopleClickListener) {
		this.mSelectorPeopleClickListener = selectorPeopleClickListener;
	}

	public void setSelectorCustomTableClickListener(
			SelectorCustomTableClickListener selectorCustomTableClickListener) {
		this.mSelectorCustomTableClickListener = selectorCustomTableClickListener;
	}

	/**
	 * Callbacks through which the host picks people, custom tables, share teachers and tags. Each
	 * receives the current selection, which can be null for the people picker.
	 */
	public interface SelectorPeopleClickListener {
		public void selectorPeopleClick(Classz data);
	}

	public interface SelectorCustomTableClickListener {
		public void selectorCustomTableClick(SelectorCustomTableBean data);
	}

	public interface SelectorShareTeacherClickListener {
		public void selectorShareTeacherClick(
				ContactGroupKindergarten.DataBean data);
	}

	public interface SelectorBiaoQianClickListener {
		public void selectorBiaoQianClick(DigitalTagBean data);
	}
}
