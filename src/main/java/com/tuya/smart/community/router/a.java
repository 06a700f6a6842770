package com.tuya.smart.community.router;

import android.content.Context;

import unnamed.Router;

/** Opens a route URL, under the short name some modules call it by: the same as Router.open. */
public class a {
    public static void a(Context context, String url) {
        Router.open(context, url);
    }
}
