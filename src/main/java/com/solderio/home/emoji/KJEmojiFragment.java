package com.solderio.home.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply box placed at the bottom of the comment screens: an emoji button, the text field mEt
 * and a send button, with an emoji panel that opens in place of the keyboard. Send hands the text
 * to the hosting activity's OnSendClickListener (nothing happens while the field is blank);
 * hideAllKeyBoard() closes both the keyboard and the panel.
 */
public class KJEmojiFragment extends Fragment {
    public EditText mEt;
    private GridView mEmojiPanel;
    private TextView mEmojiButton;
    private OnSendClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSendClickListener) {
            listener = (OnSendClickListener) context;
        }
        if (mEt == null) {
            mEt = new EditText(context);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(6), dp(6), dp(6), dp(6));

        mEmojiButton = new TextView(context);
        mEmojiButton.setText("\uD83D\uDE42");
        mEmojiButton.setTextSize(22);
        mEmojiButton.setGravity(Gravity.CENTER);
        mEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmojiPanel.getVisibility() == View.VISIBLE) {
                    mEmojiPanel.setVisibility(View.GONE);
                    showSoftKeyboard();
                } else {
                    hideSoftKeyboard();
                    mEmojiPanel.setVisibility(View.VISIBLE);
                }
            }
        });
        bar.addView(mEmojiButton, new LinearLayout.LayoutParams(dp(40), dp(40)));

        if (mEt == null) {
            mEt = new EditText(context);
        } else if (mEt.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEt.getParent()).removeView(mEt);
        }
        mEt.setHint("说点什么吧...");
        mEt.setTextSize(15);
        mEt.setMaxLines(4);
        mEt.setPadding(dp(8), dp(6), dp(8), dp(6));
        GradientDrawable etBg = new GradientDrawable();
        etBg.setColor(Color.WHITE);
        etBg.setStroke(1, Color.parseColor("#DDDDDD"));
        etBg.setCornerRadius(dp(4));
        mEt.setBackground(etBg);
        mEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typing again: the keyboard takes the panel's place
                mEmojiPanel.setVisibility(View.GONE);
            }
        });
        mEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmojiPanel.setVisibility(View.GONE);
                }
            }
        });
        LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        etLp.setMargins(dp(4), 0, dp(4), 0);
        bar.addView(mEt, etLp);

        Button send = new Button(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        GradientDrawable sendBg = new GradientDrawable();
        sendBg.setColor(Color.parseColor("#3FA9F5"));
        sendBg.setCornerRadius(dp(4));
        send.setBackground(sendBg);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable text = mEt.getText();
                if (TextUtils.isEmpty(text) || text.toString().trim().length() == 0) {
                    return;
                }
                if (listener != null) {
                    listener.onClickSendButton(text);
                }
            }
        });
        bar.addView(send, new LinearLayout.LayoutParams(dp(60), dp(38)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mEmojiPanel = new GridView(context);
        mEmojiPanel.setNumColumns(7);
        mEmojiPanel.setVerticalSpacing(dp(4));
        mEmojiPanel.setPadding(dp(6), dp(6), dp(6), dp(6));
        mEmojiPanel.setAdapter(new EmojiAdapter());
        mEmojiPanel.setVisibility(View.GONE);
        root.addView(mEmojiPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private void showSoftKeyboard() {
        mEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEt, 0);
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
        }
    }

    /**
     * Closes the soft keyboard and the emoji panel.
     */
    public void hideAllKeyBoard() {
        if (mEt != null) {
            hideSoftKeyboard();
        }
        if (mEmojiPanel != null) {
            mEmojiPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The panel's cells: every emoji of InputHelper, then a delete key.
     */
    private class EmojiAdapter extends BaseAdapter {
        private static final String DELETE = "⌫";
        private final List<String> codes = new ArrayList<>(InputHelper.EMOJI.keySet());

        @Override
        public int getCount() {
            return codes.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < codes.size() ? codes.get(position) : DELETE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            cell.setMinHeight(dp(40));
            final boolean isDelete = position >= codes.size();
            final String code = isDelete ? null : codes.get(position);
            cell.setText(isDelete ? DELETE : InputHelper.EMOJI.get(code));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDelete) {
                        InputHelper.backspace(mEt);
                    } else {
                        InputHelper.input(mEt, code);
                    }
                }
            });
            return cell;
        }
    }
}
