package com.tuya.smart.uispec.list.view;

/** A screen that shows a uispec list. */
public interface IListView {
}
