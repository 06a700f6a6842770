package com.tuya.community.familyguard.domain

/** One page of a guard's notices, and whether more follow. */
class GuardDetail(val records: List<GuardNotifyRecord>, val hasMore: Boolean, val total: Int)
