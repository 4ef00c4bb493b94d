/*
 * Shows three edit boxes inside a scrolling layout and routes their input through a SafeKeyboard
 * drawn into a container view. onCreate builds the keyboard from the container, the root view and
 * the scroll layout, then registers each edit box with it.
 */
package com.solderio.home.keyboard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solderio.home.R;

public class ScrollViewEditActivity extends AppCompatActivity {
    private SafeKeyboard safeKeyboard;;
    private EditText safeEdit8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_veiw_edit);
        setTitle(R.string.scroll_view_test);
        EditText safeEdit1 = (EditText) findViewById(R.id.safeEdit);
        EditText safeEdit2 = (EditText) findViewById(R.id.safeEdit2);
        safeEdit8 = (EditText) findViewById(R.id.safeEdit8);
        LinearLayout safeKeyboardLayout = (LinearLayout) findViewById(R.id.keyboardPlace);
        View safeKeyboardRoot = findViewById(R.id.scrollRoot);
        View scrollViewRoot = findViewById(R.id.scrollViewScrollLayout);
        // The keyboard must exist before the putEditText calls below, because each box is
        // registered on this instance.
        safeKeyboard = new SafeKeyboard(getApplicationContext(), safeKeyboardLayout,
                R.layout.layout_keyboard_containor, R.id.safeKeyboardLetter, safeKeyboardRoot,
                scrollViewRoot,false);

        /*********带滚动条的编辑框使用********/
        safeKeyboard.putEditText(safeEdit1);
        safeKeyboard.putEditText(safeEdit2);
        safeKeyboard.putEditText(safeEdit8);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        // When stillNeedOptManually(false) returns true, back only hides the keyboard and the
        // activity stays open; otherwise normal back handling runs.
        if (safeKeyboard != null && safeKeyboard.stillNeedOptManually(false)) {
            safeKeyboard.hideKeyboard();
            return;
        }
        super.onBackPressed();
    }
}
