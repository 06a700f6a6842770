/*
 * Carries the house QR code text and its validity period in milliseconds; the QR screen renders
 * the text and delays its refresh prompt by that period.
 */
package com.tuya.smart.smartdoor.bean;

public class CommunityHouseQrCodeBean {
    // 二维码字符串，后续由app来生成二维码
    private String twoDimensionalCode;
    // 单位毫秒 时间内有效
    private Long expire;

    public String getTwoDimensionalCode() {
        return twoDimensionalCode;
    }

    public void setTwoDimensionalCode(String twoDimensionalCode) {
        this.twoDimensionalCode = twoDimensionalCode;
    }

    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }
}
