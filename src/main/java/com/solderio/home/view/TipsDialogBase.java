package com.solderio.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solderio.home.R;
import com.solderio.home.adapter.ActivitysRcylAdapter;
import com.solderio.home.bean.ActivityInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared body of the app's chained alert dialogs (MeAlertDialog, CheckAlertDialog, the selector
 * dialogs and the others in this package). builderViews() builds the card in code: title,
 * message, a hint line, an input field, a list and one or two buttons, all hidden until a setter
 * asks for them. Setters return the concrete dialog so that calls can be chained, and show()
 * applies the visibility the setters recorded, like AlertDialogTips does with its layout.
 */
abstract class TipsDialogBase<T extends TipsDialogBase<T>> {
    protected Context context;
    protected Dialog dialog;
    protected Display display;
    protected LinearLayout lLayout_bg;
    protected TextView txt_title;
    protected TextView txt_msg;
    protected TextView txt_point;
    protected EditText et_content;
    protected RecyclerView rcyl_list;
    protected Button btn_neg;
    protected Button btn_pos;
    protected View img_line;
    protected boolean showTitle = false;
    protected boolean showMsg = false;
    protected boolean showPoint = false;
    protected boolean showPosBtn = false;
    protected boolean showNegBtn = false;
    /** Rows of the choice list (see bindChoices); the tapped one is mSelected. */
    protected final List<ActivityInfo> mChoiceList = new ArrayList<>();
    protected ActivityInfo mSelected;
    protected ActivitysRcylAdapter mChoiceAdapter;

    TipsDialogBase(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Builds the views and the Dialog. widthRatio is the share of the display width the card
     * takes (0.85 like the other dialogs of the app).
     */
    protected void builderViews(float widthRatio) {
        lLayout_bg = new LinearLayout(context);
        lLayout_bg.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        lLayout_bg.setBackground(bg);

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setPadding(dp(15), dp(15), dp(15), dp(5));
        txt_title.setTextSize(17);
        txt_title.setTextColor(Color.parseColor("#333333"));
        txt_title.setVisibility(View.GONE);
        lLayout_bg.addView(txt_title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView msgScroll = new ScrollView(context);
        txt_msg = new TextView(context);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setPadding(dp(15), dp(8), dp(15), dp(8));
        txt_msg.setTextSize(15);
        txt_msg.setTextColor(Color.parseColor("#666666"));
        txt_msg.setVisibility(View.GONE);
        msgScroll.addView(txt_msg, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lLayout_bg.addView(msgScroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        et_content = new EditText(context);
        et_content.setTextSize(15);
        et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        et_content.setVisibility(View.GONE);
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etLp.setMargins(dp(15), 0, dp(15), dp(5));
        lLayout_bg.addView(et_content, etLp);

        rcyl_list = new RecyclerView(context);
        rcyl_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcyl_list.setVisibility(View.GONE);
        LinearLayout.LayoutParams listLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listLp.setMargins(dp(10), 0, dp(10), 0);
        lLayout_bg.addView(rcyl_list, listLp);

        txt_point = new TextView(context);
        txt_point.setPadding(dp(15), dp(2), dp(15), dp(8));
        txt_point.setTextSize(13);
        txt_point.setTextColor(Color.parseColor("#FF6666"));
        txt_point.setVisibility(View.GONE);
        lLayout_bg.addView(txt_point, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        lLayout_bg.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn_neg = makeButton();
        img_line = new View(context);
        img_line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        img_line.setVisibility(View.GONE);
        btn_pos = makeButton();
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(45), 1f));
        buttons.addView(img_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(45), 1f));
        lLayout_bg.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, R.style.HabitAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(lLayout_bg, new ViewGroup.LayoutParams(
                (int) (display.getWidth() * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private Button makeButton() {
        Button b = new Button(context);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setTextSize(16);
        b.setTextColor(Color.parseColor("#3FA9F5"));
        b.setVisibility(View.GONE);
        return b;
    }

    /**
     * Shows the rows in the list. single: tapping a row selects it and clears the others;
     * otherwise each tap toggles the row. Rows that cannot be selected stay off.
     */
    protected void bindChoices(List<ActivityInfo> rows, final boolean single) {
        mChoiceList.clear();
        if (rows != null) {
            mChoiceList.addAll(rows);
        }
        mChoiceAdapter = new ActivitysRcylAdapter(R.layout.activity_selecter_item, mChoiceList);
        rcyl_list.setAdapter(mChoiceAdapter);
        rcyl_list.setVisibility(View.VISIBLE);
        mChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInfo info = mChoiceList.get(position);
                if (!info.getCanSelector()) {
                    info.setSelector(false);
                } else if (info.isSelector()) {
                    info.setSelector(false);
                    if (mSelected == info) {
                        mSelected = null;
                    }
                } else {
                    info.setSelector(true);
                    mSelected = info;
                    if (single) {
                        for (ActivityInfo other : mChoiceList) {
                            if (other != info) {
                                other.setSelector(false);
                            }
                        }
                    }
                }
                mChoiceAdapter.notifyDataSetChanged();
            }
        });
    }

    protected static ActivityInfo choice(String id, String name) {
        ActivityInfo info = new ActivityInfo();
        info.setAid(id);
        info.setActivetyName(name);
        info.setCanSelector(true);
        info.setSelector(false);
        return info;
    }

    public T setTitle(String title) {
        showTitle = true;
        txt_title.setText("".equals(title) ? "标题" : title);
        return self();
    }

    public T setMessage(String msg) {
        showMsg = true;
        txt_msg.setText("".equals(msg) ? "内容" : msg);
        return self();
    }

    public T setPoint(String point) {
        showPoint = true;
        txt_point.setText("".equals(point) ? "仔细填写" : point);
        return self();
    }

    public T setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return self();
    }

    /**
     * Runs before the listener of the confirming button; returning false keeps the dialog open
     * and skips the listener (a required choice or text is missing).
     */
    protected boolean checkSave() {
        return true;
    }

    /**
     * Makes b a confirming button: checkSave() must pass before the listener runs; the dialog
     * closes afterwards only when dismissAfter is set.
     */
    protected void bindConfirm(Button b, String text, String defText, final View.OnClickListener listener,
                               final boolean dismissAfter) {
        b.setText("".equals(text) ? defText : text);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkSave()) {
                    return;
                }
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismissAfter) {
                    dialog.dismiss();
                }
            }
        });
    }

    public T setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText("".equals(text) ? "确定" : text);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return self();
    }

    public T setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btn_neg.setText("".equals(text) ? "取消" : text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return self();
    }

    /**
     * Applies what the setters asked for. Without title and message the title reads "提示";
     * without any button one dismissing "确定" is shown.
     */
    protected void setLayout() {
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
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setVisibility(View.VISIBLE);
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        if (showPosBtn) {
            btn_pos.setVisibility(View.VISIBLE);
        }
        if (showNegBtn) {
            btn_neg.setVisibility(View.VISIBLE);
        }
        img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        // A finishing Activity can no longer host a dialog window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
