package com.dorsabex.pay;

/**
 * 支付回调
 *
 */
public interface PayCallBack {
    /**
     * 回调函数，用于接收渠道方支付成功后的回调。
     * @param payState 支付后的状态码。CODE_SUCCESS(支付成功), CODE_FAIL(支付失败), CODE_CANCEL(取消支付)。
     * @param billParams 传入的支付参数。
     */
    void onResult(int payState, BillParams billParams);
}
