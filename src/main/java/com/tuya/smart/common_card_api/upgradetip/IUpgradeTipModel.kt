package com.tuya.smart.common_card_api.upgradetip

import com.tuya.smart.common_card_api.IViewModel

/** The upgrade tip card's model: it tells its callback whether to show the tip. */
interface IUpgradeTipModel : IViewModel
