package com.solderio.home.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app keyboard for password fields, so the system keyboard (and whatever it records) never
 * sees the password. The keys are drawn into keyboardContainer: the layout layoutId is inflated
 * there and the keys go into its view keyboardId (or straight into the container when the layout
 * has no such group). By default the digit row is shuffled every time the keyboard opens.
 * putEditText() binds a field: touching it opens this keyboard instead of the system one, and
 * the page is scrolled so the field stays above the keys.
 */
public class SafeKeyboard {
    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private final Context mContext;
    private final LinearLayout keyboardContainer;
    private final View rootView;
    private final View scrollLayout;
    private final boolean randomDigits;
    private ViewGroup keysHolder;
    private final List<EditText> editTexts = new ArrayList<>();
    private final Map<EditText, View.OnFocusChangeListener> oldFocusListeners = new HashMap<>();
    private EditText mEditText;
    private boolean upper = false;
    private boolean showing = false;
    private float rootShift = 0;

    public SafeKeyboard(Context context, LinearLayout keyboardContainer, int layoutId, int keyboardId,
                        View rootView, View scrollLayout) {
        this(context, keyboardContainer, layoutId, keyboardId, rootView, scrollLayout, true);
    }

    public SafeKeyboard(Context context, LinearLayout keyboardContainer, int layoutId, int keyboardId,
                        View rootView, View scrollLayout, boolean randomDigits) {
        this.mContext = context;
        this.keyboardContainer = keyboardContainer;
        this.rootView = rootView;
        this.scrollLayout = scrollLayout;
        this.randomDigits = randomDigits;
        initKeyboard(layoutId, keyboardId);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v,
                mContext.getResources().getDisplayMetrics());
    }

    private void initKeyboard(int layoutId, int keyboardId) {
        keysHolder = keyboardContainer;
        View inflated = null;
        try {
            inflated = LayoutInflater.from(mContext).inflate(layoutId, keyboardContainer, false);
        } catch (RuntimeException ignored) {
            // no usable layout: the keys go straight into the container
        }
        if (inflated != null) {
            keyboardContainer.addView(inflated);
            View holder = inflated.findViewById(keyboardId);
            if (holder instanceof ViewGroup) {
                keysHolder = (ViewGroup) holder;
            } else if (inflated instanceof ViewGroup) {
                keysHolder = (ViewGroup) inflated;
            }
        }
        keyboardContainer.setVisibility(View.GONE);
    }

    /** (Re)draws the keys: digits (shuffled if asked), three letter rows with shift and delete, then done. */
    private void buildKeys() {
        keysHolder.removeAllViews();
        if (keysHolder instanceof LinearLayout) {
            ((LinearLayout) keysHolder).setOrientation(LinearLayout.VERTICAL);
        }
        keysHolder.setBackgroundColor(Color.parseColor("#D1D5DB"));
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(String.valueOf(i));
        }
        if (randomDigits) {
            Collections.shuffle(digits);
        }
        LinearLayout row = newRow();
        for (String d : digits) {
            addKey(row, d, 1f);
        }
        for (int r = 0; r < LETTER_ROWS.length; r++) {
            row = newRow();
            if (r == 2) {
                Button shift = addKey(row, upper ? "ABC" : "abc", 1.5f);
                shift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upper = !upper;
                        buildKeys();
                    }
                });
            }
            for (char c : LETTER_ROWS[r].toCharArray()) {
                addKey(row, String.valueOf(upper ? Character.toUpperCase(c) : c), 1f);
            }
            if (r == 2) {
                Button del = addKey(row, "⌫", 1.5f);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteChar();
                    }
                });
            }
        }
        row = newRow();
        for (String s : new String[]{"@", ".", "_", "-"}) {
            addKey(row, s, 1f);
        }
        Button done = addKey(row, "完成", 3f);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        keysHolder.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));
        return row;
    }

    private Button addKey(LinearLayout row, final String text, float weight) {
        Button key = new Button(mContext);
        key.setText(text);
        key.setAllCaps(false);
        key.setTextSize(16);
        key.setTextColor(Color.BLACK);
        key.setPadding(0, 0, 0, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(4));
        key.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight);
        lp.setMargins(dp(2), dp(3), dp(2), dp(3));
        row.addView(key, lp);
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertText(text);
            }
        });
        return key;
    }

    private void insertText(String text) {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    private void deleteChar() {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    /**
     * Binds the field to this keyboard: the system keyboard stays closed for it, and touching or
     * focusing it opens this one.
     */
    public void putEditText(final EditText editText) {
        if (editText == null || editTexts.contains(editText)) {
            return;
        }
        editTexts.add(editText);
        editText.setShowSoftInputOnFocus(false);
        oldFocusListeners.put(editText, editText.getOnFocusChangeListener());
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideSystemKeyboard(editText);
                    showKeyboard(editText);
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                View.OnFocusChangeListener old = oldFocusListeners.get(editText);
                if (old != null) {
                    old.onFocusChange(v, hasFocus);
                }
                if (hasFocus) {
                    hideSystemKeyboard(editText);
                    showKeyboard(editText);
                } else if (mEditText == editText) {
                    hideKeyboard();
                }
            }
        });
    }

    private void hideSystemKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void showKeyboard(EditText editText) {
        mEditText = editText;
        if (!showing) {
            buildKeys();
            keyboardContainer.setVisibility(View.VISIBLE);
            showing = true;
        }
        keyboardContainer.post(new Runnable() {
            @Override
            public void run() {
                keepFieldVisible();
            }
        });
    }

    /**
     * Scrolls the page (or moves the root up) so the edited field ends above the keys.
     */
    private void keepFieldVisible() {
        if (mEditText == null || !showing) {
            return;
        }
        int[] fieldLoc = new int[2];
        mEditText.getLocationOnScreen(fieldLoc);
        int[] keysLoc = new int[2];
        keyboardContainer.getLocationOnScreen(keysLoc);
        int overlap = fieldLoc[1] + mEditText.getHeight() - keysLoc[1];
        if (overlap <= 0) {
            return;
        }
        ViewParent parent = scrollLayout == null ? null : scrollLayout.getParent();
        if (scrollLayout instanceof ScrollView) {
            ((ScrollView) scrollLayout).smoothScrollBy(0, overlap);
        } else if (parent instanceof ScrollView) {
            ((ScrollView) parent).smoothScrollBy(0, overlap);
        } else if (scrollLayout != null) {
            rootShift -= overlap;
            scrollLayout.setTranslationY(rootShift);
        } else if (rootView != null) {
            rootShift -= overlap;
            rootView.setTranslationY(rootShift);
        }
    }

    public void hideKeyboard() {
        if (!showing) {
            return;
        }
        showing = false;
        keyboardContainer.setVisibility(View.GONE);
        if (rootShift != 0) {
            if (scrollLayout != null && !(scrollLayout instanceof ScrollView)
                    && !(scrollLayout.getParent() instanceof ScrollView)) {
                scrollLayout.setTranslationY(0);
            } else if (rootView != null) {
                rootView.setTranslationY(0);
            }
            rootShift = 0;
        }
        if (mEditText != null) {
            mEditText.clearFocus();
        }
    }

    /**
     * True while this keyboard is open, i.e. the back key must close it by hand (with hideKeyboard)
     * before the screen may go. hideNow closes it at once.
     */
    public boolean stillNeedOptManually(boolean hideNow) {
        boolean need = showing;
        if (need && hideNow) {
            hideKeyboard();
        }
        return need;
    }

    /**
     * Unbinds every field and removes the keys; call when the screen goes.
     */
    public void release() {
        hideKeyboard();
        for (EditText editText : editTexts) {
            editText.setOnTouchListener(null);
            editText.setOnFocusChangeListener(oldFocusListeners.get(editText));
            editText.setShowSoftInputOnFocus(true);
        }
        editTexts.clear();
        oldFocusListeners.clear();
        mEditText = null;
        keysHolder.removeAllViews();
    }
}
