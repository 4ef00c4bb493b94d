// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): OnItemClickListener, a tap on a banner page.
package com.bigkoo.convenientbanner.listener;

/** Told the position in the data list of the page that was tapped. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
