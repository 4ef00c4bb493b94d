// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): internal common.a.f, the push error types.
package com.alibaba.sdk.android.push.common.a;

/** The push error types, each with a code (a()) and a message (b()). */
public enum f {
    OK(0, "ok"),
    MISSING_PARAM(1001, "missing parameter"),
    INVALID_PARAM(1002, "invalid parameter"),
    SIGN_NOT_MATCH(1003, "signature does not match"),
    TAG_ERROR(1004, "tag error"),
    ALIAS_ERROR(1005, "alias error"),
    INTERNAL_ERROR(1006, "internal error"),
    CONNECTION_FAIL(1101, "connection failed"),
    VIP_REGISTER_API_ERROR(1102, "register api error"),
    VIP_OTHER_API_ERROR(1103, "api error"),
    IO_ERROR(1104, "network io error"),
    REPONSE_PARSE_ERROR(1105, "response parse error");

    private final int code;
    private final String message;

    f(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
