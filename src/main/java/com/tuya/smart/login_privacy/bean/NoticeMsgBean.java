package com.tuya.smart.login_privacy.bean;

/** The cloud's new notice for the user (tuya.m.notice.new.get); no member of it is read yet. */
public class NoticeMsgBean {
}
