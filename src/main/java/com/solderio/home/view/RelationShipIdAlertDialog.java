package com.solderio.home.view;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.solderio.home.AppHandler;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.GetUnRelationListBean;
import com.solderio.home.bean.URLs;

/**
 * Asks which relation the current user has to the account being linked. iniData(user) loads the
 * relations offered for that account; the positive button needs a choice, which getSaveData()
 * returns (relation id in getAid()).
 */
public class RelationShipIdAlertDialog extends TipsDialogBase<RelationShipIdAlertDialog> {
    private AppHandler handlerRelation;

    public RelationShipIdAlertDialog(Context context) {
        super(context);
    }

    public RelationShipIdAlertDialog builder() {
        builderViews(0.85f);
        dialog.setCancelable(false);
        bindChoices(null, true);
        handlerRelation = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        bindChoices(RelationAlertDialog.parse("" + msg.obj), true);
                        break;
                    case 269484033:
                        ToastUitl.showShort("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        return this;
    }

    public void iniData(GetUnRelationListBean.UserListBean user) {
        ApiClientNew.okHttpGetBuild3(context, URLs.GETUSERRELATIONSHIPLIST2 + user.getUserId(), handlerRelation,
                ApiClientNew.setAuthTokenParams(), null, null);
    }

    @Override
    protected boolean checkSave() {
        if (mSelected == null || !mSelected.isSelector()) {
            ToastUitl.showShort("请选择关系");
            return false;
        }
        return true;
    }

    @Override
    public RelationShipIdAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        bindConfirm(btn_pos, text, "确定", listener, true);
        return this;
    }

    public ActivityInfo getSaveData() {
        return mSelected;
    }
}
