// Stand-in for DanmakuFlameMaster (master.flame.danmaku): IDanmakus, a set of danmaku items.
package master.flame.danmaku.danmaku.model;

import java.util.List;

/** A set of items, kept in the order of their time. */
public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    void clear();

    int size();

    boolean isEmpty();

    /** A copy of the items, ordered by time. */
    List<BaseDanmaku> getItems();
}
