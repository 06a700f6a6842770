package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

/**
 * Where the signed-in user is kept between runs.
 */
public interface IUserStorage {
    User load();

    boolean store(User user);

    boolean remove();
}
