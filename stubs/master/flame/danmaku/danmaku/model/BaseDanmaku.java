// Stand-in for DanmakuFlameMaster (master.flame.danmaku): BaseDanmaku, one text item of the danmaku view.
package master.flame.danmaku.danmaku.model;

/** One item: its text and look, its type (where it runs), the time it appears and how long it stays. */
public class BaseDanmaku {

    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stands still, centred at the bottom. */
    public static final int TYPE_FIX_BOTTOM = 4;

    public CharSequence text;
    public int padding;
    public float textSize = 25f;
    public int textColor = 0xFFFFFFFF;
    public Duration duration;

    private final int type;
    private long time;

    public BaseDanmaku(int type, Duration duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    /** The view's time (see DanmakuView.getCurrentTime) at which the item appears. */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration.getValue();
    }

    /** True once the item's time on screen has passed at the given view time. */
    public boolean isTimeOut(long now) {
        return now - time >= getDuration();
    }
}
