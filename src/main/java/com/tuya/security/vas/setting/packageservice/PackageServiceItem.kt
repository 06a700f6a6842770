package com.tuya.security.vas.setting.packageservice

/** One row of the package service's settings: the config it sets and its status (-1 not set, 1 set). */
class PackageServiceItem(val config: Config, var status: Int) {
    class Config(val configName: String)
}
