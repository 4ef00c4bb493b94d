// Stand-in for cn.trinea.android.common.service.CacheFullRemoveType (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.service;

import cn.trinea.android.common.entity.CacheObject;

/**
 * Which cached object goes first when the cache is full: the one that compares lowest.
 */
public interface CacheFullRemoveType<V> {

    int compare(CacheObject<V> obj1, CacheObject<V> obj2);
}
