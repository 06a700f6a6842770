/*
 * Lets a caller get an image URI either from a new camera shot or from the gallery, with the
 * choice made in a dialog. The public suspending pickImage drives the flow: it shows the dialog,
 * then for the camera asks for permissions, makes a target URI, and hands it to the camera
 * capability. Every helper capability is looked up on the host by requireCapability, which throws
 * IllegalArgumentException when one is absent.
 */
package com.tuya.component.base.capability.pick

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.content.contentValuesOf
import java.io.File
import mvvm.capability.CapabilityProvider
import mvvm.capability.dialog.DialogCapability
import mvvm.capability.permission.PermissionCapability2
import mvvm.capability.permission.PermissionSpec
import unnamed.CameraCaptureCapability
import unnamed.GalleryPickCapability

class PickImageCapability : CapabilityProvider() {

    /**
     * Returns null when there is no context. On Q and later it inserts a MediaStore row named
     * IMG_<millis>.jpg under DCIM, and that insert can itself return null. Below Q it builds a
     * FileProvider URI for a file in the external cache dir, using the authority packageName +
     * ".provider".
     */
    private fun createCaptureUri(): Uri? {
        val context = getContext()?.context ?: return null
        val name = "IMG_" + System.currentTimeMillis() + ".jpg"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val value = contentValuesOf(
                MediaStore.MediaColumns.DISPLAY_NAME to name,
                MediaStore.MediaColumns.MIME_TYPE to "image/jpeg",
                MediaStore.MediaColumns.RELATIVE_PATH to Environment.DIRECTORY_DCIM
            )
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
        } else {
            FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                File(context.externalCacheDir, "/" + name)
            )
        }
    }

    /**
     * Looks up the first declared capability of type [T] on the host,
     * failing with [IllegalArgumentException] when the host, the capability manager
     * or the capability itself is missing.
     */
    private inline fun <reified T : CapabilityProvider> requireCapability(): T {
        val manager = requireNotNull(getContext()).owner.capabilityManager
        requireNotNull(manager) {
            "Capability " + T::class.java.simpleName +
                " is not available yet, make sure: (1)CapabilityManager is installed properly and (2)use capabilities after onCapabilitiesAvailable() is called"
        }
        // The first provider that is a T wins. The as? cast turns no match into null so the
        // requireNotNull below reports it.
        val capability = manager.providers?.firstOrNull { it is T } as? T
        return requireNotNull(capability) {
            "Can't find capability <" + T::class.java.toString() + ">, have you declared it?"
        }
    }

    /**
     * Request to pick an image from somewhere(camera or gallery)
     *
     * May return NULL if user canceled it.
     *
     * @throws IllegalArgumentException if one of the needed capabilities(e.g. permission\dialog\camera\gallery) is not available.
     */
    suspend fun pickImage(): Uri? {
        val dialog = requireCapability<DialogCapability>()
        // Only TAKE_PICTURE and PICK_IMAGE do any work; any other dialog result falls to else and
        // gives null.
        when (dialog.enqueue(PickImageDialogSpec)) {
            PickImageDialogSpec.Action.TAKE_PICTURE -> {
                val p = requireCapability<PermissionCapability2>()
                // Asks for CAMERA plus READ_MEDIA_IMAGES on API 33 and later, or
                // READ_EXTERNAL_STORAGE below that. A false result ends the flow with null.
                if (!p.requestPermissions(PermissionSpec(
                        arrayOf(
                            Manifest.permission.CAMERA, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Manifest.permission.READ_MEDIA_IMAGES
                            } else {
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            }
                        )
                    ))
                ) {
                    return null
                }
                // The URI is made only after permission is granted, so a denial leaves no
                // MediaStore row behind.
                val uri = createCaptureUri() ?: return null
                val c = requireCapability<CameraCaptureCapability>()

                return if (c.capture(uri)) {
                    uri
                } else {
                    // On Q and later the URI is a row inserted before capture, so a failed capture
                    // deletes it. The cache-file URI used below Q is left alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getContext()?.context?.contentResolver?.delete(uri, null, null)
                    }
                    null
                }
            }

            PickImageDialogSpec.Action.PICK_IMAGE -> {
                val galleryPickCapability = requireCapability<GalleryPickCapability>()

                return galleryPickCapability.pick()
            }

            else -> return null
        }
    }
}
