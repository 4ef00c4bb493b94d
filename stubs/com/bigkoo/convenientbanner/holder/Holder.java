// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): Holder, the maker and filler of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds the view of a page once, then fills it with the data of a position. */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
