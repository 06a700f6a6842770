/*
 * Declares an enum with no constants, so null is the only value this type can hold.
 */
package com.tuya.community.android.visualspeak.bean;

public enum  AnswerMessageType {
    ;
}
