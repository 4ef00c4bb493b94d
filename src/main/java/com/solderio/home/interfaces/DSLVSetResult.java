/*
 * Callback that reports a result code, an item position and an Intent after an item click.
 */
package com.solderio.home.interfaces;

import android.content.Intent;

public interface DSLVSetResult {
    // 点击Item(跳转详情)设置返回结果
    void setResult(int resultcode, int pisition, Intent data);
}
