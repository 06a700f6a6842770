/*
 * Derives three strings from the signed-in user, looking the user up through the user plugin
 * service on every call. The label is a path built from the uid, the hint is the session id, and
 * the value is a 16-character slice of the Base64 MD5 of the ecode. Each getter returns an empty
 * string when the plugin is not registered or no user is signed in.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;

public class UserPathProvider implements TextProvider {

    @Override
    public String getLabel() {

        String path = "";
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (null != userPlugin) {
            User user = userPlugin.getUserInstance().getUser();
            if (null != user) {
                path = "smart/mb/" + user.getUid();
            }
        }

        return path;
    }

    @Override
    public String getHint() {

        String sid = "";
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (null != userPlugin) {
            User user = userPlugin.getUserInstance().getUser();
            if (null != user) {
                sid = user.getSid();
            }
        }

        return sid;
    }

    @Override
    public String getValue() {

        String ecode = "";
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (null != userPlugin) {
            User user = userPlugin.getUserInstance().getUser();
            if (null != user) {
                // Keeps the characters at indexes 8 through 23 of the encoding, so an encoded
                // string shorter than 24 characters throws StringIndexOutOfBoundsException.
                ecode = MD5Util.md5AsBase64(user.getEcode()).substring(8, 24);
            }
        }

        return ecode;
    }
}
