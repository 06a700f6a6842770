/*
 * Payment methods with integer codes 0, 1, 3 and 5, read through getValue; none uses code 0.
 */
package unnamed;

/**
 * 支付方式
 */
public enum PaymentType {
    none (0),
    cash (1),
    /**
     * 支付宝
     */
    alipay (3),
    /**
     * 微信支付
     */
    wechat (5);

    private int value;

    PaymentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
