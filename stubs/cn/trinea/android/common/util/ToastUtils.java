// Stand-in for cn.trinea.android.common.util.ToastUtils (Trinea Android common library), written from the app's calls.
package cn.trinea.android.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts from a text or a string resource.
 */
public class ToastUtils {

    private ToastUtils() {
        throw new AssertionError();
    }

    public static void show(Context context, int resId) {
        show(context, context.getResources().getText(resId));
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
