/*
 * Turns a flat list of TreeNode items into a tree and lists its nodes depth-first. First every
 * pair of nodes is compared by id and parent id to link children to parents. Then the nodes
 * TreeNode reports as roots are walked depth-first, and nodes up to the requested depth are marked
 * expanded. The resulting ordered list is what filterVisibleTreeNode later narrows to the rows
 * shown, setting each shown row's icon as it goes.
 */
package com.solderio.home.adapter;

import com.solderio.home.R;
import com.solderio.home.bean.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper
{


    /**
     * 将用户所有的节点转换为排序的列表节点
     * @param datas
     * @param defaultExpandLeval 展开的层级
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static List<TreeNode> getSortedTreeNodes(List<TreeNode> datas, int defaultExpandLeval) throws IllegalArgumentException, IllegalAccessException
    {

        // Filled depth-first, so every node is directly followed by its whole subtree; roots A and
        // B, with C a child of A, give A, C, B.
        List<TreeNode> result = new ArrayList<TreeNode>();

        //将用户数据转化为TreeNode
        List<TreeNode> nodes = convetData2TreeNode(datas);
        //遍历获取根节点
        List<TreeNode> rootNodes = getRootTreeNodes(nodes);

        // Roots start at level 1, so a defaultExpandLeval of 0 expands nothing, 1 expands only the
        // roots, and 2 also expands their children.
        for (TreeNode node : rootNodes)
        {
            addTreeNode(result, node, defaultExpandLeval, 1);
        }
        return result;

    }

    /**
     * 过滤可见的节点
     * @param allTreeNodes 所有节点，每个节点都标有level
     * @return
     */
    public static List<TreeNode> filterVisibleTreeNode(List<TreeNode> allTreeNodes)
    {
        List<TreeNode> visibleList = new ArrayList<TreeNode>();
        for (TreeNode node : allTreeNodes)
        {
            // Order comes from the sorted list, so the visible rows keep the depth-first order.
            // Icons are reset here because expand flags may have changed since the last pass.
            if (node.isRoot() || node.isParentExpand())
            {
                setTreeNodeIcon(node);
                visibleList.add(node);
            }
        }
        return visibleList;
    }

    /**
     * 建立节点之间的父子关系并设置图标
     * @param datas
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    private static List<TreeNode> convetData2TreeNode(List<TreeNode> datas) throws IllegalArgumentException, IllegalAccessException
    {
        // Each pair is checked once (j starts after i), and the link is made in whichever
        // direction the ids match. Children therefore end up in input order whether they come
        // before or after their parent. A node whose parent id matches several nodes is added to
        // each of those nodes' child lists, but its parent is the last one linked.
        for (int i = 0; i < datas.size(); i++)
        {
            TreeNode n = datas.get(i);

            //与后面的节点比较，建立父子关系
            for (int j = i + 1; j < datas.size(); j++)
            {
                TreeNode m = datas.get(j);
                if (m.getpId() == n.getId())
                {
                    n.getChildren().add(m);
                    m.setParent(n);
                }
                else if (m.getId() == n.getpId())
                {
                    m.getChildren().add(n);
                    n.setParent(m);
                }
            }

        }

        // 设置图标
        for (TreeNode n : datas)
        {
            // Set before addTreeNode applies the default expansion, so these icons reflect the
            // older expand flags until filterVisibleTreeNode resets them.
            setTreeNodeIcon(n);
        }
        return datas;
    }

    /**
     * 获取根节点
     * @param datas
     * @return
     */
    private static List<TreeNode> getRootTreeNodes(List<TreeNode> datas)
    {
        List<TreeNode> rootNodes = new ArrayList<TreeNode>();
        for (TreeNode node : datas)
        {
            if (node.isRoot())
            {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }

    /**
     * 把一个节点上的所有的内容都挂上去
     */
    private static void addTreeNode(List<TreeNode> result, TreeNode node, int defaultExpandLeval, int currentLevel)
    {
        // The node is added before its children, which gives the pre-order that row positions and
        // visibility filtering rely on.
        result.add(node);
        //根据默认的展开等级设置节点展开
        if (defaultExpandLeval >= currentLevel){
            // This only ever sets expand to true, so a node already expanded stays expanded even
            // when it lies deeper than defaultExpandLeval.
            node.setExpand(true);
        }
        if (node.isLeaf())  return;
        for (int i = 0; i < node.getChildren().size(); i++)
        {
            addTreeNode(result, node.getChildren().get(i), defaultExpandLeval, currentLevel + 1);
        }
    }




    /**
     * 设置节点的图标（节点有下级列表时+号或是-号，没有下级列表时不显示图标）
     */
    private static void setTreeNodeIcon(TreeNode n)
    {
        // An expanded node with children gets R.drawable.add, a collapsed one gets add_no, and a
        // node with no children gets -1, which marks that it has no icon.
        if (n.getChildren().size() > 0 && n.isExpand())
        {
            n.setIcon(R.drawable.add);
        }
        else if(n.getChildren().size() > 0 && !n.isExpand())
        {
            n.setIcon(R.drawable.add_no);
        }
        else
        {
            n.setIcon(-1);
        }

    }
}
