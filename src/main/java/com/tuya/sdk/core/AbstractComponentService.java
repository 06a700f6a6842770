package com.tuya.sdk.core;

import android.app.Application;

/**
 * A component of the SDK that registers as a plugin: it names the components it needs and is set up with the
 * application.
 */
public abstract class AbstractComponentService {

    public abstract void init(Application application);

    public abstract void dependencies();
}
