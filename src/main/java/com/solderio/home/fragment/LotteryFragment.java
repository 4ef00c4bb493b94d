/*
 * Full-screen dialog showing a title with a confirm image and a close image. A title set through
 * setTitle wins over the "title" argument from newInstance. ButterKnife binds the views in
 * onCreateView. A click on either image dismisses the dialog and then calls the matching
 * OnDialogClick method. If confirm has no listener, it instead opens ResourceShowActivity2 on the
 * lottery URL with the user's token appended.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.activity.ResourceShowActivity2;
import com.solderio.home.api.ApiClient;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.DensityUtils;

public class LotteryFragment extends DialogFragment {
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.iv_yes)
    public ImageView iv_yes;
    @InjectView(R.id.iv_close)
    public ImageView iv_close;
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    private OnDialogClick onDialogClick;

    public void setOnDiaLogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public static LotteryFragment newInstance(String title) {
        LotteryFragment f = new LotteryFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_lottery, container);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        // The window is sized from DensityUtils here and again in onStart.
        p.height = DensityUtils.getHeight(getActivity());
        p.width = DensityUtils.getWidth(getActivity());
        getDialog().getWindow().setAttributes(p);     //设置生效
        ButterKnife.inject(this, view);
        // Falls back to the "title" argument, then to an empty string.
        tv_title.setText(title == null ? getArguments().getString("title", "") : title);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setLayout(DensityUtils.getWidth(getActivity())
                , DensityUtils.getHeight(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog2);

    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.no();
        }
    }

    @OnClick(R.id.iv_yes)
    public void yes() {
        // The dialog is dismissed before the callback or the fallback screen runs.
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.yes();
        } else {
            ResourceShowActivity2.start(getActivity(), URLs.URL_LOTTERY + ApiClient.getToken(AppContext.appContext),

                    "",false);
        }
    }

    /**
     * Callbacks for the two images; each is called after the dialog has been dismissed.
     */
    public interface OnDialogClick {
        public void yes();

        public void no();
    }
}
