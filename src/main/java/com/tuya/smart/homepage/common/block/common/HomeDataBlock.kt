package com.tuya.smart.homepage.common.block.common

/** The home data block, under the name its load callback knows it by. */
typealias HomeDataBlock = HomeDataBlock2
