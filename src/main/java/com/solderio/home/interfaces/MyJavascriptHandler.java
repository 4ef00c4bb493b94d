/*
 * Links a WebView page to a single boolean stored in shared preferences under
 * SPKey.ISCHECKYIXIEYI. setWebView turns on JavaScript and registers this object as the page
 * global AgreementJs, whose getIsCheck and setIsCheck read and write the flag. AgreementJsCheck
 * returns a script block that, once placed in a page, copies the stored flag into the checkboxes
 * chkAgreement and chkAgreementLink when they exist and writes it back on every click. The
 * interface is visible only to pages loaded after setWebView, so that call has to come before the
 * page loads.
 */
package com.solderio.home.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.solderio.home.api.Debug;
import com.solderio.home.api.SharedPreferencesUtil;
import com.solderio.home.bean.SPKey;

public class MyJavascriptHandler {

    private Context mContext;
    private WebView mWebView;


    public MyJavascriptHandler(Context context) {
        mContext = context;
    }

    public MyJavascriptHandler setWebView(WebView myWebView) {
        mWebView = myWebView;
        mWebView.getSettings().setJavaScriptEnabled(true);//使js对webview有效
        // This name has to match the AgreementJs global used by the script in AgreementJsCheck; if
        // the two differ, the page's calls fail.
        mWebView.addJavascriptInterface(this, "AgreementJs");
        return this;
    }

    @JavascriptInterface
    public boolean getIsCheck() {
        // The flag is read twice, once for the log and once for the return value; a value that was
        // never stored reads as false.
        Debug.e("getIsCheck调用：", SharedPreferencesUtil.getBoolean(mContext, SPKey.ISCHECKYIXIEYI, false) + "");
        return SharedPreferencesUtil.getBoolean(mContext, SPKey.ISCHECKYIXIEYI, false);
    }

    @JavascriptInterface
    public void setIsCheck(boolean ischeck) {
        Debug.e("setIsCheck调用：", ischeck + "");
        SharedPreferencesUtil.saveBoolean(mContext, SPKey.ISCHECKYIXIEYI, ischeck);
    }

    /**
     * Returns the same instance unchanged, so calls can be chained.
     */
    public MyJavascriptHandler Builder() {
        return this;
    }

    public static String AgreementJsCheck() {
        // The script calls exist before its declaration, which works because JavaScript hoists
        // function declarations to the top of the script.
        String js = " <script type=\"text/javascript\">\n" +
                "    if (exist(\"chkAgreement\")) {\n" +
                "      document.getElementById('chkAgreement').checked = AgreementJs.getIsCheck();\n" +
                "      document.getElementById('chkAgreement').onclick = function () {\n" +
                "        window.AgreementJs.setIsCheck(this.checked);\n" +
                "      };\n" +
                "    };\n" +
                "    if (exist(\"chkAgreementLink\")) {\n" +
                "      document.getElementById('chkAgreementLink').checked = AgreementJs.getIsCheck();\n" +
                "      document.getElementById('chkAgreementLink').onclick = function () {\n" +
                "        window.AgreementJs.setIsCheck(this.checked);\n" +
                "      };\n" +
                "    }\n" +
                "    function exist(id) {\n" +
                "      var s = document.getElementById(id);\n" +
                "      if (s) {\n" +
                "        return true\n" +
                "      } else {\n" +
                "        return false\n" +
                "      }\n" +
                "    }\n" +
                "  </script>";
        return js;
    }
}
