package com.tuya.smart.common;

/**
 * Encrypts or decrypts in a single block call; subclasses supply the key length and IV.
 */
public abstract class ConfigBase extends BaseCipherTask {

    public ConfigBase() {

    }
    public ConfigBase(String key, BleCommandSender2.CommandCallback callback, BddpMeshHelper owner){
        super(key,callback,owner);
    }

    public void execute(byte[] dataNotEncrypt, byte[] aesKey, byte[] aesIv) {
        setupAndRun(key,owner,dataNotEncrypt,aesKey,aesIv,callback);
    }

    public void setupAndRun(String key,BddpMeshHelper owner, byte[] dataNotEncrypt, byte[] aesKey, byte[] aesIv,BleCommandSender2.CommandCallback callback) {
        this.key = key;
        this.owner = owner;
        this.callback = callback;
        int length = getKeyLength();
        byte[] bytes = getIv();
        // The result is stored before finish() so completion handlers can read it.
        result = this.owner.processBlock(dataNotEncrypt,aesKey,aesIv,0,0,0,length,bytes);
        finish();
    }

    public abstract int getKeyLength();

    public abstract byte[] getIv();

    public abstract int getBlockSize();

}
