/*
 * Empty marker annotation kept only in source; the compiler discards it.
 */
package com.tuya.community.android.home.anntation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AuditStatus {
}
