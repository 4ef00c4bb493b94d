/*
 * Shows one record fetched from the server for the input string: attendance text with one part
 * coloured, a face photo that can be enlarged, a name, a class row and a description. onCreate
 * reads the input extra, binds the views, builds the handler and then sends one GET request whose
 * reply goes to that handler. The handler parses the reply as JSON into a
 * UserFaceErrorApplyInfoBean and fills the views from it. Separately, dispatchTouchEvent hides the
 * soft keyboard when an ACTION_DOWN lands outside the focused EditText.
 */
package com.solderio.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.Debug;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UserFaceErrorApplyInfoBean;
import com.solderio.home.tools.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*错误纠正界面*/
public class ErrorCorrectionActivity extends BaseActivity{
    public TextView tvBack;
    public TextView kaoqin_tips;
    public ImageView people_iv;
    public TextView name_apply_tv;
    public TextView class_apply_tv;
    public TextView describe_apply_tv;
    public TextView submission_bt_tv;
    public LinearLayout ll_class;
    private ErrorCorrectionActivity mContext;
    private AppHandler handlerErrorCorrection;
    private UserFaceErrorApplyInfoBean userFaceErrorApplyInfoBean;

    /**
     * Callers open the screen through this helper; the string becomes the input that onCreate
     * passes into the request parameters.
     */
    public static void start(Context context, String input) {
        Intent intent = new Intent(context, ErrorCorrectionActivity.class);
        intent.putExtra("input", input);
        context.startActivity(intent);
    }
    private String input = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_correction);
        mContext = this;
        // Injection must follow setContentView so the views exist, and must come before any reply
        // can reach the handler that fills them.
        ButterKnife.inject(this);
        // The handler is built before the request because its reference is passed to
        // okHttpGetBuild3 below.
        initHandler();
        Intent intent = getIntent();
        if(intent != null){
            if(intent.hasExtra("input")){
                input = intent.getStringExtra("input");
            }
        }
        HashMap<String, String> parmas = ApiClientNew.GetUserFaceErrorApplyInfoUriParams(input);
        ApiClientNew.okHttpGetBuild3(mContext, URLs.GETUSERFACEERRORAPPLYINFO, handlerErrorCorrection, ApiClientNew.setAuthTokenParams(), parmas, null);
    }

    private void initHandler() {
        handlerErrorCorrection = new AppHandler(mContext){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        // 获取返回的数据
                        Debug.e("handlerErrorCorrection", msg.obj + "");
                        userFaceErrorApplyInfoBean = JsonUtil.json2Bean(msg.obj + "", UserFaceErrorApplyInfoBean.class);
                        // Appending an empty string turns a null attendance text into the literal
                        // text null, so split never receives null.
                        String attendanceInfo = userFaceErrorApplyInfoBean.getAttendanceInfo()+"";
                        // The regex splits on either character, and Java drops trailing empty
                        // pieces, so the piece count picks the layout. Example: A于B在C gives three
                        // pieces, shown as A于, then B in the login_divider colour, then 在C.
                        String[] strings=attendanceInfo.split("于|在");
                        if(strings.length == 3){
                            // append adds to whatever the view already holds rather than replacing
                            // it.
                            kaoqin_tips.append(strings[0]+"于");
                            Debug.e(" String[] ", strings[0]+"      "+strings[1]+"      "+strings[2]);
                            SpannableString spannableString = new SpannableString(strings[1]);
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            kaoqin_tips.append(spannableString);
                            kaoqin_tips.append("在"+strings[2]);
                        }else if(strings.length == 4){
                            kaoqin_tips.append(strings[0]+"于"+strings[1]+"于");
                            SpannableString spannableString = new SpannableString(strings[2]);
                            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.login_divider)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            kaoqin_tips.append(spannableString);
                            kaoqin_tips.append("在"+strings[3]);
                        }else {
                            kaoqin_tips.append(attendanceInfo);
                        }
                        mImageLoader.displayImage(userFaceErrorApplyInfoBean.getFaceImgUrl(),people_iv, mAppContext.getOptions(0));
                        name_apply_tv.setText(userFaceErrorApplyInfoBean.getTrueName());
                        // Only a flag of exactly 0 hides the class row; any other value shows it.
                        // The class text is set in both cases.
                        if(userFaceErrorApplyInfoBean.getIsShowClassName()==0){
                            ll_class.setVisibility(View.GONE);
                        }else {
                            ll_class.setVisibility(View.VISIBLE);
                        }
                        class_apply_tv.setText(userFaceErrorApplyInfoBean.getClassName());
                        describe_apply_tv.setText(userFaceErrorApplyInfoBean.getErrorInfo());
                        // The listener reads the bean field at click time, so it uses the most
                        // recently parsed reply.
                        people_iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> thumbUrlList = new ArrayList<>();
                                String url = userFaceErrorApplyInfoBean.getFaceImgUrl()+"";
                                // Strips the query so the viewer gets the bare address, e.g.
                                // …/a.jpg?t=1 becomes …/a.jpg. A null URL arrives here as the text
                                // null.
                                if(url.length()>0&&url.contains("?")){
                                    url = url.substring(0, url.indexOf("?"));
                                }
                                thumbUrlList.add(url+"");
                                Helper.SeeBigImgFace(mContext, thumbUrlList, mImageLoader, 0, null);
                            }
                        });
                        break;
                    // This code only shows a long toast and leaves the views as they are.
                    case 269484033:
                        ToastUitl.showLong("获取信息失败");
                        break;
                }
                // Passing the message on to AppHandler's own dispatch after the switch keeps that
                // processing for every code, including ones not matched here.
                super.dispatchMessage(msg);
            }
        };

    }

    public void onBack(View view) {
        finish();
    }


    /**
     * 隐藏软件盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is checked for null before its token is read, since no view may hold focus.
        if (imm.isActive() && null != getCurrentFocus()) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            }
        }
    }
    /**
     * Returns what hideSoftInputFromWindow returns, or false when no input service is available. v
     * must not be null because its window token is read.
     */
    public static Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    // 判断点击位置是否在输入框之外，是则需隐藏软件盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; a null or other focused view returns false, so the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The field's window position is compared with the event's X and Y. Example: a 300 by
            // 50 field at (100, 200) keeps the keyboard for a touch at (150, 220) but asks to hide
            // it for one at (50, 220). Edges count as outside because the comparisons are strict.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 监听点击事件，防止点击键盘外区，收不起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // When the hide call returns true the touch is consumed, so that tap does not also
                // reach the view under it; otherwise normal dispatch continues.
                if (hideInputMethod(this, v)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 设置TextView首个文字的颜色
     */
    public void setMasterItem(TextView tv ){
        // The text needs at least one character because the span covers index 0 to 1. The builder
        // copies the current text, so any existing spans are kept.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText()) ;
        //setSpan  第二个参数为起始位置，第三个为结束位置
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#c5ad68"));
        builder.setSpan(redSpan, 0, 1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }
}
