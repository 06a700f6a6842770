/*
 * Supplies a face registration custom service that always reports itself enabled.
 */
package com.community.face.skt.impl

import com.community.face.api.FaceRegistrationCustomService

class FaceRegistrationCustomServiceImpl : FaceRegistrationCustomService() {
override fun isEnabled(): Boolean {
    return true
}

}
