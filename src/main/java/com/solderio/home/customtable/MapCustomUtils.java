/*
 * Parses a server record string of comma-separated key:value pairs, some written as "Item_" plus a
 * project id and an underscore, into a RecordListBean, and uses it to mark evaluation rows as
 * checked. initViewDataRecord builds the bean. initViewData and the first isCheck read that bean,
 * and each rebuilds the same lookup from pairs whose stored id ends in an underscore. The second
 * isCheck skips the bean, scans the raw string directly and returns on the first match. The class
 * has no fields, so no state is kept between calls.
 */
package com.solderio.home.customtable;

import com.solderio.home.api.Debug;
import com.solderio.home.customtable.GetBabyEvaluationByBidBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapCustomUtils {

    /**
     * 解析服务器返回的map数据类型的字符串
     */
    public RecordListBean initViewDataRecord(String recordMap) {
        // Entries with an underscore, such as "Item_12_5:7", become id "12" with map {5=7}.
        // Entries without one, such as "3:9", become id "3_" with map {3=9}. The trailing
        // underscore marks these top-level pairs for the later lookups.
        RecordListBean bean = new RecordListBean();
        List<RecordListBean.ProjectId> projectIds = new ArrayList<>();
        // Braces are removed first, so the input "{Item_12_5:7,3:9}" leaves "Item_12_5:7,3:9" for
        // splitting on commas.
        recordMap = recordMap.replace("{", "").replace("}", "");
        // The literal text "null" yields a fresh bean with an empty project list instead of being
        // parsed as an entry.
        if (("" + recordMap).equals("null")) {
            return new RecordListBean();
        }
        Debug.e("recordMap", "" + recordMap);
        // An empty string skips parsing and returns a bean whose list is still the empty default.
        if (recordMap.length() > 0) {
            if (recordMap.contains(",")) {
                String[] mapArr = recordMap.split(",");
                if (mapArr != null && mapArr.length > 0) {
                    for (int i = 0; i < mapArr.length; i++) {
                        RecordListBean.ProjectId projectId = new RecordListBean.ProjectId();
                        // getMapItem returns the entry's own map, so the put below fills it in
                        // place, and setMapItem stores that same map back.
                        Map<String, String> mapItem = projectId.getMapItem();
                        // Every "Item_" is removed, and whether an underscore is left then decides
                        // which of the two parsing rules applies.
                        String itemString = (mapArr[i].replace("Item_", ""));
                        if (itemString.contains("_")) {
                            String[] itemArr = itemString.split("_");
                            if (itemArr.length > 0) {
                                // The text before the first underscore becomes the id, and only
                                // the piece after it is split on the colon into one key and one
                                // value.
                                projectId.setProjectId(itemArr[0]);
                                String[] itemArr2 = itemArr[1].split(":");
                                if (itemArr2.length > 0) {
                                    mapItem.put(itemArr2[0], (itemArr2[1]));
                                }
                                projectId.setMapItem(mapItem);
                                projectIds.add(projectId);
                            }
                        } else {
                            String[] itemArr2 = itemString.split(":");
                            if (itemArr2.length > 0) {
                                // The appended underscore is what initViewData and isCheck test
                                // with contains("_") to pick out these top-level pairs.
                                projectId.setProjectId(itemArr2[0] + "_");
                                mapItem.put(itemArr2[0], (itemArr2[1]));
                            }
                            projectId.setMapItem(mapItem);
                            projectIds.add(projectId);
                        }
                    }
                    bean.setProjectList(projectIds);
                }
            } else {
                // With no comma the whole string is one entry, parsed by the same two rules as the
                // loop above.
                RecordListBean.ProjectId projectId = new RecordListBean.ProjectId();
                String itemString = (recordMap.replace("Item_", ""));
                if (itemString.contains("_")) {
                    String[] itemArr = itemString.split("_");
                    if (itemArr.length > 0) {
                        Map<String, String> mapItem = projectId.getMapItem();
                        projectId.setProjectId("" + itemArr[0]);
                        String[] itemArr2 = itemArr[1].split(":");
                        if (itemArr2.length > 0) {
                            mapItem.put(itemArr2[0], (itemArr2[1]));
                        }
                        projectId.setMapItem(mapItem);
                        projectIds.add(projectId);
                    }
                } else {
                    String[] itemArr2 = itemString.split(":");
                    Map<String, String> mapItem = projectId.getMapItem();
                    if (itemArr2.length > 0) {
                        projectId.setProjectId(itemArr2[0] + "_");
                        mapItem.put(itemArr2[0], (itemArr2[1]));
                    }
                    projectId.setMapItem(mapItem);
                    projectIds.add(projectId);
                }
            }
            bean.setProjectList(projectIds);
        }
        Debug.e("recordMap", "" + projectIds.size());
        return bean;
    }


    /**
     * 根据怕服务器返回的数据，设置是否选中数据
     */
    public ArrayList<MultiItemEntity> initViewData(ArrayList<MultiItemEntity> mData, RecordListBean bean) {
        // Rows are only ever switched to checked here and flags already true are never cleared. An
        // empty project list returns mData unchanged.
        List<RecordListBean.ProjectId> projectList = bean.getProjectList();
        // mapEvel collects the pairs of ids ending in an underscore, for example {3=9} from "3:9".
        // A later entry with the same key overwrites an earlier one.
        Map<String, String> mapEvel = new HashMap<>();
        if (projectList.size() > 0) {
            for (int i = 0; i < projectList.size(); i++) {
                RecordListBean.ProjectId projectId = projectList.get(i);
                if (projectId.getProjectId().contains("_")) {
                    Map<String, String> map = projectId.getMapItem();
                    for (String mobile : map.keySet()) {
                        mapEvel.put(mobile, (map.get(mobile)));
                    }
                }
            }
            //循环集合，找出该条数据的位置
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    MultiItemEntity multiItemEntity = mData.get(i);
                    // Only rows of item type 3 are examined, and each one is handled as a
                    // CustomTableItem3 with optional CustomTableItem4 children.
                    if (multiItemEntity.getItemType() == 3) {
                        CustomTableItem3 customTableItem3 = (CustomTableItem3) multiItemEntity;
                        List<CustomTableItem4> subItems = customTableItem3.getSubItems();
                        if (subItems != null && subItems.size() > 0) {
                            for (int j = 0; j < subItems.size(); j++) {
                                CustomTableItem4 customTableItem4 = subItems.get(j);
                                GetBabyEvaluationByBidBean.DataBean.LevelListBean.ListBean mBean = customTableItem4.mBean;
                                // A child is checked when an entry's id equals the child's
                                // evaluationLevelPingid and that entry maps the parent's
                                // evaluationLevelid to the child's. For example, id "12" with
                                // {5=7} checks a child with ping id "12" and level 7 under a
                                // parent with level 5.
                                for (int k = 0; k < projectList.size(); k++) {
                                    RecordListBean.ProjectId projectId = projectList.get(k);
                                    if (projectId.getProjectId().equals(mBean.getEvaluationLevelPingid())) {
                                        Map<String, String> map = projectId.getMapItem();
                                        for (String mob : map.keySet()) {
                                            if (("" + customTableItem3.mBean.getEvaluationLevelid()).equals(mob) && ("" + mBean.getEvaluationLevelid()).equals(map.get(mob))) {//如果相等，设置为true
                                                mBean.setChecked(true);
                                            }
                                        }
                                    }
                                }
                                // mBean is the child's own object, already changed by setChecked,
                                // so these writes put the same references back in place.
                                customTableItem4.mBean = mBean;
                                subItems.set(j, customTableItem4);
                            }
                            customTableItem3.setSubItems(subItems);
                        } else {
                            //子项为空，只设置父项
                            GetBabyEvaluationByBidBean.DataBean.LevelListBean mBean = customTableItem3.mBean;
                            // A parent without children is checked from the top-level pairs: its
                            // ping id must be a key in mapEvel and its level id that key's value,
                            // so "3:9" checks a parent with ping id "3" and level id 9.
                            for (String mob : mapEvel.keySet()) {
                                if (mBean.getEvaluationLevelPingid().equals(mob) && ("" + mBean.getEvaluationLevelid()).equals(mapEvel.get(mob))) {
                                    mBean.setChecked(true);
                                }
                            }
                            customTableItem3.mBean = mBean;
                        }
                        mData.set(i, customTableItem3);
                    }
                }
            }
        }
        return mData;
    }

    /**
     * * projectId 和 evelId 子项的父项id和子项id
     * * evelItemId 子项的子项id
     */
    public boolean isCheck(String projectId, String evelId, String evelItemId, RecordListBean bean) {
        Debug.e("进入isCheck：projectId1  evelId   evelItemId", projectId + " " + evelId + "_" + evelItemId + "         " + bean.getProjectList().size());
        List<RecordListBean.ProjectId> projectList = bean.getProjectList();
        // Built the same way as in initViewData, only from entries whose id ends in an underscore.
        Map<String, String> mapEvel = new HashMap<>();
        boolean re = false;//判断数据是否选中
        /***根据arraylist<projevtId>构造map*/
        if (projectList.size() > 0) {
            for (int i = 0; i < projectList.size(); i++) {
                RecordListBean.ProjectId projectIdItem = projectList.get(i);
                if (projectIdItem.getProjectId().contains("_")) {
                    Map<String, String> map = projectIdItem.getMapItem();
                    for (String mobile : map.keySet()) {
                        mapEvel.put(mobile, (map.get(mobile)));
                    }
                }
            }
            // An item id of "0" means a parent-level query: projectId must be a key of the
            // top-level pairs and evelId its value, so ("3", "9", "0") is true for "3:9".
            if (evelItemId.equals("0")) {
                //循环遍历map,找出key即projectId相等的一项,如果值也相等，则选中
                for (String key : mapEvel.keySet()) {
                    if (projectId.equals(key) && (evelId).equals(mapEvel.get(key))) {
                        re = true;
                    }
                }
            } else {
                // Otherwise only entries whose id equals projectId exactly are searched, and a
                // pair must have key evelId and value evelItemId, so ("12", "5", "7") is true for
                // "Item_12_5:7". Any "}" left in the value is stripped before comparing, and the
                // loop does not stop early once a match is found.
                boolean reCheck = false;
                for (int i = 0; i < projectList.size(); i++) {
                    RecordListBean.ProjectId projectId1 = projectList.get(i);
                    String projectIdStr = projectId1.getProjectId();
                    if (projectIdStr.equals(projectId)) {
                        Map<String, String> map = projectId1.getMapItem();
                        for (String mobile : map.keySet()) {
                            Debug.e("运算：projectId1  evelId   evelItemId", projectIdStr + " " + evelId + "_" + evelItemId + "         " + mobile + "         " + map.get(mobile));
                            String MapValue = (map.get(mobile)).replace("}", "");
                            if (evelId.equals(mobile) && evelItemId.equals(MapValue)) {
                                reCheck = true;
                            }
                            Debug.e("运算：projectId1  evelId   evelItemId", projectIdStr + " " + evelId + "_" + evelItemId + "         " + mobile + "         " + MapValue + reCheck);
                        }
                    }
                }
                re = reCheck;
            }
        }
        Debug.e("运算：projectId1  evelId   evelItemId", projectId + " " + evelId + "_" + evelItemId + "         " + re);
        return re;
    }


    /**
     * * projectId 和 evelId 子项的父项id和子项id
     * * evelItemId 子项的子项id
     *
     * @param recordMap  服务器返回的数据
     */
    public boolean isCheck(String projectId, String evelId, String evelItemId, String recordMap) {
        //解析服务器返回的map类型字符串
        recordMap = recordMap.replace("{", "").replace("}", "");
        // Parses the raw string with the same rules as initViewDataRecord but builds no bean and
        // returns on the first matching pair. An empty string gives false.
        Debug.e("recordMap", "" + recordMap);
        boolean re = false;
        if (recordMap.length() > 0) {
            if (recordMap.contains(",")) {
                String[] mapArr = recordMap.split(",");
                if (mapArr != null && mapArr.length > 0) {
                    for (int i = 0; i < mapArr.length; i++) {
                        String itemString = (mapArr[i].replace("Item_", ""));
                        // Underscore entries need projectId before the underscore, evelId as key
                        // and evelItemId as value, for example ("12", "5", "7") for "Item_12_5:7".
                        if (itemString.contains("_")) {
                            String[] itemArr = itemString.split("_");
                            if (itemArr.length > 0) {
                                String[] itemArr2 = itemArr[1].split(":");
                                if (itemArr2.length > 0 && (projectId).equals(itemArr[0])
                                        && (evelId).equals(itemArr2[0])
                                        && (evelItemId).equals(itemArr2[1])) {
                                    re = true;
                                    return re;
                                }
                            }
                        } else {
                            // Entries without an underscore compare projectId with the key and
                            // evelId with the value and ignore evelItemId, unlike the bean
                            // overload, which requires "0" for such pairs.
                            String[] itemArr2 = itemString.split(":");
                            if (itemArr2.length > 0 && (projectId).equals(itemArr2[0]) && (evelId).equals(itemArr2[1])) {
                                re = true;
                                return re;
                            }
                        }
                    }
                }
            } else {
                // A string without commas is one entry, tested by the same two rules.
                String itemString = (recordMap.replace("Item_", ""));
                if (itemString.contains("_")) {
                    String[] itemArr = itemString.split("_");
                    if (itemArr.length > 0) {
                        String[] itemArr2 = itemArr[1].split(":");
                        if (itemArr2.length > 0 && (projectId).equals(itemArr[0])
                                && (evelId).equals(itemArr2[0])
                                && (evelItemId).equals(itemArr2[1])) {
                            re = true;
                            return re;
                        }
                    }
                } else {
                    String[] itemArr2 = itemString.split(":");
                    if ((projectId).equals(itemArr2[0]) && (evelId).equals(itemArr2[1])) {
                        re = true;
                        return re;
                    }
                }
            }
        }
        Debug.e("进入isCheck：projectId1  evelId   evelItemId", projectId + " " + evelId + "_" + evelItemId + "         " + recordMap);
        Debug.e("运算：projectId1  evelId   evelItemId", projectId + " " + evelId + "_" + evelItemId + "         ");
        return re;
    }


}
