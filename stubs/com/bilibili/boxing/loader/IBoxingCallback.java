// Stand-in for Boxing (com.bilibili.boxing), the media picker: IBoxingCallback, the end of a thumbnail load.
package com.bilibili.boxing.loader;

public interface IBoxingCallback {
    void onSuccess();

    void onFail(Throwable t);
}
