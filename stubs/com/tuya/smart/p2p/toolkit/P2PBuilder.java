/*
 * Part of the camera SDK stand-in (its native P2P library can't be had here): the P2P library's
 * set-up, which keeps the hooks it is given; there is no native part to start.
 */
package com.tuya.smart.p2p.toolkit;

import com.tuya.smart.p2p.toolkit.api.IBuilder;
import com.tuya.smart.p2p.toolkit.api.ILibLoader;
import com.tuya.smart.p2p.toolkit.api.ILog;
import com.tuya.smart.p2p.toolkit.api.IStatEvent;

import java.util.concurrent.Executor;

public final class P2PBuilder implements IBuilder {
    private static ILog log;
    private static ILibLoader libLoader;
    private static Executor executor;
    private static IStatEvent statEvent;

    private ILog newLog;
    private ILibLoader newLibLoader;
    private Executor newExecutor;
    private IStatEvent newStatEvent;

    @Override
    public IBuilder g(ILog log) {
        newLog = log;
        return this;
    }

    @Override
    public IBuilder d(ILibLoader libLoader) {
        newLibLoader = libLoader;
        return this;
    }

    @Override
    public IBuilder f(Executor executor) {
        newExecutor = executor;
        return this;
    }

    @Override
    public IBuilder c(IStatEvent statEvent) {
        newStatEvent = statEvent;
        return this;
    }

    @Override
    public void h() {
        log = newLog;
        libLoader = newLibLoader;
        executor = newExecutor;
        statEvent = newStatEvent;
    }
}
