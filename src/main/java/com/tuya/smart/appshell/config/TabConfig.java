/*
 * Holds one tab's settings (getter, url, index, name). Through the file constructor, it also holds
 * a list of such tabs read from an app asset. The constructor copies the asset's bytes into
 * memory, decodes them as UTF-8 and hands the text to fastjson, which fills each list element
 * through the no-argument constructor and the public fields. toString joins the four scalar fields
 * into one string and leaves out the nested tabs list.
 */
package com.tuya.smart.appshell.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.BaseConfig;
import unnamed.Tracer;

public class TabConfig extends BaseConfig {
    public String tabGetter;
    public String url;
    public int index;
    public String name;
    /** The tabs of a tab file; null when the app has no such file. */
    public List<TabConfig> tabs;

    /**
     * Kept empty so fastjson can create each list element before setting its public fields; a tab
     * built this way has a null tabs list.
     */
    public TabConfig() {
    }

    /** The tabs the app's file of that name (in its assets, a JSON list of tabs) names. */
    public TabConfig(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the normal and the failing path; a
        // missing asset makes open throw, which lands in the catch below.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; with a 4096-byte buffer it
            // never returns 0 before then.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens only after every byte is gathered, so a multi-byte UTF-8 character
            // split across two reads stays whole. Parse errors are not IOException and are not
            // caught here.
            tabs = JSON.parseArray(out.toString("UTF-8"), TabConfig.class);
        } catch (IOException e) {
            // Any read failure leaves tabs null rather than partly filled.
            tabs = null;
        }
    }

    @Override
    public String toString() {
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        // No separators go between fields: tabGetter "g", url "u", index 3, name "n" gives
        // "tabGetter: gurl: uindex: 3name: n", and null fields print as "null". The string is
        // fixed here, so the calls after it cannot change what is returned.
        String result = "tabGetter: " + this.tabGetter + "url: " + this.url + "index: " + this.index + "name: " + this.name;
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace();
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace();
        Tracer.trace(0);
        Tracer.trace(0);
        return result;
    }

}
