package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.db;

import android.app.Application;

/**
 * Keeps the application the upload history database is opened with; its start step hands it over.
 */
public final class HistoryDatabaseHolder {
    private static Application application;

    private HistoryDatabaseHolder() {
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
