package com.tuya.smart.common_card_api.weather.bean

/** The health centre's readings a weather card may carry; this app's cloud gives none. */
class HealthData
