package com.solderio.home.view;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.solderio.home.AppHandler;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.URLs;
import com.solderio.home.bean.UserRelationshipListBean;
import com.solderio.home.bean.SPKey;
import com.solderio.home.api.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the guardian's relation to the child for face collection. The relation list is the one
 * the profile screen cached (SPKey.RELATIONSHIPLISTSTRING); it is loaded again from the server and
 * cached when fresh data arrives. The positive button needs a choice and leaves the dialog open:
 * the caller checks the relation with the server and calls save() to close it.
 */
public class RelationAlertDialog extends TipsDialogBase<RelationAlertDialog> {
    private AppHandler handlerRelation;

    public RelationAlertDialog(Context context) {
        super(context);
    }

    public RelationAlertDialog builder() {
        builderViews(0.85f);
        String cached = SharedPreferencesUtil.getString(context, SPKey.RELATIONSHIPLISTSTRING, "");
        bindChoices(parse(cached), true);
        handlerRelation = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        String json = "" + msg.obj;
                        SharedPreferencesUtil.saveString(RelationAlertDialog.this.context, SPKey.RELATIONSHIPLISTSTRING, json);
                        bindChoices(parse(json), true);
                        break;
                    case 269484033:
                        ToastUitl.showShort("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        ApiClientNew.okHttpGetBuild3(context, URLs.GETUSERRELATIONSHIPLIST, handlerRelation,
                ApiClientNew.setAuthTokenParams(), null, null);
        return this;
    }

    static List<ActivityInfo> parse(String json) {
        List<ActivityInfo> rows = new ArrayList<>();
        if (json == null || json.equals("")) {
            return rows;
        }
        UserRelationshipListBean bean = JsonUtil.json2Bean(json, UserRelationshipListBean.class);
        if (bean != null && bean.getRelationShipList() != null) {
            for (UserRelationshipListBean.RelationShipListBean r : bean.getRelationShipList()) {
                rows.add(choice("" + r.getId(), "" + r.getName()));
            }
        }
        return rows;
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
    public RelationAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        bindConfirm(btn_pos, text, "确定", listener, false);
        return this;
    }

    /**
     * Closes the dialog once the chosen relation was accepted.
     */
    public void save() {
        dismiss();
    }

    public ActivityInfo getSaveData() {
        return mSelected;
    }
}
