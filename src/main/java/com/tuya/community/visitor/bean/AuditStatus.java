/*
 * Maps integer review codes to states: 1 is PASS, 2 is DENY, and every other value, unknown ones
 * included, falls back to WAITING.
 */
package com.tuya.community.visitor.bean;

/**
 * @description: 审核状态
 */
public enum AuditStatus {
    WAITING(0), //待审核
    PASS(1), //通过
    DENY(2); //拒绝

    /**
     * Set by the constructor; convert does not read it.
     */
    int value;

    private AuditStatus(int value) {
        this.value = value;
    }

    public static AuditStatus convert(int value) {
        AuditStatus status = WAITING;
        switch (value) {
            case 1:
                status = PASS;
                break;
            case 2:
                status = DENY;
                break;
            default:
                status = WAITING;
                break;
        }
        return status;
    }
}
