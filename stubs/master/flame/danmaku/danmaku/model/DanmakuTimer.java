// Stand-in for DanmakuFlameMaster (master.flame.danmaku): DanmakuTimer, the view's play clock.
package master.flame.danmaku.danmaku.model;

/** The play clock of a danmaku view, in milliseconds since start, paused time left out. */
public class DanmakuTimer {

    public long currMillisecond;

    public long update(long curr) {
        long last = currMillisecond;
        currMillisecond = curr;
        return curr - last;
    }
}
