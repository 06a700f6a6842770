package com.tuyasmart.stencil.base.activity;

/** How a screen lays itself out on a pad; a screen hands its own through {@code getCustomPadStyleAdapter()}. */
public interface PadStyleAdapter {
}
