package com.tuya.smart.common;

/** The gateway search whose listeners are told of each gateway found. */
public class SearchContext {
}
