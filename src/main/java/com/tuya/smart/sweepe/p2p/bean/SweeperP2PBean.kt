/*
 * Holds a nullable string payload, empty by default, with an integer type defaulting to zero.
 */
package com.tuya.smart.sweepe.p2p.bean

class SweeperP2PBean {

    var data: String?=""
        get() {
            return field
        }

    var type: Int =0
        set(value) {
            field = value
        }
}
