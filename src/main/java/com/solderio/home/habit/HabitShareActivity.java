/*
 * Shows the share page in a WebView beneath a title bar whose left text closes the screen.
 * onCreate sets the layout and binds views, then initView configures the WebView, exposes an
 * AndroidtoJs object to page scripts, loads RequestJsonKing.ShareUrl and installs a client. That
 * client keeps same-origin links in the WebView and opens other links through an ACTION_VIEW
 * intent.
 */
package com.solderio.home.habit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderio.home.R;
import com.solderio.home.api.RequestJsonKing;
import com.solderio.home.base.BaseActivity;
import com.solderio.home.habit.utils.AndroidtoJs;
import com.solderio.home.habit.utils.WebSettingYys;

public class HabitShareActivity extends BaseActivity {
    TextView titlebarLeftTv;
    ImageView titlebarLeftIv;
    TextView titlebarNameTv;
    ImageView titlebarRightIv;
    TextView titlebarRightTv;
    WebView habitShareWb;

    private HabitShareActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_share);
        // Must follow setContentView, because views are looked up in the inflated layout, and must
        // precede initView, which dereferences the bound fields.
        ButterKnife.inject(this);
        mContext = this;
        initView();
    }

    private void initView() {
        titlebarNameTv.setText("习惯签到");
        titlebarRightIv.setVisibility(View.GONE);
        WebSettingYys.settingKing(habitShareWb);
        // Page scripts reach the AndroidtoJs instance through the global name "finish".
        habitShareWb.addJavascriptInterface(new AndroidtoJs(this), "finish");
        habitShareWb.loadUrl(RequestJsonKing.ShareUrl);
        habitShareWb.setWebViewClient(new webViewClient());
    }

    /**
     * Matches only when scheme and host agree ignoring case and the ports are equal; getPort
     * returns -1 when no port is written, so a URL with an explicit default port does not match
     * one that omits it. A ShareUrl without a scheme or host makes every link fail this test.
     */
    private boolean isShareOrigin(String url) {
        Uri base = Uri.parse(RequestJsonKing.ShareUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    private class webViewClient extends WebViewClient {

        /**
         * 与分享页同源的页面在WebView中显示,其余页面在默认浏览器中打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && isShareOrigin(url)) {
                view.loadUrl(url);
            } else if (url != null) {
                try {
                    // If no app can open the URL, the exception is only logged and the WebView
                    // stays on its current page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true marks every URL as handled here, so a null URL is neither loaded nor
            // opened.
            return true;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_tv:
                finish();
                break;
        }
    }
}
