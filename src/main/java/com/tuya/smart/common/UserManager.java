package com.tuya.smart.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.user.api.IUserStorage;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * The signed-in user, kept in memory and in the app's preferences so that a new start keeps the
 * session.
 */
public class UserManager extends UserModel {
    private static UserManager instance;

    private UserManager(Context context) {
        super(context, new PreferencesUserStorage(context));
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager(TuyaSdk.getApplication());
        }
        return instance;
    }

    public synchronized User getUser() {
        if (user == null) {
            user = userStorage.load();
        }
        return user;
    }

    public synchronized void saveUser(User user) {
        this.user = user;
        userStorage.store(user);
    }

    public synchronized void removeUser() {
        user = null;
        userStorage.remove();
    }

    /** The user as JSON text under one preferences key. */
    static class PreferencesUserStorage implements IUserStorage {
        private static final String KEY = "user";
        private final SharedPreferences preferences;

        PreferencesUserStorage(Context context) {
            preferences = context.getSharedPreferences("tuya_user", Context.MODE_PRIVATE);
        }

        @Override
        public User load() {
            String text = preferences.getString(KEY, null);
            return text == null ? null : JSON.parseObject(text, User.class);
        }

        @Override
        public boolean store(User user) {
            return preferences.edit().putString(KEY, JSON.toJSONString(user)).commit();
        }

        @Override
        public boolean remove() {
            return preferences.edit().remove(KEY).commit();
        }
    }

    /** The user requests (the profile, time zone, temperature unit) on this process's user. */
    public final UserService userBusiness = new UserService(TuyaSdk.getApplication(), null);
}
