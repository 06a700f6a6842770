/*
 * An IUserStorage that keeps nothing: load always yields null, and store and remove always return
 * false.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class EmptyUserStorage implements IUserStorage {
    @Override
    public User load() {
        return null;
    }

    @Override
    public boolean store(User user) {
        return false;
    }

    @Override
    public boolean remove() {
        return false;
    }
}
