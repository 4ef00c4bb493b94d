// Stand-in for cn.trinea.android.common.entity.CacheObject (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.entity;

/**
 * One cached value with the times it entered the cache and was last used, and how often it was used.
 */
public class CacheObject<V> {

    protected V data;
    protected long enterTime;
    protected long lastUsedTime;
    protected long usedCount;

    public CacheObject(V data) {
        this.data = data;
        this.enterTime = System.currentTimeMillis();
        this.lastUsedTime = enterTime;
    }

    public V getData() {
        return data;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public long getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(long usedCount) {
        this.usedCount = usedCount;
    }
}
