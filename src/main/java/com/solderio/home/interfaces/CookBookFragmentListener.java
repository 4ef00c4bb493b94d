/*
 * Callback through which a fragment hands a chosen Cuisine to its host activity.
 */
package com.solderio.home.interfaces;

import com.solderio.home.bean.Cuisine;

public interface CookBookFragmentListener {
    // Fragment与activity用于切换辅料菜谱和主做菜谱，用于传递主做菜谱，进而更新辅料菜谱
    void update(Cuisine cuisine);
}
