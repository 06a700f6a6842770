package com.tuya.sdk.user.bean;

import com.tuya.sdk.home.bean.StorageSignV3;

/** The signed upload of a user's file: the same answer as the home's (URL, signed headers, file key). */
public class StorageSign extends StorageSignV3 {
}
