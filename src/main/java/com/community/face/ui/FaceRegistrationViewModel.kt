/*
 * Holds the face registration screen's state as a LiveData of LoadState and runs the
 * agreement-then-upload flow in viewModelScope coroutines. bindRegistree must come first: it sets
 * the registree that loadRegistree reads, and it can seed the state. postState is the one place
 * that sets the agreed flag, which refreshState reads back. startRegistrationFlow checks the
 * agreement through the use case and, if needed, shows the agreement dialog and signs it. Only
 * then does it pick an image and upload it behind a progress dialog.
 */
package com.community.face.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.community.face.api.model.FaceRegistree
import com.community.face.api.model.RegistrationState
import com.community.face.repo.FaceRegistrationUseCase
import com.community.face.ui.dialog.AgreementDialogSpec
import com.tuya.component.base.BaseViewModel
import com.tuya.component.base.capability.pick.PickImageCapability
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mvvm.capability.dialog.findDialogProvider
import mvvm.capability.dialog.progress.ProgressDialogSpec
import mvvm.capability.dialog.progress.showProgressDialog
import mvvm.capability.util.fromResource
import mvvm.core.loadstate.LoadState
import mvvm.core.loadstate.Loading
import mvvm.core.loadstate.loadStateOf
import unnamed.asMutable
import unnamed.update
import unnamed.wrapCall
import unnamed.wrapCallWith

/**
 * Drives the face registration flow:
 *  1. Load the registration state of the bound [FaceRegistree].
 *  2. If the agreement is still needed, show the agreement dialog and submit it on accept.
 *  3. Pick an image and upload it behind a progress dialog.
 *
 * State is exposed as [LiveData].
 */
class FaceRegistrationViewModel : BaseViewModel() {

    /**
     * Must be assigned before loading, checking or signing, since those paths dereference it with
     * !!; the upload step instead does nothing when it is null.
     */
    var registrationUseCase: FaceRegistrationUseCase? = null

    /**
     * Set only by bindRegistree; loadRegistree reads it, so a reload before binding throws on the
     * uninitialized lateinit.
     */
    private lateinit var registree: FaceRegistree

    /**
     * Starts as Loading; postState and the failure branch of loadRegistree replace the value
     * through asMutable.
     */
    private val state: LiveData<LoadState<RegistrationState>> =
        MutableLiveData<LoadState<RegistrationState>>(loadStateOf(Loading()))

    fun bindRegistree(registree: FaceRegistree, initialState: RegistrationState?) {
        this.registree = registree
        // A null initial state leaves the Loading value and the agreed flag unchanged.
        initialState?.let(::postState)
    }

    fun getState(): LiveData<LoadState<RegistrationState>> {
        return state
    }

    fun showAgreementDialog() {
        viewModelScope.launch {
            val spec = AgreementDialogSpec(agreedMode = false)
            findDialogProvider()?.showDialog(spec)
        }
    }

    /**
     * Rebuilds the state from the agreed flag alone, with no use case call; after a Done was
     * posted, this posts Done again.
     */
    fun refreshState() {
        if (agreed) {
            postState(RegistrationState.Done())
        } else {
            postState(RegistrationState.Pending())
        }
    }

    fun reloadIfIdle() {
        val current = state.value
        // A null value or an already loaded state skips the fetch.
        if (current != null && !current.getLoaded()) {
            loadRegistree()
        }
    }

    fun startFaceCapture(context: Context): Job {
        return viewModelScope.launch {
            startRegistrationFlow()
        }
    }

    /**
     * If the agreement is still needed, shows the agreement dialog and submits it on accept,
     * then picks and uploads a face photo.
     */
    fun startRegistrationFlow(): Job {
        return viewModelScope.launch {
            // A signed agreement goes straight to picking; a failed or unsigned check takes the
            // dialog path below.
            if (!needsRegistration()) {
                pickAndUploadFace()
                return@launch
            }

            val accepted = findDialogProvider()
                ?.showDialog(AgreementDialogSpec(agreedMode = true))
            // Any result other than ACCEPT, including null when no dialog provider is found, ends
            // the flow without signing.
            if (accepted != AgreementDialogSpec.Action.ACCEPT) return@launch

            // A failed signAgreement call stops the flow before the picker opens.
            if (submitRegistrationConfirm().isFailure) return@launch
            pickAndUploadFace()
        }
    }

    private fun loadRegistree() {
        viewModelScope.launch {
            val result = wrapCallWith(registrationUseCase!!::getRegistrationState)(registree)
            if (result.isSuccess) {
                postState(requireNotNull(result.getData()))
            } else {
                // The failure branch bypasses postState, so the agreed flag keeps its previous
                // value.
                state.asMutable().update { it.failure() }
            }
        }
    }

    // True when the agreement check failed or the agreement is not confirmed yet.
    private suspend fun needsRegistration(): Boolean {
        val result = wrapCall(registrationUseCase!!::isAgreementSigned)()
        // A success with false or null data returns true, and any failed call returns true
        // whatever its data.
        return result.isFailure || result.getData() != true
    }

    private suspend fun pickAndUploadFace() {
        val capabilities = capabilityManager()
            ?: throw IllegalArgumentException(
                "Capability " + PickImageCapability::class.java.simpleName +
                    " is not available yet, make sure: (1)CapabilityManager is installed properly and (2)use capabilities after onCapabilitiesAvailable() is called"
            )
        // Takes the first provider that is a PickImageCapability and throws if none is registered.
        val pickProvider = capabilities.providers()?.firstOrNull { it is PickImageCapability } as? PickImageCapability
            ?: throw IllegalArgumentException(
                "Can't find capability <" + PickImageCapability::class.java + ">, have you declared it?"
            )
        // A null uri ends the flow before the progress dialog is shown.
        val uri = pickProvider.pickImage() ?: return

        showProgressDialog(
            this,
            ProgressDialogSpec(
                text = R.string.ry_face_updating.fromResource()
            )
        ) {
            // The upload runs inside this block while the progress dialog is shown.
            registrationUseCase?.uploadFace(uri)
        }
    }

    /**
     * Signs with true and returns the wrapped result for the isFailure check in
     * startRegistrationFlow.
     */
    private suspend fun submitRegistrationConfirm() = wrapCallWith(registrationUseCase!!::signAgreement)(true)

    private fun postState(value: RegistrationState) {
        // Only Done and Pending change the flag; other states leave it as it was.
        if (value is RegistrationState.Done) agreed = true else if (value is RegistrationState.Pending) agreed = false

        state.asMutable().update { it.success(value) }
    }

    /**
     * Stays false until a Done state is posted, so refreshState posts Pending before then.
     */
    private var agreed = false
}
