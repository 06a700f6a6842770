package com.tuya.smart.api.service

/** The services' base class under the short name some modules bound their lookups by: the app's BaseService. */
typealias a = unnamed.BaseService
