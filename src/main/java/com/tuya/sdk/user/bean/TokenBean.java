package com.tuya.sdk.user.bean;

/**
 * A one-login token with the RSA public key (decimal modulus and exponent) the password hash is
 * encrypted with.
 */
public class TokenBean {
    private String token;
    private String publicKey;
    private String exponent;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }
}
