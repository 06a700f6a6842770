package com.tuya.smart.activator.guide.api.bean

/** One page of a way of pairing's step-by-step guide. */
class LinkModeStepBean
