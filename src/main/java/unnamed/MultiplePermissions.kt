package unnamed

import androidx.activity.result.contract.ActivityResultContracts

/** The activity library's contract that asks for several permissions at once, under the name the permission capability uses. */
typealias MultiplePermissions = ActivityResultContracts.RequestMultiplePermissions
