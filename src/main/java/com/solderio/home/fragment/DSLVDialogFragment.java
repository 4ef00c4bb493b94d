/*
 * A full-width, frameless menu dialog whose options each open an activity for result from the host
 * activity. Every launch passes the stored position and a type code: 0 subtitle, 1 text, 2
 * material, 4 music, 5 video. Material, music and video are guarded by the two flags, and material
 * also by the image count; a blocked choice shows an alert instead. Every choice, including a
 * blocked one, dismisses the dialog. The setters are expected to be called before the options are
 * tapped, because the methods read the fields at click time.
 */
package com.solderio.home.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.activity.CameraActivity;
import com.solderio.home.activity.DSLVAddActivity;
import com.solderio.home.activity.RecordAudioMp3Activity;
import com.solderio.home.api.Debug;
import com.solderio.home.tools.AlertDialogCustom;
import com.solderio.home.tools.DensityUtils;

//添加文字字幕素材 dialog
public class DSLVDialogFragment extends DialogFragment {

    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码

    /**
     * Sent as the "position" extra with every launch; stays 0 unless setPosition is called.
     */
    private int position;
    /**
     * Compared with mImageMaxNum in material(); both default to 0, so material() refuses (0 >= 0)
     * until setImageMaxNum sets a larger limit.
     */
    private int mImageNum;
    private int mImageMaxNum;
    /**
     * When false, both material() and music() show an alert instead of launching.
     */
    private boolean mCanUPMusicOrImage = true;
    /**
     * When false, video() shows an alert instead of opening the camera activity.
     */
    private boolean mCanUPVideo = true;
    private String mAudioType = "arm";


    public DSLVDialogFragment() {
    }

    public static DSLVDialogFragment newInstance(String param1) {
        DSLVDialogFragment fragment = new DSLVDialogFragment();
        return fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setImageNum(int imageNum) {
        this.mImageNum = imageNum;
    }

    public void setImageMaxNum(int imageMaxNum) {
        this.mImageMaxNum = imageMaxNum;
    }

    public void setAudioType(String audioType) {
        this.mAudioType = audioType;
    }

    public void setCanUPVideo(boolean canUPVideo) {
        this.mCanUPVideo = canUPVideo;
    }

    public void setCanUPMusicOrImage(boolean canUPMusicOrImage) {
        this.mCanUPMusicOrImage = canUPMusicOrImage;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dslv_dialog_layout, container);

        // Dismisses on a release above the top edge of dialog_layout. Example: that top at 600 px,
        // release at y = 400 closes the dialog, release at y = 700 does not. Returning true
        // consumes every touch on the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int buttom = view.findViewById(R.id.dialog_layout).getTop();
                int upY = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && upY < buttom) {
                    dismiss();
                }
                return true;
            }
        });

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

        getDialog().getWindow().setAttributes(layoutParams);

        // Binds the click handlers to the option views before the view is returned.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, setting its width to
        // DensityUtils.getWidth for the activity and keeping the current height.
        getDialog().getWindow().setLayout(DensityUtils.getWidth(getActivity()), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, hence onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialog);
    }


    public void text() {
        Intent intent = new Intent(getActivity(), DSLVAddActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", 1);
        // Started from the host activity, so the result goes to that activity's onActivityResult;
        // every option uses request code 0 and the "type" extra tells them apart.
        getActivity().startActivityForResult(intent, 0);
        dismiss();
    }

    public void material() {
        Debug.e("mImageMaxNum", mImageMaxNum + "");
        Debug.e("position", position + "");

        // The flag is checked before the count, so a disabled flag gives the first alert whatever
        // the image count is.
        if (!mCanUPMusicOrImage) {
            new AlertDialogCustom().showDialog("\u4eb2\uff0c\u9009\u62e9\u89c6\u9891\u65f6\u4e0d\u80fd\u9009\u62e9\u56fe\u7247\u6216\u97f3\u9891", getActivity());
            dismiss();
        } else if (mImageNum >= mImageMaxNum) {
            // The message embeds mImageMaxNum so the alert shows the actual limit.
            String tip = "\u4eb2\uff0c\u6700\u591a\u4e0a\u4f20" + mImageMaxNum + "\u5f20\u56fe\u7247";
            new AlertDialogCustom().showDialog(tip, getActivity());
            dismiss();
        } else {
            Intent intent = new Intent(getActivity(), DSLVAddActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 2);
            // Both counts are passed on so the opened activity gets the same limit this check
            // used.
            intent.putExtra("imageNum", mImageNum);
            intent.putExtra("imageMaxNum", mImageMaxNum);

            getActivity().startActivityForResult(intent, 0);
            dismiss();
        }
    }

    public void subtitle() {
        Intent intent = new Intent(getActivity(), DSLVAddActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        getActivity().startActivityForResult(intent, 0);
        dismiss();
    }

    public void music() {
        // Shares the image guard flag; the image count is not checked for audio.
        if (!mCanUPMusicOrImage) {
            new AlertDialogCustom().showDialog("\u4eb2\uff0c\u9009\u62e9\u89c6\u9891\u65f6\u4e0d\u80fd\u9009\u62e9\u56fe\u7247\u6216\u97f3\u9891", getActivity());
            dismiss();
        } else {
            // Opens the audio recording activity with type 4 instead of DSLVAddActivity.
            Intent intent = new Intent(getActivity(), RecordAudioMp3Activity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 4);
            getActivity().startActivityForResult(intent, 0);
            dismiss();
        }
    }

    public void video() {
        // Guarded by its own flag, separate from the one for images and audio.
        if (!mCanUPVideo) {
            new AlertDialogCustom().showDialog("\u9009\u62e9\u56fe\u7247\u6216\u8005\u97f3\u9891\u65f6\u4e0d\u80fd\u9009\u62e9\u89c6\u9891", getActivity());
            dismiss();
        } else {
            // Opens the camera activity with type 5.
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 5);

            getActivity().startActivityForResult(intent, 0);
            dismiss();
        }
    }

    /**
     * Closes the dialog without launching anything.
     */
    public void cancel() {
        dismiss();
    }
}
