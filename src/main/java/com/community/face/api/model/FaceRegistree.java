package com.community.face.api.model;

import android.os.Parcelable;

/**
 * Whom a face is registered for, handed between pages in an Intent.
 */
public interface FaceRegistree extends Parcelable {
}
