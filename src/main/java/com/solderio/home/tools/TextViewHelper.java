/*
 * Reads a TextView's maximum line count, through the public getter on API 16 and later and through
 * private fields read by reflection on older releases.
 */
package com.solderio.home.tools;

import android.os.Build;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TextViewHelper{  
	  
    /** 
     * get textview max lines 
     * @param textView 
     * @return
     */  
    public static int getMaxLines(TextView textView){  
        if(Build.VERSION.SDK_INT >= 16){  
            return textView.getMaxLines();  
        }else{  
            Field mf = null;  
            Field mm = null;  
            try {  
                // getDeclaredField searches only the exact runtime class, so for a TextView
                // subclass the fields are not found and 0 is returned.
                mf = textView.getClass().getDeclaredField("mMaximum");  
                mm = textView.getClass().getDeclaredField("mMaxMode");  
            } catch (NoSuchFieldException e) {  
                e.printStackTrace();  
            }  
            if(mf==null || mm==null){  
                return 0;  
            }  
            mf.setAccessible(true);  
            mm.setAccessible(true);  
            try {  
                int m  = mf.getInt(textView);  
                int mode = mm.getInt(textView);  
                // A mode of 1 returns the stored maximum and any other mode returns -1, while a
                // reflection failure returns 0.
                if(mode == 1){  
                    return m;  
                }else{  
                    return -1;  
                }  
            } catch (IllegalArgumentException e) {  
                e.printStackTrace();  
                return 0;  
            } catch (IllegalAccessException e) {  
                e.printStackTrace();  
                return 0;  
            }  
        }  
    }  
}
