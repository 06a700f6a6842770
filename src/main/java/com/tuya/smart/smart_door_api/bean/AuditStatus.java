/*
 * Holds three audit states, each tied to an integer code, and converts codes back to states.
 */
package com.tuya.smart.smart_door_api.bean;

public enum AuditStatus {
        // 待审核
        WAITING(0),
        // 已同意
        PASS(1),
        // 已拒绝
        DENY(2);
        int value;

        AuditStatus(int i) {
            value = i;
        }

        public static AuditStatus convert(int i) {
            switch (i) {
                case 1:
                    return PASS;
                case 2:
                    return DENY;
                // Any unknown code, such as 7 or -1, falls back to WAITING.
                default:
                    return WAITING;
            }
        }
    }
