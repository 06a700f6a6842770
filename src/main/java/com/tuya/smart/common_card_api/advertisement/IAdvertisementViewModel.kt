package com.tuya.smart.common_card_api.advertisement

import com.tuya.smart.common_card_api.IViewModel

/** The advertisement card's view model. */
interface IAdvertisementViewModel : IViewModel
