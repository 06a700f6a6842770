package com.tuya.smart.homepage.energymanagement

/** The home page's view decoration under the name the energy card's observer calls it by. */
typealias ViewDecoratorHelper = com.tuya.smart.homepage.election.ViewDecorator
