/*
 * MVP model holding the given user storage, plus a user field that the constructor does not fill;
 * onDestroy releases nothing.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;

public class UserModel extends BaseModel {

    public IUserStorage userStorage;
    public User user;
    public UserModel(Context context, IUserStorage userStorage) {
       super(context);
        this.userStorage=userStorage;
    }

    @Override
    public void onDestroy() {

    }
}
