package com.tuya.smart.uispec.list.operate;

/** What a uispec list row's delegate does when its row is operated; rows without one take no operation. */
public interface IOperator {
}
