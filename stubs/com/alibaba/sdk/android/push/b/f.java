// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): internal b.f, the error a push service reply turns into.
package com.alibaba.sdk.android.push.b;

/** An error of the push service: a message, the code of its common.a.f type, and the kind of request it came from. */
public class f extends Exception {

    private final int code;
    private final int kind;

    public f(String message, int code, int kind) {
        super(message);
        this.code = code;
        this.kind = kind;
    }

    /** The error code (see common.a.f.a()). */
    public int a() {
        return code;
    }

    /** The kind of request that failed. */
    public int b() {
        return kind;
    }
}
