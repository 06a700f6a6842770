/*
 * Empty source-only marker annotation; without @Target it fits most declarations.
 */
package com.tuya.community.android.home.anntation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeStatus {
}
