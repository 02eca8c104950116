/*
 * Launches the camera screen for stopping a kick-sharing rent and reads its result back.
 * createIntent hands the picture name, request code, object info and user position to
 * CameraDaggerActivity, and parseResult turns the returned parcelable extra into the summary.
 */
package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.presentation.activities.camera.CameraDaggerActivity
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * Opens the kick-sharing rent stop camera; the result is the rent summary of the "rent_summary"
 * extra, null when the rent was not stopped.
 */
class KickSharingFinishRentCameraActivityContract :
    ActivityResultContract<KickSharingFinishRentCameraActivityInputSettings, RentSummaryView?>() {

    override fun createIntent(context: Context, input: KickSharingFinishRentCameraActivityInputSettings): Intent =
        CameraDaggerActivity.openCameraKickSharingRentStop(
            context,
            input.pictureName,
            input.requestCode,
            input.objectInfo,
            input.userLatLng,
        )

    override fun parseResult(resultCode: Int, intent: Intent?): RentSummaryView? {
        // A result other than RESULT_OK, or a missing intent, gives null before any extra is read.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // The class-typed overload is used when BuildConfigUtils.isAtLeastT33() holds.
        return if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra("rent_summary", RentSummaryView::class.java)
        } else {
            // Otherwise the untyped call is read and cast with as?, so a Parcelable of another
            // class gives null instead of throwing.
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("rent_summary") as? RentSummaryView
        }
    }
}
