// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): internal common.util.a.d, the push request types.
package com.alibaba.sdk.android.push.common.util.a;

/** The kinds of push service request whose replies g.i reads, each with its number (a()). */
public enum d {
    CONFIG(1),
    LIST_TAGS(2),
    LIST_ALIASES(3),
    CHECK_PUSH_STATUS(4);

    private final int type;

    d(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}
