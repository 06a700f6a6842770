/*
 * Part of the camera SDK stand-in (its native media libraries can't be had here): the P2P
 * library's set-up, under its short member names: its log ({@code g}), library loader ({@code d}), network
 * executor ({@code f}) and statistics ({@code c}), applied by {@code h}.
 */
package com.tuya.smart.p2p.toolkit.api;

import java.util.concurrent.Executor;

public interface IBuilder {
    IBuilder g(ILog log);

    IBuilder d(ILibLoader libLoader);

    IBuilder f(Executor executor);

    IBuilder c(IStatEvent statEvent);

    void h();
}
