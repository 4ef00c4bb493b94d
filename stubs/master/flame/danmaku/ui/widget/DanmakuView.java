// Stand-in for DanmakuFlameMaster (master.flame.danmaku): DanmakuView, a View that runs text items across itself.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows the items it is given. prepare() loads the parser's items and reports prepared() to the
 * callback; start() starts the clock; each item appears at its time (setTime, in the clock's
 * milliseconds) and stays for its duration. Scrolling items run from the right edge to the left,
 * bottom items stand centred at the bottom. Items go on lines; for the types the context keeps from
 * overlapping, an item waits for a free line (and is dropped when its time on screen has passed
 * before one frees up); the context's maximumNumsInScreen caps how many are on screen at once.
 */
public class DanmakuView extends View {

    private static final long FRAME_MS = 16;

    /** Where a shown item is: its line, when it came on screen and its width. */
    private static final class Shown {
        int line;
        long since;
        float width;
        float height;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus items = new Danmakus();
    private final Map<BaseDanmaku, Shown> shown = new IdentityHashMap<>();

    private DrawHandler.Callback callback;
    private BaseDanmakuParser parser;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean frameScheduled;
    private boolean hadItems;
    private long clockBase;
    private long pausedAt;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frameScheduled = false;
            if (started && !paused) {
                invalidate();
                scheduleFrame();
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint.setShadowLayer(3f, 0f, 0f, Color.BLACK);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    /** Loads the parser's items with the given settings, then reports prepared() on the main thread. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config != null ? config : DanmakuContext.create();
        items.clear();
        shown.clear();
        IDanmakus first = parser != null ? parser.getDanmakus() : null;
        if (first != null) {
            for (BaseDanmaku d : first.getItems()) {
                items.addItem(d);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DanmakuView.this.config == null) {
                    return; // released meanwhile
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Starts the clock at 0 and the frames. */
    public void start() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        scheduleFrame();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(frame);
            frameScheduled = false;
        }
    }

    public void resume() {
        if (started && paused) {
            clockBase += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            scheduleFrame();
        }
    }

    /** Stops the view and forgets its items; prepare() must run again before it can be used. */
    public void release() {
        started = false;
        paused = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        frameScheduled = false;
        items.clear();
        shown.clear();
        if (parser != null) {
            parser.release();
        }
        parser = null;
        config = null;
        invalidate();
    }

    /** The clock in milliseconds since start(), paused time left out; 0 before start(). */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        long now = paused ? pausedAt : SystemClock.uptimeMillis();
        return now - clockBase;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        items.addItem(item);
        if (started && !paused) {
            scheduleFrame();
        }
    }

    /** Removes the items that are on screen now. */
    public void clearDanmakusOnScreen() {
        for (BaseDanmaku d : new ArrayList<>(shown.keySet())) {
            items.removeItem(d);
        }
        shown.clear();
        invalidate();
    }

    private void scheduleFrame() {
        if (!frameScheduled) {
            frameScheduled = true;
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        int width = getWidth();
        int height = getHeight();
        List<BaseDanmaku> all = items.getItems();
        for (BaseDanmaku d : all) {
            Shown s = shown.get(d);
            if (s != null) {
                if (now - s.since >= d.getDuration()) {
                    shown.remove(d);
                    items.removeItem(d);
                }
            } else if (d.isTimeOut(now)) {
                items.removeItem(d); // its time passed before it could be shown
            } else if (d.getTime() <= now) {
                place(d, now, width, height);
            }
        }
        for (Map.Entry<BaseDanmaku, Shown> e : shown.entrySet()) {
            draw(canvas, e.getKey(), e.getValue(), now, width, height);
        }
        boolean hasItems = !items.isEmpty();
        if (hadItems && !hasItems && callback != null) {
            callback.drawingFinished();
        }
        hadItems = hasItems;
    }

    /** Puts an item on a line if the limits allow it now; otherwise it waits for a later frame. */
    private void place(BaseDanmaku d, long now, int width, int height) {
        if (config.maximumNumsInScreen > 0 && shown.size() >= config.maximumNumsInScreen) {
            return;
        }
        applyStyle(d);
        float w = paint.measureText(d.text == null ? "" : d.text.toString()) + 2 * d.padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.descent - fm.ascent + 2 * d.padding;
        int lines = Math.max(1, (int) (height / Math.max(1f, h)));
        boolean keepApart = config.isPreventOverlapping(d.getType());
        int line = -1;
        for (int i = 0; i < lines && line < 0; i++) {
            if (lineFree(d.getType(), i, w, d.getDuration(), now, width)) {
                line = i;
            }
        }
        if (line < 0) {
            if (keepApart) {
                return;
            }
            line = shown.size() % lines;
        }
        Shown s = new Shown();
        s.line = line;
        s.since = now;
        s.width = w;
        s.height = h;
        shown.put(d, s);
        if (callback != null) {
            callback.danmakuShown(d);
        }
    }

    /** True if a new item of the type, width and duration can start on the line now without running into another. */
    private boolean lineFree(int type, int line, float w, long duration, long now, int width) {
        for (Map.Entry<BaseDanmaku, Shown> e : shown.entrySet()) {
            BaseDanmaku o = e.getKey();
            Shown s = e.getValue();
            if (o.getType() != type || s.line != line) {
                continue;
            }
            if (type != BaseDanmaku.TYPE_SCROLL_RL) {
                return false; // one standing item per line
            }
            float oSpeed = (width + s.width) / (float) Math.max(1, o.getDuration());
            float nSpeed = (width + w) / (float) Math.max(1, duration);
            float oRight = width - oSpeed * (now - s.since) + s.width;
            if (oRight > width) {
                return false; // the other has not fully come in yet
            }
            long left = Math.max(0, o.getDuration() - (now - s.since));
            // the new item's left edge must stay right of the other's right edge until the other is gone
            if (width - nSpeed * left < oRight - oSpeed * left) {
                return false;
            }
        }
        return true;
    }

    private void applyStyle(BaseDanmaku d) {
        paint.setTextSize(d.textSize);
        paint.setColor(d.textColor);
    }

    private void draw(Canvas canvas, BaseDanmaku d, Shown s, long now, int width, int height) {
        applyStyle(d);
        float x;
        float top;
        if (d.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            float progress = (now - s.since) / (float) Math.max(1, d.getDuration());
            x = width - progress * (width + s.width);
            top = s.line * s.height;
        } else {
            x = (width - s.width) / 2f;
            top = height - (s.line + 1) * s.height;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(d.text == null ? "" : d.text.toString(), x + d.padding, top + d.padding - fm.ascent, paint);
    }
}
