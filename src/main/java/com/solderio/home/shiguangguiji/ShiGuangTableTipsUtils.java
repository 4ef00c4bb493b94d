/*
 * Builds tag-selection hint text by wrapping a count or a tag name between string resources. The
 * setters write the text into the held TextView and return this for chaining, while
 * getTextViewTableContentTip returns the text instead. setTextView has to be called before either
 * setter, because they write to mTextView.
 */
package com.solderio.home.shiguangguiji;

import android.widget.TextView;

import com.solderio.home.AppContext;
import com.solderio.home.R;
import com.solderio.home.shiguangguiji.bean.BiaoQianBean;

public class ShiGuangTableTipsUtils {

    private TextView mTextView;

    public ShiGuangTableTipsUtils setTextView(TextView mTextView) {
        this.mTextView = mTextView;
        return this;
    }

    public ShiGuangTableTipsUtils setTextViewTableTip(String count) {
        // The count is placed between tip1 and tip2 exactly as passed, with no formatting.
        String s1 = AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip1) + count + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip2);
        mTextView.setText(s1);
        return this;
    }

    public ShiGuangTableTipsUtils setTextViewTableContentTip(BiaoQianBean.TagsBean getData) {
        // A tag shows tip3 + name + tip4 only when getIsTableSet is true. Otherwise the text is
        // cleared.
        if ((getData.getIsTableSet())) {
            String s1 = AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip3) + getData.getName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip4);
            mTextView.setText(s1);
        } else {
            mTextView.setText("");
        }
        return this;
    }

    /**
     * Builds the same text as setTextViewTableContentTip but returns it. The result is an empty
     * string when the tag is not table-set.
     */
    public String getTextViewTableContentTip(String name, BiaoQianBean.TagsBean getData) {
        String s1 = "";
        if ((getData.getIsTableSet())) {
            s1 = AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip3) + getData.getName() + AppContext.appContext.getResources().getString(R.string.biaoqianxuanze_tip4);
        }
        return s1;
    }


    /**
     * Returns the same instance and changes nothing.
     */
    public ShiGuangTableTipsUtils builder() {

        return this;
    }

}
