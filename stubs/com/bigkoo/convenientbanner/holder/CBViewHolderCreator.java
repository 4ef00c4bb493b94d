// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): CBViewHolderCreator, makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each page the banner builds. */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
