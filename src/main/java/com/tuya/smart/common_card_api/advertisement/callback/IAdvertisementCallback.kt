package com.tuya.smart.common_card_api.advertisement.callback

/** What the advertisement card's view model reports to: the card's page. */
interface IAdvertisementCallback
