package com.tuya.smart.homepage.api

import unnamed.BaseService

/** Hands out the home page's data API. */
abstract class AbsHomeDataService : BaseService() {
    abstract fun getDataApi(): IHomeDataApi?
}
