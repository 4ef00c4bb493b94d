/*
 * Dropdown selector built on the drop_down_list_no_jian layout. A read-only field shows the chosen
 * title, and a tap on the view opens or closes a caller-supplied list. initView provides that list
 * and a companion view, which are shown alternately. Opening the list builds an IllTypeList
 * adapter over mData. Tapping a row stores its IllnessTitle and IllnessId, closes the list and
 * calls mItemClick. The layout and the injected fields exist only when the two-argument
 * constructor is used, because only it runs init.
 */
package com.solderio.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DropDownListNojian extends RelativeLayout {

    /**
     * Holds whether the list is currently open, and the tap handler toggles it.
     */
    private boolean flag = false;
    @InjectView(R.id.edittext)
    public TextView editText;
    @InjectView(R.id.btn_select)
    public ImageView selectBu;
    @InjectView(R.id.parent)
    public LinearLayout root;
    /**
     * The options, one map per row, read through the keys IllnessTitle and IllnessId.
     */
    public List<Map<String, String>> mData;
    private IllTypeList mIllTypeList;
    private ListViewForScrollView mListViewScroll;
    public ItemClick mItemClick;
    private View view_illtype;
    public String id;
    public DropDownListNojian(Context context) {
        super(context);
    }

    public DropDownListNojian(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownListNojian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        View.inflate(context,R.layout.drop_down_list_no_jian, this);
        // Must run after the inflate so the bound ids exist among this view's children.
        ButterKnife.inject(this);
        // The field is display-only; taps are handled by this layout's own click listener.
        editText.setEnabled(false);
        editText.setFocusable(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses mListViewScroll and view_illtype, which stay null until initView is
                // called.
                if (flag) {
                    flag = false;
                    selectBu.setImageResource(R.drawable.dropdown);
                    mListViewScroll.setVisibility(View.GONE);
                    view_illtype.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                    // A fresh adapter is created on every open, so the current mData is shown even
                    // if refresh was never called.
                    mIllTypeList = new IllTypeList(mData);
                    mListViewScroll.setAdapter(mIllTypeList);
                    selectBu.setImageResource(R.drawable.upward);
                    mListViewScroll.setVisibility(View.VISIBLE);
                    view_illtype.setVisibility(View.GONE);
                }
            }
        });
    }

    public class IllTypeList extends BaseAdapter {
        public List<Map<String, String>> data = new ArrayList<>();

        public IllTypeList(List<Map<String, String>> data) {
            // With null input the adapter keeps its own empty list, giving a count of 0.
            if (data != null)
                this.data = data;
            else
                this.data.clear();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(parent.getContext(), R.layout.option_item, null);
            TextView name = (TextView) view.findViewById(R.id.item_text);
            name.setText(data.get(position).get("IllnessTitle"));
            // Each row captures its own title and id for its click listener.
            final String title = data.get(position).get("IllnessTitle");
            final String id = data.get(position).get("IllnessId");
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItem(title,id);
                }
            });
            return view;
        }
    }

    public void clean() {
        editText.setText("");
        // The id becomes an empty string rather than null, and no callback fires.
        id = "";
    }

    public void initView(ListViewForScrollView listview, View view) {
        mListViewScroll = listview;
        view_illtype = view;
    }

    /**
     * Leaves the view in the same closed state that a second tap would, then updates the text and
     * id and notifies mItemClick if it is set.
     */
    private void setItem(String name,String id) {
        selectBu.setImageResource(R.drawable.dropdown);
        editText.setText(name);
        this.id = id;
        mListViewScroll.setVisibility(View.GONE);
        flag = false;
        view_illtype.setVisibility(VISIBLE);
        if(mItemClick!=null){
            mItemClick.onClick(name, id);
        }
    }

    public void refresh() {
        // This has an effect only once the list has been opened and an adapter exists.
        if (mIllTypeList != null) {
            // A null mData is swapped for an empty list, so the redrawn list shows zero rows
            // instead of reading from null.
            mIllTypeList.data = mData != null ? mData : new ArrayList<Map<String, String>>();
            mIllTypeList.notifyDataSetChanged();
        }
    }

    public interface ItemClick {
        void onClick(String name,String id);
    }
}
