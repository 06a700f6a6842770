package com.tuya.smart.common_card_api.activation

import com.tuya.smart.common_card_api.IViewModel

/** The activation tip's view model. */
interface IActivationViewModel : IViewModel
