package com.tuyasmart.stencil.base.activity;

/** The base screen with a toolbar under the short name some modules extend: the same as BaseActivity. */
public abstract class a extends BaseActivity {
}
