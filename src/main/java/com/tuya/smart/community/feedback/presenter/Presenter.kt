package com.tuya.smart.community.feedback.presenter

/**
 * 顶级Presenter
 */
interface Presenter
