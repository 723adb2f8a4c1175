/*
 * Holds the order data for one payment and turns it into a JSONObject for the channel. Callers set
 * the public fields directly. toJSON copies eleven of them under keys equal to the field names and
 * leaves out the extra map. No field is checked.
 */
package com.dorsabex.pay;

import com.dorsabex.util.XLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付参数类，用于保存支付时需要传递的参数： 
 * <p>
 * 1. {@link #orderId} <br>
 * 2. {@link #userId} <br>
 * 3. {@link #itemId} <br>
 * 4. {@link #price} <br>
 * 5. {@link #productDesc} <br>
 * 6. {@link #productName} <br>
 * 7. {@link #extraData} <br>
 * 8. {@link #extra} <br>
 * </p>
 */
public class BillParams {
    public int price;
    public String orderId;
    public String userId;
    public String itemId;
    public String productName;
    public String productDesc;
    public String extraData;
    public String paySign;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    /**
     * Starts as an empty map, so callers can add entries without a null check; toJSON does not
     * include it.
     */
    public Map<String, String> extra = new HashMap<>();

    /**
     * 转为json用于对渠道传输
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so an unset String field is
            // absent from the result rather than present as null.
            jsonObject.put("orderId", orderId);
            jsonObject.put("userId", userId);
            jsonObject.put("itemId", itemId);
            // price is an int, so this key is always present and holds 0 when unset.
            jsonObject.put("price", price);
            jsonObject.put("productDesc", productDesc);
            jsonObject.put("productName", productName);
            jsonObject.put("extraData", extraData);
            jsonObject.put("paySign", paySign);
            jsonObject.put("prepayId", prepayId);
            jsonObject.put("nonceStr", nonceStr);
            jsonObject.put("timeStamp", timeStamp);
            return jsonObject;
        }catch (Exception e){
            XLog.e("e: " + e);
        }
        // Reached only after the exception is logged, so callers must check for null before
        // sending.
        return null;
    }
}
