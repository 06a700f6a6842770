/*
 * Base for cipher tasks whose subclasses supply the key length, IV and block size. setupAndRun
 * records the tag, owner and callback, has the owner create the cipher from the data, key and IV
 * plus the subclass's length and IV, keeps the returned handle, then calls start.
 */
package com.tuya.smart.common;

public abstract class ConfigBase extends BaseCipherTask {

    public ConfigBase() {

    }
    public ConfigBase(String key, CallbackHolder.CommandCallback callback, CallbackOwner owner){
        super(key,callback,owner);
    }

    /**
     * Reuses the tag, owner and callback from the three-argument constructor or an earlier
     * setupAndRun, so owner must already be non-null.
     */
    public void execute(byte[] dataNotEncrypt, byte[] aesKey, byte[] aesIv) {
        setupAndRun(tag,owner,dataNotEncrypt,aesKey,aesIv,callback);
    }

    public void setupAndRun(String key,CallbackOwner owner, byte[] dataNotEncrypt, byte[] aesKey, byte[] aesIv,CallbackHolder.CommandCallback callback) {
        // Fields are assigned first because createCipher is called through the owner field set
        // here.
        this.tag = key;
        this.owner = owner;
        this.callback = callback;
        int length = getKeyLength();
        byte[] bytes = getIv();
        // The result is stored before start() so completion handlers can read it.
        handle = this.owner.createCipher(dataNotEncrypt,aesKey,aesIv,0,0,0,length,bytes);
        start();
    }

    public abstract int getKeyLength();

    public abstract byte[] getIv();

    public abstract int getBlockSize();

}
