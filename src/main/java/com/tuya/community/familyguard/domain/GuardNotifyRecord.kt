package com.tuya.community.familyguard.domain

/** One notice a guard sent: its id, when (ms), and what it said. */
class GuardNotifyRecord(val guardRecordId: String, val createTime: Long, val message: String?)
