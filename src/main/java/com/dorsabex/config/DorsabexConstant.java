package com.dorsabex.config;

public class DorsabexConstant {
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WX = 2;

    /**
     * CODE_PAY_CANCEL is -2, apart from CODE_CANCEL (2), which the pay callback reports for a
     * cancelled pay; keep the two apart.
     */
    public static final int CODE_SUCCESS = 0; // 成功
    public static final int CODE_FAIL = 1;
    public static final int CODE_CANCEL = 2;
    public static final int CODE_LOAD_FAIL = 3;
    public static final int CODE_CLOSE = 4;
    public static final int CODE_PAY_CANCEL = -2;
}
