/*
 * Keeps a stored authorization flag in step with the views that show it and with a server request
 * that changes it. A constructor loads the flag from SharedPreferences under
 * "UserIsAuthorizeCollect". clickView, clickViewQuXiao or setViewState then store the given views
 * in fields and style them from the flag, and the first two also attach click listeners. A click
 * records the wanted value in requestedAuthorizeCollect and posts it to
 * URLs.SETUSERISAUTHORIZECOLLECT with the handler built by initHandler. When that handler gets its
 * message, it copies the wanted value into the flag, saves it, posts an EventChangeShouQuan on the
 * default EventBus, restyles the views bound last and shows a dialog.
 */
package com.solderio.home.api;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.R;
import com.solderio.home.bean.EventChangeShouQuan;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ButtonClickUtils;
import com.solderio.home.view.MeAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户面签状态接口
 */

public class SetUserIsAuthorizeCollectClick {
    /**
     * The views bound by the latest clickView, clickViewQuXiao or setViewState call. The handler
     * restyles whatever these fields hold when its message arrives, so binding new views before a
     * reply moves the update to them.
     */
    private Button mBt;
    private TextView mTv, mTvTip;
    /**
     * In-memory copy of the stored flag. The constructors load it, the getter reloads it, and only
     * the handler changes it after a reply.
     */
    private boolean isAuthorizeCollect = false;//是否已经授权
    private Context mContext;
    /**
     * The value the last click asked for. It becomes the real state only when the handler copies
     * it into isAuthorizeCollect.
     */
    private boolean requestedAuthorizeCollect = false;
    /**
     * Set true by clickViewQuXiao and false by clickView. The handler reads it to choose the
     * unauthorized style after a revoke.
     */
    private boolean isQuXiaoOnly = false;

    /**
     * Does not call initHandler, so mContext and the handler field stay null. Only the flag is
     * loaded.
     */
    public SetUserIsAuthorizeCollectClick() {
        isAuthorizeCollect = SharedPreferencesUtil.getBoolean(AppContext.appContext, "UserIsAuthorizeCollect", false);
    }



    /**
     * Reads the flag through AppContext.appContext, while the handler later saves it through
     * mContext. Both go through SharedPreferencesUtil, which reuses the first SharedPreferences
     * instance it opened.
     */
    public SetUserIsAuthorizeCollectClick(Context mContext) {
        this.mContext = mContext;
        initHandler();
        isAuthorizeCollect = SharedPreferencesUtil.getBoolean(AppContext.appContext, "UserIsAuthorizeCollect", false);
    }

    /**
     * Reloads the stored flag into the field as well as returning it, so views bound or clicked
     * afterwards follow the stored value.
     */
    public boolean getUserIsAuthorizeCollectClick() {
        isAuthorizeCollect = SharedPreferencesUtil.getBoolean(AppContext.appContext, "UserIsAuthorizeCollect", false);
        return isAuthorizeCollect;
    }


    /**
     * Toggle mode: either view, when present, shows the current state, and a click asks for the
     * opposite. The button and text view get the same styling, and the tip is written once per
     * bound view with the same text.
     */
    public void clickView(Button view, TextView view2, TextView mTvTip) {
        this.isQuXiaoOnly = false;
        this.mBt = view;
        this.mTv = view2;
        this.mTvTip = mTvTip;
        if (mBt != null) {
            if (isAuthorizeCollect) {
                mBt.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                mBt.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                }
            } else {
                mBt.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls));
                mBt.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_green_shouquan));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip));
                }
            }
            mBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent only when ButtonClickUtils.isFastClick() returns true;
                    // otherwise the click is dropped and no state is touched.
                    if (ButtonClickUtils.isFastClick()) {
                        requestedAuthorizeCollect = !isAuthorizeCollect;
                        // The flag is read when clicked, not when bound, so after the handler
                        // flips it the next click sends the other value. The flag is not changed
                        // here; it changes only once the handler receives its message. 0
                        // revokes, 1 grants.
                        if (isAuthorizeCollect) {
                            //代表已经授权，点击后取消授权
                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                    HandlerSetUserIsAuthorizeCollect,
                                    RequestJsonKing.setAuthTokenParams(), null, null,
                                    RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
                        } else {

                            //代表 未授权，点击后进行授权
                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                    HandlerSetUserIsAuthorizeCollect,
                                    RequestJsonKing.setAuthTokenParams(), null, null,
                                    RequestJsonKing.setSetUserIsAuthorizeCollectParams(1));

                        }


                    }
                }
            });
        }
        // Same styling and listener as the button block, so a layout that binds only the text view
        // still works. The two listeners share the same fields and handler.
        if (mTv != null) {
            if (isAuthorizeCollect) {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                }
            } else {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_green_shouquan));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip));
                }
            }
            mTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonClickUtils.isFastClick()) {
                        // Same as the button listener: the wanted value is the inverse of the flag
                        // read at click time, for example false sends 1 and records true.
                        requestedAuthorizeCollect = !isAuthorizeCollect;
                        if (isAuthorizeCollect) {
                            //代表已经授权，点击后取消授权
                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                    HandlerSetUserIsAuthorizeCollect,
                                    RequestJsonKing.setAuthTokenParams(), null, null,
                                    RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
                        } else {
                            //代表 未授权，点击后进行授权
                            ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                    HandlerSetUserIsAuthorizeCollect,
                                    RequestJsonKing.setAuthTokenParams(), null, null,
                                    RequestJsonKing.setSetUserIsAuthorizeCollectParams(1));

                        }


                    }
                }
            });
        }
    }









    /**
     * Revoke-only mode: a click can only send 0. When the flag is already false, the view shows
     * shouquan_qx and gets no listener, so nothing can grant from here.
     */
    public void clickViewQuXiao(Button view, TextView view2, TextView mTvTip) {
        this.isQuXiaoOnly = true;
        this.mBt = view;
        this.mTv = view2;
        this.mTvTip = mTvTip;
        if (mBt != null) {
            if (isAuthorizeCollect) {
                mBt.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                mBt.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                }
                mBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonClickUtils.isFastClick()) {
                            // Checked again at click time. After a revoke, the handler restyles
                            // the view with the shouquan_qx text, and this listener stays attached
                            // but sends nothing while the flag is false.
                            if (isAuthorizeCollect) {
                                // Records false so the handler sets the flag to false when the
                                // revoke reply arrives.
                                requestedAuthorizeCollect = false;
                                //代表已经授权，点击后取消授权
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                        HandlerSetUserIsAuthorizeCollect,
                                        RequestJsonKing.setAuthTokenParams(), null, null,
                                        RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
                            }


                        }
                    }
                });
            } else {
                mBt.setText(AppContext.appContext.getResources().getString(R.string.shouquan_qx));
                mBt.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip));
                }
                // Clears any listener left by an earlier clickView or clickViewQuXiao on the same
                // button.
                mBt.setOnClickListener(null);
            }

        }
        // Mirrors the button block for the text view, with the same revoke-only rule.
        if (mTv != null) {
            if (isAuthorizeCollect) {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                }
                mTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonClickUtils.isFastClick()) {
                            if (isAuthorizeCollect) {
                                // As for the button, false is recorded before the request so the
                                // handler copies false into the flag.
                                requestedAuthorizeCollect = false;
                                //代表已经授权，点击后取消授权
                                ApiClientNew.okHttpPostBuildAll(mContext, URLs.SETUSERISAUTHORIZECOLLECT,
                                        HandlerSetUserIsAuthorizeCollect,
                                        RequestJsonKing.setAuthTokenParams(), null, null,
                                        RequestJsonKing.setSetUserIsAuthorizeCollectParams(0));
                            }


                        }
                    }
                });
            } else {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.shouquan_qx));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip));
                }
                // Clears any listener left on this text view by an earlier binding.
                mTv.setOnClickListener(null);
            }

        }
    }


    /**
     * Styles only the text view and attaches no listener. In the unauthorized state it uses
     * tv_face_collection1, shape_cell_bg and an empty tip, unlike the other bindings. mBt and
     * isQuXiaoOnly keep their earlier values, so a later handler message still styles the previous
     * button.
     */
    public void setViewState(TextView view2, TextView mTvTip) {
        this.mTv = view2;
        this.mTvTip = mTvTip;
        if (mTv != null) {
            if (isAuthorizeCollect) {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                if (mTvTip != null) {
                    mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                }
            } else {
                mTv.setText(AppContext.appContext.getResources().getString(R.string.tv_face_collection1));
                mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg));
                if (mTvTip != null) {
                    mTvTip.setText("");
                }
            }
        }
    }





    /**
     * Passed with every request so the reply comes back to this instance. It is created only by
     * the Context constructor.
     */
    private AppHandler HandlerSetUserIsAuthorizeCollect;
    private void initHandler() {
        HandlerSetUserIsAuthorizeCollect = new AppHandler(mContext) {
            @Override
            public void dispatchMessage(Message msg) {
                // Only this what value changes the state, and every message still reaches
                // super.dispatchMessage below. The flag takes the value last sent rather than
                // msg.obj, which is only logged.
                if (msg.what == 0x10100000) {
                    Debug.e("HandlerSetUserIsAuthorizeCollect", "" + (String) msg.obj);
                    // Example: the flag is false and a clickView click records true and sends 1.
                    // When the message arrives, the flag becomes true, is saved, and the views
                    // turn gray with the quxiaoshouquan_ls text.
                    isAuthorizeCollect = requestedAuthorizeCollect;
                    // Saved under the same key the constructors and getter read, so a new instance
                    // starts in the updated state.
                    SharedPreferencesUtil.saveBoolean(mContext, "UserIsAuthorizeCollect", isAuthorizeCollect);

                    // Other subscribers on the default EventBus learn that the authorization state
                    // changed. The event carries only a true marker, not the new value.
                    EventChangeShouQuan myEventChangeShouQuanZhuangTai = new EventChangeShouQuan();
                    myEventChangeShouQuanZhuangTai.setChangeShouQuanZhuangTai(true);
                    EventBus.getDefault().post(myEventChangeShouQuanZhuangTai);

                    Debug.e("ChangeShouQuanZhuangTai", "发送myEventChangeShouQuanZhuangTai");




                    // The same null checks as the bindings, because any of the three views may be
                    // absent.
                    if (isAuthorizeCollect) {
                        if (mBt != null) {
                            mBt.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                            mBt.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                        }
                        if (mTv != null) {
                            mTv.setText(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls));
                            mTv.setBackground(AppContext.appContext.getResources().getDrawable(R.drawable.shape_cell_bg_gray8c));
                        }
                        if (mTvTip != null) {
                            mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip2));
                        }
                        //弹窗
                        new MeAlertDialog(mContext).builder2()
                                .setTitle("提示")
                                .setMessage(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tipd)).setNegativeButton("确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show2();
                    } else {
                        if (mBt != null) {
                            // After a revoke, a revoke-only binding shows shouquan_qx on gray, and
                            // a toggle binding shows shouquan_ls on green so the user can grant
                            // again.
                            mBt.setText(AppContext.appContext.getResources().getString(isQuXiaoOnly ? R.string.shouquan_qx : R.string.shouquan_ls));
                            mBt.setBackground(AppContext.appContext.getResources().getDrawable(isQuXiaoOnly ? R.drawable.shape_cell_bg_gray8c : R.drawable.shape_cell_bg_green_shouquan));
                        }
                        if (mTv != null) {
                            mTv.setText(AppContext.appContext.getResources().getString(isQuXiaoOnly ? R.string.shouquan_qx : R.string.shouquan_ls));
                            mTv.setBackground(AppContext.appContext.getResources().getDrawable(isQuXiaoOnly ? R.drawable.shape_cell_bg_gray8c : R.drawable.shape_cell_bg_green_shouquan));
                        }
                        if (mTvTip != null) {
                            mTvTip.setText(AppContext.appContext.getResources().getString(R.string.shouquan_ls_tip));
                        }
                        //弹窗
                        new MeAlertDialog(mContext).builder2()
                                .setTitle("提示")
                                .setMessage(AppContext.appContext.getResources().getString(R.string.quxiaoshouquan_ls_tipd)).setNegativeButton("确定",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show2();
                    }




                }
                // Runs for every message, including this what code, so AppHandler still receives
                // it after the state update.
                super.dispatchMessage(msg);
            }

            @Override
            public void handleMessage(Message msg) {
                // Adds nothing beyond AppHandler's own handling.
                super.handleMessage(msg);
            }
        };
    }


















}
