/*
 * Base adapter that shows a TreeNode tree in a ListView, where tapping a row expands or collapses
 * it. The constructor orders every node through TreeHelper and keeps two lists: all nodes in
 * depth-first order, and the visible subset that backs the rows. A tap flips the node's expand
 * flag, rebuilds the visible subset from the full list and refreshes the view, then passes the
 * node to an optional listener. Subclasses only build each row's view; indentation by level is
 * added here.
 */
package com.solderio.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.solderio.home.bean.TreeNode;

import java.util.List;

public abstract class TreeListViewAdapter<T> extends BaseAdapter
{
    // 构造主要数据
    protected Context mContext;


    /**
     * mAllTreeNodes holds every node in depth-first order and is never rebuilt after construction.
     * mTreeNodes holds only the visible nodes, and every position in this adapter indexes
     * mTreeNodes.
     */
    protected List<TreeNode> mAllTreeNodes;
    protected List<TreeNode> mTreeNodes;
    protected LayoutInflater mInflater;

    //点击监听
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /**
     * 点击监听
     */
    public interface OnTreeNodeClickListener
    {
        void onClick(TreeNode node, int position);
    }

    /**
     * 设置监听
     */
    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener)
    {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }


    public TreeListViewAdapter(ListView mTree,Context context, List<TreeNode> datas, int defaultExpandeLevel) throws IllegalArgumentException, IllegalAccessException
    {
        mContext = context;

        // Sorting must come first, because filtering keeps the order of the list it is given and
        // depends on the expand flags set while sorting.
        mAllTreeNodes = TreeHelper.getSortedTreeNodes(datas, defaultExpandeLevel);
        mTreeNodes = TreeHelper.filterVisibleTreeNode(mAllTreeNodes);

        mInflater = LayoutInflater.from(context);

        //设置tree节点点击事件
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The node at this position stays the same after toggling, because expanding or
                // collapsing only adds or removes its own descendants, which come after it. So the
                // callback below still gets the tapped node.
                expandOrCollapse(position);
                //当前节点的事件回调
                if(onTreeNodeClickListener!=null){
                    onTreeNodeClickListener.onClick(mTreeNodes.get(position),position);
                }
            }
        });
    }


    /**
     * 收缩展开效果
     */
    public void expandOrCollapse(int position)
    {
        TreeNode node = mTreeNodes.get(position);
        if (node != null)// 排除传入参数错误异常
        {
            if (!node.isLeaf())
            {
                // Leaves are skipped, so tapping them only triggers the callback. For other nodes,
                // the visible list is rebuilt from the full list rather than edited in place.
                node.setExpand(!node.isExpand());
                mTreeNodes = TreeHelper.filterVisibleTreeNode(mAllTreeNodes);
                notifyDataSetChanged();// 刷新视图
            }
        }
    }


    @Override
    public int getCount()
    {
        return mTreeNodes.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mTreeNodes.get(position);
    }


    @Override
    public long getItemId(int position)
    {
        // Ids are just row positions, so the same node gets a different id after rows above it
        // collapse or expand.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TreeNode node = mTreeNodes.get(position);

        // getConvertView must return a non-null view. Its left padding is then overwritten with
        // the node's level times 50 pixels, so level 2 gives 100.
        convertView = getConvertView(node, position, convertView, parent);

        //按层级缩进，每级50
        convertView.setPadding(node.getLevel() * 50, 3, 3, 3);
        return convertView;
    }


    /**
     * 由用户去实现
     *（1）布局
     *（2）holder
     *（3）设置各个控件数据
     * @param node
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public abstract View getConvertView(TreeNode node, int position, View convertView, ViewGroup parent);



  }
