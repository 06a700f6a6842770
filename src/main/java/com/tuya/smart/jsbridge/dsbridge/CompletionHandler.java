package com.tuya.smart.jsbridge.dsbridge;

/**
 * Hands the answer of a bridge call back to the web page that made it; b is the form the
 * handlers answer with, a the one used when the page may not go back.
 */
public interface CompletionHandler<T> {
    void a(T retValue);

    void b(T retValue);
}
