package com.solderio.home.emoji;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji in replies. A reply stores each emoji as a short code in brackets ("[微笑]"), which any
 * backend keeps safely; on screen the code is drawn as the matching emoji. displayEmoji() turns
 * the codes of a stored text into emoji, input() puts one into the reply box and backspace()
 * removes a whole code at once.
 */
public class InputHelper {
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");

    /** Code to emoji, in the order the emoji panel shows them. */
    static final Map<String, String> EMOJI = new LinkedHashMap<>();

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[憨笑]", "\uD83D\uDE01"},
                {"[笑哭]", "\uD83D\uDE02"}, {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"},
                {"[亲亲]", "\uD83D\uDE18"}, {"[调皮]", "\uD83D\uDE1C"}, {"[得意]", "\uD83D\uDE0E"},
                {"[害羞]", "\u263A\uFE0F"}, {"[偷笑]", "\uD83E\uDD2D"}, {"[思考]", "\uD83E\uDD14"},
                {"[疑问]", "\u2753"}, {"[惊讶]", "\uD83D\uDE2E"}, {"[流汗]", "\uD83D\uDE05"},
                {"[尴尬]", "\uD83D\uDE33"}, {"[难过]", "\uD83D\uDE1E"}, {"[流泪]", "\uD83D\uDE22"},
                {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"}, {"[发怒]", "\uD83D\uDE21"},
                {"[睡]", "\uD83D\uDE34"}, {"[困]", "\uD83D\uDE2A"}, {"[晕]", "\uD83D\uDE35"},
                {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"},
                {"[握手]", "\uD83E\uDD1D"}, {"[胜利]", "\u270C\uFE0F"}, {"[OK]", "\uD83D\uDC4C"},
                {"[鼓掌]", "\uD83D\uDC4F"}, {"[抱拳]", "\uD83D\uDE4F"}, {"[爱心]", "\u2764\uFE0F"},
                {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[礼物]", "\uD83C\uDF81"},
                {"[蛋糕]", "\uD83C\uDF82"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
                {"[星星]", "\u2B50"}, {"[庆祝]", "\uD83C\uDF89"}, {"[加油]", "\uD83D\uDCAA"},
        };
        for (String[] pair : table) {
            EMOJI.put(pair[0], pair[1]);
        }
    }

    /**
     * Draws one code as its emoji, in the text's own size and colour.
     */
    static class EmojiSpan extends ReplacementSpan {
        private final String glyph;

        EmojiSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            canvas.drawText(glyph, x, y, paint);
        }
    }

    /**
     * The text with each known emoji code shown as its emoji (null gives an empty text).
     */
    public static Spannable displayEmoji(Resources res, String text) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        markCodes(s);
        return s;
    }

    private static void markCodes(Spannable s) {
        Matcher m = CODE.matcher(s);
        while (m.find()) {
            String glyph = EMOJI.get(m.group());
            if (glyph != null) {
                s.setSpan(new EmojiSpan(glyph), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Puts the emoji code at the cursor of the box (replacing a selection).
     */
    public static void input(EditText editText, String code) {
        if (editText == null || code == null) {
            return;
        }
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        Editable editable = editText.getText();
        editable.replace(Math.min(start, end), Math.max(start, end), code);
        String glyph = EMOJI.get(code);
        if (glyph != null) {
            int from = Math.min(start, end);
            editable.setSpan(new EmojiSpan(glyph), from, from + code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Deletes before the cursor: a whole emoji code when one ends there, otherwise one character.
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0) {
            return;
        }
        EmojiSpan[] spans = editable.getSpans(start, start, EmojiSpan.class);
        for (EmojiSpan span : spans) {
            if (editable.getSpanEnd(span) == start) {
                editable.delete(editable.getSpanStart(span), start);
                return;
            }
        }
        editable.delete(start - 1, start);
    }
}
