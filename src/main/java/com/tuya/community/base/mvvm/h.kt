package com.tuya.community.base.mvvm

/** A load's state under the short name the request flows send it by: the screens' UiState ({@code h.c} done, {@code h.a} failed). */
typealias h<T> = UiState<T>
