/*
 * Selector view that shows the chosen title in a read-only text field and, when tapped, opens or
 * closes a separate list view supplied by the caller. The list and a companion view are handed
 * over through initView. Opening builds an IllTypeList adapter over mData and hides the companion
 * view; closing does the reverse. Picking a row stores its title and id, closes the list and calls
 * mItemClick. Only the two-argument constructor inflates the layout and runs init, so the other
 * constructors leave the injected fields null.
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

public class DropDownList extends RelativeLayout {

    /**
     * True while the list is open; it decides which branch the tap handler takes.
     */
    private boolean flag = false;
    @InjectView(R.id.edittext)
    public TextView editText;
    @InjectView(R.id.btn_select)
    public ImageView selectBu;
    @InjectView(R.id.parent)
    public LinearLayout root;
    /**
     * Each map is one option, read through the keys IllnessTitle for the shown text and IllnessId
     * for the reported id.
     */
    public List<Map<String, String>> mData;
    private IllTypeList mIllTypeList;
    private ListViewForScrollView mListViewScroll;
    public ItemClick mItemClick;
    private View view_illtype;
    public String id;
    public DropDownList(Context context) {
        super(context);
    }

    public DropDownList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        View.inflate(context,R.layout.drop_down_list, this);
        // Binds editText, selectBu and root from the children just inflated into this view, so it
        // must come after the inflate.
        ButterKnife.inject(this);
        // The field cannot be edited or take focus; the whole view acts as the button.
        editText.setEnabled(false);
        editText.setFocusable(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListViewScroll and view_illtype are null until initView is called, so initView
                // must come before the first tap.
                if (flag) {
                    flag = false;
                    selectBu.setImageResource(R.drawable.dropdown);
                    mListViewScroll.setVisibility(View.GONE);
                    view_illtype.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                    // A new adapter over the current mData is built each time the list opens, so
                    // the list always shows the latest data when it opens.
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
            // A null list leaves the empty default list in place, so getCount returns 0.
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
            // The title and id are captured for each row, so a click reports that row's own
            // values.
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
        // Clears the shown title and sets the id to an empty string; mItemClick is not told.
        id = "";
    }

    public void initView(ListViewForScrollView listview, View view) {
        mListViewScroll = listview;
        view_illtype = view;
    }

    /**
     * Returns the view to the closed state, the same as a second tap, then shows the pick and
     * reports it to mItemClick if one is set.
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
        // Only an adapter that already exists is updated, which means after the list has been
        // opened once; before that, the next open reads mData anyway.
        if (mIllTypeList != null) {
            mIllTypeList.data = mData
            ;
            mIllTypeList.notifyDataSetChanged();
        }
    }

    public interface ItemClick {
        void onClick(String name,String id);
    }
}
