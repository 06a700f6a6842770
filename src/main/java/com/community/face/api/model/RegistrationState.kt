package com.community.face.api.model

/** Where a person's face registration stands: the agreement still to sign, or done. */
sealed class RegistrationState {
    class Pending : RegistrationState()

    class Done : RegistrationState()
}
