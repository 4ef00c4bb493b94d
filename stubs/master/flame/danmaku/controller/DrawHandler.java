// Stand-in for DanmakuFlameMaster (master.flame.danmaku): DrawHandler, holder of the view's Callback.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * The drawing side of the danmaku view. Only its Callback is used by the app: the view reports
 * through it when it is ready, each frame's time, each item that comes on screen and each finished frame.
 */
public class DrawHandler {

    public interface Callback {
        /** The view has loaded its parser's items and accepts new ones. */
        void prepared();

        /** Called once per frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** An item has come on screen for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** A frame has been drawn and nothing is left to show. */
        void drawingFinished();
    }
}
