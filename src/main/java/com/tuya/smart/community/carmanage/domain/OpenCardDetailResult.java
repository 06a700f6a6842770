package com.tuya.smart.community.carmanage.domain;

/** One monthly card application in full, under the name the open-card record repository gives it. */
public class OpenCardDetailResult extends CarApplyDetail {
}
