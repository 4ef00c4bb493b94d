// Stand-in for DanmakuFlameMaster (master.flame.danmaku): Duration, how long an item stays on screen.
package master.flame.danmaku.danmaku.model;

/** A base time on screen in milliseconds, stretched by a factor (a larger factor moves the item slower). */
public class Duration {

    private final long initialDuration;
    private float factor = 1.0f;

    public Duration(long initialDuration) {
        this.initialDuration = initialDuration;
    }

    public void setFactor(float f) {
        if (f > 0) {
            factor = f;
        }
    }

    public long getValue() {
        return (long) (initialDuration * factor);
    }
}
