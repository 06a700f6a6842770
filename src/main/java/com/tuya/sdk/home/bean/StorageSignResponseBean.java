package com.tuya.sdk.home.bean;

/** The cloud's signed upload of a member's picture: the URL to put the file to, its headers and the file's key. */
public class StorageSignResponseBean extends StorageSignV3 {
}
