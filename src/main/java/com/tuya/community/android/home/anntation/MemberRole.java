/*
 * Empty marker annotation allowed only on parameters, fields and methods, and discarded by the
 * compiler.
 */
package com.tuya.community.android.home.anntation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface MemberRole {
}
