// Stand-in for DanmakuFlameMaster (master.flame.danmaku): DanmakuContext, the settings of a danmaku view.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/** Settings: speed, the most items on screen at once, the item types that must not overlap, and the item factory. */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    /** The most items on screen at once; 0 or less means no limit. */
    public int maximumNumsInScreen = -1;

    float scrollSpeedFactor = 1.0f;
    private final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** Stretches the time on screen of the items made from now on (a larger factor is slower). */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        if (factor > 0) {
            scrollSpeedFactor = factor;
        }
        return this;
    }

    /** For each item type mapped to true, items of that type are kept on separate lines. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> typePair) {
        preventOverlapping.clear();
        if (typePair != null) {
            preventOverlapping.putAll(typePair);
        }
        return this;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean b = preventOverlapping.get(type);
        return b != null && b;
    }
}
