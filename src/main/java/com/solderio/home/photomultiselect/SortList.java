package com.solderio.home.photomultiselect;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list by the value of a no-argument getter, named as a string. The values are compared as
 * text; a null value sorts first.
 *
 * @param <E> the element type
 */
public class SortList<E> {

    /**
     * @param list   the list, sorted in place
     * @param method name of the getter, e.g. "getmName"
     * @param sort   "desc" for descending order; anything else (or null) gives ascending order
     */
    public void Sort(List<E> list, final String method, final String sort) {
        if (list == null || list.size() < 2) {
            return;
        }
        Collections.sort(list, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                String va = value(a, method);
                String vb = value(b, method);
                int ret;
                if (va == null) {
                    ret = vb == null ? 0 : -1;
                } else if (vb == null) {
                    ret = 1;
                } else {
                    ret = va.compareTo(vb);
                }
                return "desc".equals(sort) ? -ret : ret;
            }
        });
    }

    private static String value(Object o, String method) {
        if (o == null) {
            return null;
        }
        try {
            Method m = o.getClass().getMethod(method);
            Object v = m.invoke(o);
            return v == null ? null : v.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException("no getter " + method + " on " + o.getClass().getName(), e);
        }
    }
}
