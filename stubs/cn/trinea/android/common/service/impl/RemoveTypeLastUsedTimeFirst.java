// Stand-in for cn.trinea.android.common.service.impl.RemoveTypeLastUsedTimeFirst (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.service.impl;

import cn.trinea.android.common.entity.CacheObject;
import cn.trinea.android.common.service.CacheFullRemoveType;

/**
 * When the cache is full, the object used longest ago goes first.
 */
public class RemoveTypeLastUsedTimeFirst<T> implements CacheFullRemoveType<T> {

    @Override
    public int compare(CacheObject<T> obj1, CacheObject<T> obj2) {
        long a = obj1.getLastUsedTime();
        long b = obj2.getLastUsedTime();
        return a > b ? 1 : (a == b ? 0 : -1);
    }
}
