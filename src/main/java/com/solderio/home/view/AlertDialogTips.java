/*
 * Builds and shows a custom dialog from one inflated layout. The dialog can hold a title, a
 * message, a hint text, a text field, a list of selectable activities and up to two buttons. A
 * caller first calls builder() or builder2(), which create the widgets, the Dialog and two request
 * handlers. Setters then fill widgets and raise flags, and show() makes only the flagged parts
 * visible through setLayout(). setModuleId starts a lookup whose reply always leads to a full
 * activity-list request, which fills the list. save() reads the selection or text back according
 * to type, and its saveRefused flag lets the positive button keep the dialog open.
 */
package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.adapter.ActivitysRcylAdapter;
import com.solderio.home.api.ApiClient;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityIdListBean;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ActivitysBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlertDialogTips {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_point;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private EditText et_content;
    private RecyclerView rcyl_activitys;
    private ActivitysRcylAdapter activitysRcylAdapter;
    private LinearLayout lLayout_bg;
    /**
     * Set to "builder" or "builder2" by the builders and replaceable through setAlertDialogType;
     * save() picks its branch by exact string match.
     */
    private String type = "";
    /**
     * These five flags are raised by the matching setters and read only by setLayout(); a part
     * whose flag stays false stays hidden.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPoint = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Replaced as a whole by each list reply in handler3, before filtering.
     */
    private List<ActivityInfo> mActivityList = new ArrayList<>();
    /**
     * Backing list of the adapter; handler3 and setActivityList only append to it, so each reply
     * or call adds to the entries already listed.
     */
    private List<ActivityInfo> mActivityIngList = new ArrayList<>();

    /**
     * save() appends the aids of selected entries here, and nothing in this class clears it.
     */
    private ArrayList<String> selectorAidList = new ArrayList<>();
    private String mContent = "";
    /**
     * Raised by save() when it rejects the input; the positive button resets it before each click
     * and dismisses only if it is still false afterwards.
     */
    private boolean saveRefused = false;
    private View view;


    private String mActivityId = "";
    private String mBbsId = "";
    /**
     * Aids returned by the BbsId/Module lookup; list entries whose aid is in here are marked not
     * selectable.
     */
    private List<String> mActivityIds = new ArrayList<>();
    private String mModuleId = "";
    private AppHandler handler3;
    private AppHandler handlerJoinActivity;

    /**
     * The display is kept only to size the dialog to 85% of its width in the builders; show()
     * casts this context to Activity, so it must be one.
     */
    public AlertDialogTips(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
    }

    /**
     * Cancelable one-button variant with a positive listener that does nothing.
     */
    public static void createAlertDialog(Context context, String title, String msg, String posBtnText  ) {
        createAlertDialog(context, true, title, msg, posBtnText, null);
    }

    /**
     * A null listener becomes a no-op because the positive button calls it without a check; with a
     * null context nothing is shown.
     */
    public static void createAlertDialog(Context context, boolean canCancel, String title, String msg, String posBtnText, View.OnClickListener posListener) {
        if (null == posListener) {
            posListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }
        if (null != context)
            new AlertDialogTips(context).builder().setCancelable(canCancel).
                    setTitle(title).setMessage(msg).
                    setPositiveButton(posBtnText, posListener).show();
    }

    /**
     * Both null listeners become no-ops because each button calls its listener unchecked.
     */
    public static void createAlertDialog(Context context, boolean canCancel, String title, String msg,
                                         String negBtnText, View.OnClickListener negListener, String posBtnText, View.OnClickListener posListener) {
        if (null == negListener) {
            negListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
        }

        if (null == posListener) {
            posListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            };
        }

        new AlertDialogTips(context).builder().setCancelable(canCancel).
                setTitle(title).setMessage(msg).
                setNegativeButton(negBtnText, negListener).
                setPositiveButton(posBtnText, posListener).show();
    }

    /**
     * Must run before any setter, since each setter writes to widgets found here and setCancelable
     * uses the Dialog created here; each call inflates a new view and replaces every widget
     * reference.
     */
    public AlertDialogTips builder() {

        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.tips_view_alertdialog, null);
        type = "builder";

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        et_content = (EditText) view.findViewById(R.id.et_content);
        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);

        // The field is emptied and hidden, so save() in "builder2" finds "" and its visibility
        // check decides whether that is refused.
        et_content.setText("");
        et_content.setVisibility(View.GONE);

        // The RecyclerView needs a layout manager before an adapter can lay out the rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_activitys.setLayoutManager(linearLayoutManager);

        // Every optional part starts hidden so setLayout() can show just what the setters flagged.
        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        // The handlers must exist before setModuleId passes handlerJoinActivity to its request, so
        // that call has to follow a builder.
        initHanlder();
        return this;
    }


    /**
     * Same as builder(), but with type "builder2" and the activity list hidden. save() then
     * requires non-empty text from et_content, while it is shown, instead of a selection.
     */
    public AlertDialogTips builder2() {

        // 获取Dialog布局
        view = LayoutInflater.from(context).inflate(
                R.layout.tips_view_alertdialog, null);
        type = "builder2";

        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_info);
        et_content = (EditText) view.findViewById(R.id.et_content);
        rcyl_activitys = (RecyclerView) view.findViewById(R.id.rcyl_activitys);

        et_content.setText("");
        et_content.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyl_activitys.setLayoutManager(linearLayoutManager);

        txt_title.setVisibility(View.GONE);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.GONE);
        txt_point = (TextView) view.findViewById(R.id.txt_point);
        txt_point.setVisibility(View.GONE);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_neg.setVisibility(View.GONE);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        btn_pos.setVisibility(View.GONE);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        initHanlder();
        // Runs after the shared setup, so the list stays hidden even if an adapter is set later.
        rcyl_activitys.setVisibility(View.GONE);
        return this;
    }

    /**
     * Chains two handlers: a reply to the id lookup triggers the list request into handler3. In
     * the success case mActivityIds is filled before handler3 filters the list.
     */
    private void initHanlder() {

        handlerJoinActivity = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        ActivityIdListBean bean = (ActivityIdListBean) msg.obj;
                        if (bean != null) {
                            // A null or empty id list adds nothing, so no entry becomes
                            // unselectable.
                            if (bean.getActivityIdList() != null && bean.getActivityIdList().size() > 0) {
                                mActivityIds.addAll(bean.getActivityIdList());
                            }
                        }
                        // The list request goes out in both cases, so the list still loads when
                        // the lookup fails, with every kept entry selectable.
                        ApiClient.GetComActivityList(AlertDialogTips.this.context, handler3);
                        break;
                    // 请求失败
                    case 269484033:
                        ApiClient.GetComActivityList(AlertDialogTips.this.context, handler3);
                        break;
                }
                // super.dispatchMessage runs after the switch for every message, including those
                // with other what values.
                super.dispatchMessage(msg);
            }
        };

        handler3 = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    // 请求成功
                    case 269484032:
                        // The reply object is parsed from its string form; if getActivityList()
                        // gives null or nothing, the loop is skipped and the adapter below still
                        // shows mActivityIngList as it is.
                        ActivitysBean activitysBean = JsonUtil.json2Bean(msg.obj.toString(), ActivitysBean.class);
                        mActivityList = activitysBean.getActivityList();
                        if (mActivityList != null && mActivityList.size() > 0) {
                            for (int i = 0; i < mActivityList.size(); i++) {
                                ActivityInfo activityInfo = mActivityList.get(i);
                                int status = activityInfo.getStatus();
                                String aid = activityInfo.getAid();
                                // With mActivityId "a1", mActivityIds ["a2"] and entries a1, a2,
                                // a4 of status 1 plus a3 of status 0, a2 is added as unselectable
                                // and a4 as selectable. a1 is skipped as the current activity and
                                // a3 by its status.
                                if (status == 1) {
                                    if (!mActivityId.equals(aid)) {
                                        if (mActivityIds != null && mActivityIds.size() > 0) {
                                            if (mActivityIds.contains(activityInfo.getAid())) {
                                                activityInfo.setCanSelector(false);
                                            } else {
                                                activityInfo.setCanSelector(true);
                                            }
                                        } else {
                                            activityInfo.setCanSelector(true);
                                        }

                                        mActivityIngList.add(activityInfo);
                                    }
                                }
                            }
                        }

                        // A new adapter is built over the same mActivityIngList, so positions in
                        // the click listener index that list directly.
                        activitysRcylAdapter = new ActivitysRcylAdapter(R.layout.activity_selecter_item,
                                mActivityIngList);
                        rcyl_activitys.setAdapter(activitysRcylAdapter);
                        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                ActivityInfo activityInfo = mActivityIngList.get(position);
                                // A tap toggles only selectable entries; an unselectable one is
                                // forced to unselected, so save() never collects it.
                                if (activityInfo.getCanSelector()) {
                                    if (activityInfo.isSelector()) {
                                        activityInfo.setSelector(false);

                                    } else {
                                        activityInfo.setSelector(true);
                                    }
                                } else {
                                    activityInfo.setSelector(false);
                                }
                                // Redraws every row so the changed selection shows.
                                activitysRcylAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // 请求失败
                    case 269484033:
                        String eJson = String.valueOf(msg.obj);
                        // The failure text is the string form of msg.obj after a fixed prefix.
                        ToastUitl.showShort("活动信息" + eJson);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
    }


    /**
     * Collects the result for the current type, then dismisses. The early returns keep the dialog
     * open so the user can correct the input, also when save() runs from the positive button.
     * "builderRefuse" accepts an empty selection, and "builder3" clears the text. Any other type
     * only dismisses.
     */
    public void save() {
        if (type.equals("builder")) {
            // Aids are appended to selectorAidList, so a second save() adds the same aids again.
            for (int i = 0; i < mActivityIngList.size(); i++) {
                ActivityInfo activityInfo = mActivityIngList.get(i);
                if (activityInfo.isSelector()) {
                    selectorAidList.add(activityInfo.getAid());
                }
            }
            // The count covers the whole of selectorAidList, including aids from an earlier call;
            // with nothing in it the dialog stays open and saveRefused tells the positive button
            // not to dismiss.
            if (selectorAidList.size() == 0) {
                ToastUitl.showLong("请选择想要推荐的活动");
                saveRefused = true;
                return;
            }
        } else if (type.equals("builderRefuse")) {
            // Same collection as "builder" but without the empty check, so an empty selection is
            // accepted.
            for (int i = 0; i < mActivityIngList.size(); i++) {
                ActivityInfo activityInfo = mActivityIngList.get(i);
                if (activityInfo.isSelector()) {
                    selectorAidList.add(activityInfo.getAid());
                }
            }
        } else if (type.equals("builder2")) {
            // String.valueOf turns the field's Editable into its current text.
            mContent = String.valueOf(et_content.getText());
            // Only exactly empty text is rejected, and only while the field is shown; text made
            // only of spaces passes.
            if (mContent.equals("") && et_content.getVisibility() == View.VISIBLE) {
                ToastUitl.showLong("请填写取消帖子参与活动的理由");
                saveRefused = true;
                return;
            }
        } else if (type.equals("builder3")) {
            // Clears the text so getSaveData2() returns "" for this type.
            mContent = "";
        }
        dialog.dismiss();
    }


    /**
     * Returns the list object itself, so a later save() changes what the caller already holds.
     */
    public ArrayList<String> getSelectorAidList() {
        return selectorAidList;
    }

    /**
     * Holds the field text saved under "builder2", and "" after "builder3" or before any save.
     */
    public String getSaveData2() {
        return mContent;
    }

    /**
     * Read when handler3 filters a list reply, so set it before setModuleId starts the requests.
     */
    public AlertDialogTips setMActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
        return this;
    }

    /**
     * setModuleId puts this value into its request, so it must be set first.
     */
    public AlertDialogTips setMBbsIdId(String mBbsId) {
        this.mBbsId = mBbsId;
        return this;
    }

    /**
     * Besides storing the module, this starts the lookup then list request chain; results reach
     * the list only after both replies arrive.
     */
    public AlertDialogTips setModuleId(String mModuleId) {
        this.mModuleId = mModuleId;
        HashMap<String, String> par = new HashMap<>();
        par.put("BbsId", mBbsId);
        par.put("Module", mModuleId);
        ApiClient.GetActiveIdByBbs(context, handlerJoinActivity,par);
        return this;
    }


    /**
     * Overrides the builder's type. For example, after builder() the value "builderRefuse" makes
     * save() accept an empty selection.
     */
    public AlertDialogTips setAlertDialogType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Entries keep the canSelector value they arrive with, so unselectable ones cannot be toggled;
     * a null or empty list adds nothing but the adapter is still replaced.
     */
    public AlertDialogTips setActivityList(List<ActivityInfo> mActivityList) {

        if (mActivityList != null && mActivityList.size() > 0) {
            mActivityIngList.addAll(mActivityList);
        }

        activitysRcylAdapter = new ActivitysRcylAdapter(R.layout.activity_selecter_item,
                mActivityIngList);
        rcyl_activitys.setAdapter(activitysRcylAdapter);
        activitysRcylAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo activityInfo = mActivityIngList.get(position);
                if (activityInfo.getCanSelector()) {
                    if (activityInfo.isSelector()) {
                        activityInfo.setSelector(false);

                    } else {
                        activityInfo.setSelector(true);
                    }
                } else {
                    activityInfo.setSelector(false);
                }
                activitysRcylAdapter.notifyDataSetChanged();
            }
        });
        return this;
    }

    /**
     * An empty title is replaced by a default text; setTextSize takes scaled pixels here.
     */
    public AlertDialogTips setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {
            txt_title.setText("标题");
        } else {
            txt_title.setText(title);
        }
        txt_title.setTextSize(17);
        txt_title.setTextColor(Color.parseColor("#666666"));
        return this;
    }

    public AlertDialogTips setMessage(String msg) {
        showMsg = true;
        // An empty message is replaced by a default text, as in setTitle.
        if ("".equals(msg)) {
            txt_msg.setText("内容");
        } else {
            txt_msg.setText(msg);
        }
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.parseColor("#666666"));

        return this;
    }

    public AlertDialogTips setPoint(String pot) {
        showPoint = true;
        // An empty hint is replaced by a default text; size and color are left to the layout.
        if ("".equals(pot)) {
            txt_point.setText("仔细填写");
        } else {
            txt_point.setText(pot);
        }
        return this;
    }

    /**
     * Writes straight to the Dialog, so a builder must have run first.
     */
    public AlertDialogTips setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置确定按钮
     */
    public AlertDialogTips setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        // The caller's listener runs before the dismiss, which a save() the listener ran and
        // refused skips. It must not be null, because it is called without a check.
        showPosBtn = true;
        // An empty label falls back to a default text.
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is reset before the listener so only a refusal during this click keeps
                // the dialog open.
                saveRefused = false;
                listener.onClick(v);
                if (!saveRefused) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置取消按钮
     */
    public AlertDialogTips setNegativeButton(String text,
                                             final View.OnClickListener listener) {
        // Unlike the positive button, this one dismisses after its listener in every case; the
        // listener must not be null.
        showNegBtn = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Called from show() to turn the flags into visibility and button backgrounds; it only makes
     * parts visible and never hides any.
     */
    private void setLayout() {
        // With neither title nor message set, the title slot shows a default heading so the dialog
        // is not blank.
        if (!showTitle && !showMsg) {
            txt_title.setText("提示");
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            txt_title.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }

        if (showPoint) {
            txt_point.setVisibility(View.VISIBLE);
        }


        // With no button set, a default single button appears whose click only dismisses.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // Two buttons get left and right backgrounds with the divider line between them; a lone
        // button gets the single background.
        if (showPosBtn && showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
            btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
        }
    }

    /**
     * The layout is applied before the finishing check, so flags take effect even when nothing is
     * shown.
     */
    public void show() {
        setLayout();
        // Activity已结束时不显示对话框
        if (!((Activity) context).isFinishing()) {
            if (dialog != null)
                dialog.show();
        }
    }
}
