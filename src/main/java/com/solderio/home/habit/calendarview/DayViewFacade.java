package com.solderio.home.habit.calendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What decorators may change on a day cell: spans over its number (colour, style) and its
 * background. Spans add up over the decorators; the last background set wins.
 */
public class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();
    private Drawable backgroundDrawable;

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    List<Object> getSpans() {
        return Collections.unmodifiableList(spans);
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    void reset() {
        spans.clear();
        backgroundDrawable = null;
    }
}
