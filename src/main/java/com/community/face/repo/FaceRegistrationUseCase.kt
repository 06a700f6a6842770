package com.community.face.repo

import android.net.Uri
import com.community.face.api.model.FaceRegistree
import com.community.face.api.model.RegistrationState

/** The face registration's requests; the screen that hosts the view model hands one in. */
interface FaceRegistrationUseCase {
    suspend fun getRegistrationState(registree: FaceRegistree): RegistrationState

    suspend fun isAgreementSigned(): Boolean

    suspend fun signAgreement(agreed: Boolean)

    suspend fun uploadFace(uri: Uri)
}
