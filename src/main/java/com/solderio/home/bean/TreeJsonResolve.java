/*
 * Flattens a nested JSON array of groups into one list of tree nodes, each with a numeric id and
 * its parent's id. Root objects get parent 0, and child arrays are expanded breadth-first while
 * the loop walks the growing list. The list and the id counter are static and shared by all calls,
 * so the same list object is returned each time. Because sum is never reset, ids keep increasing
 * from one call to the next.
 */
package com.solderio.home.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TreeJsonResolve {
    public static List<TreeNode> mAllTreeNode = new ArrayList();
    private static int oldsum;
    /**
     * 用于给节点id赋值
     */
    private static int sum ;

    public static List<com.solderio.home.bean.TreeNode> TreeForList(JSONArray jsonArray){
        boolean end = true;
        mAllTreeNode.clear();
        addRootNode(jsonArray);
        do {
            end = true;
            for (int i = oldsum; i < mAllTreeNode.size(); i ++) {
                com.solderio.home.bean.TreeNode node = mAllTreeNode.get(i);
                if(node.obj!=null) {
                    for(int m=0;m<node.obj.length();m++){
                        JSONObject jsonObject = node.obj.optJSONObject(m);
                        String userId = getId(jsonObject);
                        String name = getName(jsonObject);
                        com.solderio.home.bean.TreeNode treeNode = new com.solderio.home.bean.TreeNode(++sum,
                                node.getId(), name, getArr(jsonObject),userId);
                        mAllTreeNode.add(treeNode);
                    }
                    // Clearing obj marks the node as expanded so later passes skip it; the loop
                    // stops after a pass that expands nothing.
                    node.obj = null;
                    end = false;
                }
            }
        }while (!end);
        return mAllTreeNode;
    }

    /**
     * 添加根节点
     */
    private static void addRootNode(JSONArray jsonArray) {
        if(jsonArray!=null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                // Root nodes use the constructor without a user id.
                com.solderio.home.bean.TreeNode treeNode = new com.solderio.home.bean.TreeNode(++sum, 0, getName(jsonObject), getArr(jsonObject));
                mAllTreeNode.add(treeNode);
            }
        }
    }

    /**
     * Children come from the first array present among groupList, TeaUser and List. getId and
     * getName likewise prefer Id over UserId and Name over groupName.
     */
    private static JSONArray getArr(JSONObject jsonObject) {
        if(jsonObject==null) return null;
        JSONArray arr = jsonObject.optJSONArray("groupList");
        if(arr!=null) return arr;
        arr = jsonObject.optJSONArray("TeaUser");
        if(arr!=null) return arr;
        arr = jsonObject.optJSONArray("List");
        if(arr!=null) return arr;
        return null;
    }

    private static String getId(JSONObject jsonObject){
        if(jsonObject==null) return null;
        String name = jsonObject.optString("Id",null);
        if(name!=null) return name;
        name = jsonObject.optString("UserId",null);
        return name;
    }

    private static String getName(JSONObject jsonObject){
        if(jsonObject==null) return null;
        String name = jsonObject.optString("Name",null);
        if(name!=null) return name;
        name = jsonObject.optString("groupName",null);
        return name;
    }

}
