package com.tuya.smart.interior.config.bean;

/** The cloud's answer to a pairing token request: the token and its secret. */
public class ActiveTokenBean {
    private String token;
    private String secret;

    public ActiveTokenBean() {
    }

    /** A pairing token the caller already holds (its secret, if any, is part of the string). */
    public ActiveTokenBean(String token) {
        this.token = token;
        this.secret = "";
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
