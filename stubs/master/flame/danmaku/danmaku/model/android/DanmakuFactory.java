// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the factory that makes items for a DanmakuContext.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

/** Makes items of a type, with the context's scroll speed factor on their duration. */
public class DanmakuFactory {

    /** Base time on screen of an item, before the speed factor. */
    public static final long BASE_DURATION = 3000;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        return createDanmaku(type, context);
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext ctx) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_BOTTOM) {
            return null;
        }
        Duration duration = new Duration(BASE_DURATION);
        duration.setFactor(ctx != null ? ctx.scrollSpeedFactor : 1.0f);
        return new BaseDanmaku(type, duration);
    }
}
