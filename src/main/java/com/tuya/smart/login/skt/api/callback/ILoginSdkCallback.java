package com.tuya.smart.login.skt.api.callback;

import com.tuya.smart.login.ui.entity.ErrorEntity;

/**
 * The answer of a login SDK call: its result, or the error that ended it (the cloud's code and
 * message, or the lack of a session).
 */
public interface ILoginSdkCallback<T> {
    void onSuccess(T result);

    void onError(ErrorEntity error);
}
