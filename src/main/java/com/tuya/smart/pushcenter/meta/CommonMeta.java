package com.tuya.smart.pushcenter.meta;

import android.content.Intent;

/**
 * The notification the push centre shows for a message: its title and text, and the intent that
 * a tap starts (the app's launcher when none is set).
 */
public class CommonMeta {
    private String title;
    private String content;
    private Intent intent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
