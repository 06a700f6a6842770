/*
 * Part of the camera SDK stand-in (its native P2P library can't be had here): the P2P library's
 * set-up. It takes the hooks the app hands it; with no native part behind it, there is nothing to hand
 * them to or start.
 */
package com.tuya.smart.p2p.toolkit;

import com.tuya.smart.p2p.toolkit.api.IBuilder;
import com.tuya.smart.p2p.toolkit.api.ILibLoader;
import com.tuya.smart.p2p.toolkit.api.ILog;
import com.tuya.smart.p2p.toolkit.api.IStatEvent;

import java.util.concurrent.Executor;

public final class P2PBuilder implements IBuilder {
    @Override
    public IBuilder g(ILog log) {
        return this;
    }

    @Override
    public IBuilder d(ILibLoader libLoader) {
        return this;
    }

    @Override
    public IBuilder f(Executor executor) {
        return this;
    }

    @Override
    public IBuilder c(IStatEvent statEvent) {
        return this;
    }

    @Override
    public void h() {
    }
}
