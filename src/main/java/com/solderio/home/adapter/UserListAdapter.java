/*
 * Shows a list of users as checkboxes and records which rows are checked in a map from row
 * position to a boolean. Rows whose user id is in the list given at construction start checked.
 * Each check change updates the map, scans every position, and posts message 1001 to the supplied
 * Handler when all rows are checked, or 1002 otherwise. getSelectedMap exposes the live map so
 * callers can read the choices.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solderio.home.R;
import com.solderio.home.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserListAdapter extends BaseAdapter
{
    private Context context = null;

    // 子项名称列表,组名
    private List<User> list = null;

    private Handler handler;
    /*
     * 用Map记录哪些打钩了
     */
    private Map<Integer, Boolean> selectedMap;

    /**
     * Fills the map with one entry for each position from 0 to size - 1. The scan in getView
     * relies on this, since it reads every key in that range. Ids in list1 are compared with
     * contains, so an id listed twice behaves the same as one listed once.
     */
    public UserListAdapter(Context context, List<User> numberList, Handler handler, ArrayList<Integer> list1)
    {
        this.context = context;
        this.list = numberList;
        this.handler = handler;
        // 初始化时，list1中包含的用户为选中
        selectedMap = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++)
        {
            if (list1.contains(numberList.get(i).getUserId())) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public User getItem(int groupPos)
    {
        return list.get(groupPos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ChildViewHolder viewHolder;
        if (convertView == null)
        {
            // A new holder is made only for a fresh row view; reused views take their holder from
            // the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_checked, parent, false);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = ((ChildViewHolder) convertView.getTag());
        }

        //动态展示
        final User user = getItem(position);
        viewHolder.checkView.setText(user.getTrueName());
        // The listener is replaced on every bind and captures this row's position, so a reused
        // view never updates another row's entry.
        viewHolder.checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                int a = 1; // 0代表中有没选中，1代表都选中
                if (b)
                {
                    selectedMap.put(position, true);
                }
                else
                {
                    selectedMap.put(position, false);
                }
                // Stops at the first unchecked position; with three rows where row 1 is unchecked,
                // the scan ends at i = 1 and message 1002 is sent.
                for (int i = 0; i < selectedMap.size(); i++)
                {
                    if (!selectedMap.get(i))
                    {
                        a = 0;
                        break;
                    }
                }
                if (a == 1)//全选中
                {
                    handler.sendEmptyMessage(1001);
                }
                else
                {
                    handler.sendEmptyMessage(1002);
                }
            }
        });
        // 根据记录设置打钩状态
        if (selectedMap.get(position).booleanValue())
        {
            viewHolder.checkView.setChecked(true);
        }
        else
        {
            viewHolder.checkView.setChecked(false);
        }

        return convertView;
    }

    public Map<Integer, Boolean> getSelectedMap()
    {
        return selectedMap;
    }

    @Override
    public long getItemId(int groupPos)
    {
        return groupPos;
    }

    public static class ChildViewHolder
    {
        @InjectView(R.id.cb)
        public CheckBox checkView;


        public ChildViewHolder(View convertView)
        {
            ButterKnife.inject(this, convertView);
        }
    }
}
