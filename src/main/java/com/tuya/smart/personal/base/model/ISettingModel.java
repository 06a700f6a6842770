package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The settings' data: rows, push state, languages, cache, logout. */
public interface ISettingModel {
    /** The cache's size, e.g. "12M" or "0KB". */
    String a();

    /** Selects the language at {@code languageIndex}. */
    void a(int languageIndex);

    /** Turns push messages on or off. */
    void a(boolean receivePush);

    /** Deletes the cache. */
    void b();

    /** The setting rows. */
    List<MenuBean> c();

    /** The languages to choose from. */
    String[] d();

    /** The selected language's index. */
    int e();

    /** Loads the push state; the screen is told to show the rows again. */
    void f();

    /** Logs out. */
    void g();
}
