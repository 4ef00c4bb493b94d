/*
 * Removes duplicate Integers in place through a HashSet, without keeping order; a null or empty
 * list is returned unchanged.
 */
package com.solderio.home.tools;

import java.util.ArrayList;
import java.util.HashSet;

public class RemoveDataUtil {
    public static ArrayList<Integer> removeDuplicate(ArrayList<Integer> list){
        if(list!=null&&list.size()>0) {
            HashSet h = new HashSet(list);
            list.clear();
            list.addAll(h);
        }
        return list;
    }
}
