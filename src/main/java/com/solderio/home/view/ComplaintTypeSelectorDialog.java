package com.solderio.home.view;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.solderio.home.AppHandler;
import com.solderio.home.api.ApiClientNew;
import com.solderio.home.api.JsonUtil;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.ActivityInfo;
import com.solderio.home.bean.ComplaintCategoryBean;
import com.solderio.home.bean.URLs;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one complaint category. builder() loads the categories from the server; the confirming
 * (positive) button needs a choice, which getSaveData() then returns (id in getAid(), name in
 * getActivetyName()).
 */
public class ComplaintTypeSelectorDialog extends TipsDialogBase<ComplaintTypeSelectorDialog> {
    private AppHandler handlerCategory;

    public ComplaintTypeSelectorDialog(Context context) {
        super(context);
    }

    public ComplaintTypeSelectorDialog builder() {
        builderViews(0.85f);
        bindChoices(null, true);
        handlerCategory = new AppHandler(context) {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 269484032:
                        ComplaintCategoryBean bean = JsonUtil.json2Bean(msg.obj + "", ComplaintCategoryBean.class);
                        List<ActivityInfo> rows = new ArrayList<>();
                        if (bean != null && bean.getData() != null) {
                            for (ComplaintCategoryBean.DataDTO d : bean.getData()) {
                                rows.add(choice("" + d.getKey(), "" + d.getValue()));
                            }
                        }
                        bindChoices(rows, true);
                        break;
                    case 269484033:
                        ToastUitl.showShort("" + msg.obj);
                        break;
                }
                super.dispatchMessage(msg);
            }
        };
        ApiClientNew.okHttpGetBuild3(context, URLs.COMPLAINTCATEGORY, handlerCategory,
                ApiClientNew.setAuthTokenParams(), null, null);
        return this;
    }

    @Override
    protected boolean checkSave() {
        if (mSelected == null || !mSelected.isSelector()) {
            ToastUitl.showShort("请选择投诉类型");
            return false;
        }
        return true;
    }

    @Override
    public ComplaintTypeSelectorDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        bindConfirm(btn_pos, text, "确定", listener, true);
        return this;
    }

    public ActivityInfo getSaveData() {
        return mSelected;
    }
}
