package com.tuya.smart.archer.bean

/** The sort row of the archer list that a sort holder is made for; no file reads a member of it. */
class ArcherSortBean
