/*
 * Computes the MD5 digest of the given bytes once, at construction, and keeps the input and the
 * 16-byte result.
 */
package com.tuya.smart.common;

import java.security.MessageDigest;

public class Md5Digest {

    public int state = 0;
    public int limit = 10;
    public int position = 0;
    public byte[] data;
    public byte[] digest;

    public Md5Digest(byte[] data) {
        this.data = data;
        this.position = 0;
        this.state = 0;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            this.digest = md.digest(this.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
