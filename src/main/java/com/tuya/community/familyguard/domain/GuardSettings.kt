package com.tuya.community.familyguard.domain

/** Whether a member's phone can report where they are, and whether they share it with the house. */
class GuardSettings(val isDeviceSupported: Boolean, val isShareOpened: Boolean)
