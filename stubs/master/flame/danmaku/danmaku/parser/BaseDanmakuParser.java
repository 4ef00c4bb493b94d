// Stand-in for DanmakuFlameMaster (master.flame.danmaku): BaseDanmakuParser, the source of a view's first items.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Gives a danmaku view the items it starts with; subclasses build them in parse(). */
public abstract class BaseDanmakuParser {

    private IDanmakus danmakus;

    protected abstract IDanmakus parse();

    /** The parsed items, parsed once. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    public void release() {
        danmakus = null;
    }
}
