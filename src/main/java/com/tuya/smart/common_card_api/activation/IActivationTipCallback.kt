package com.tuya.smart.common_card_api.activation

/** What the activation tip's view model reports to: the tip's page. */
interface IActivationTipCallback
