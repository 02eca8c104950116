/*
 * Routes the car-sharing main screen's navigation to fragments, bottom sheets and other activities
 * through the host activity's support FragmentManager. Most methods first look up their target by
 * a string tag, so a repeated call either does nothing or reuses the existing fragment instead of
 * stacking a duplicate. Screens placed in the persistent R.id.bottom_container also set the
 * activity's BottomSheetBehavior peek height, state and hideability. Dialogs are shown as
 * standalone fragments under their own tags. The tariff web sheet is tracked through a nullable
 * field instead of a tag.
 */
package io.dalnorio.rightcar.presentation.common

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainCarSharingActivity
import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity
import io.dalnorio.rightcar.presentation.activities.reader.ReaderActivity
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.barcode.qr_find.QrCodeScannerFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterItemsBottomDialogFragmentNew
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.debtor.RentalDebtorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models.FilterModelsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.hospital_office_info.OfficeInfoBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location.LocationRequiredBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.modelInfo.ModelInfoBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.qr_input.QrCodeInputBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.rent_result.RentResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support.SupportBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.tariff_info.BottomSheetWebView
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars.MapFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection.ObjectCarSharingRentInspectionFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos.ObjectCarSharingRentStopFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent.ObjectCarSharingSelectedRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectCarSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.fragments.tariffs.full_info.TariffFullInfoBottomDialogFragment
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import javax.inject.Inject

/**
 * Bound to the single MainCarSharingActivity it is constructed with. Every transition uses that
 * activity's supportFragmentManager, bottomSheetBehavior or startActivity, except
 * moveToPaymentsActivityAddingCard, which uses the activity passed to it.
 */
class NavigationCarSharingController @Inject constructor(
    private val myActivity: MainCarSharingActivity,
) : BaseNavigationController(myActivity) {

    /**
     * Read once at construction; all tag lookups and transactions in this class go through this
     * manager.
     */
    private val _fragmentManager: FragmentManager = myActivity.supportFragmentManager
    /**
     * While non-null, openBottomSingleTariffInfo opens nothing, so only one tariff web sheet can
     * be alive through this controller at a time.
     */
    private var bottomSheetWebView: BottomSheetWebView? = null

    fun initNavigationWithMapFragment(rentFlowType: String) {
        // Uses add, not replace, and only when no fragment tagged "map" exists, so a repeated call
        // never puts a second map into R.id.map_fragment.
        if (_fragmentManager.findFragmentByTag(TAG_MAP) == null) {
            _fragmentManager.beginTransaction()
                .add(R.id.map_fragment, MapFragment.newInstance(rentFlowType), TAG_MAP).commit()
        }
    }

    fun openBottomInputQRDialog(qrValue: String?) {
        // The tag guard stops a second input dialog if this is called while one is open; qrValue
        // is passed through as is and may be null.
        if (_fragmentManager.findFragmentByTag(FRAGMENT_QR_INPUT) == null) {
            QrCodeInputBottomFragment.newInstance(qrValue)
                .show(_fragmentManager, FRAGMENT_QR_INPUT)
        }
    }

    /**
     * The safe cast makes this a no-op when nothing is shown under the tag or the tag holds
     * another type.
     */
    fun closeBottomInputQRDialog() {
        (_fragmentManager.findFragmentByTag(FRAGMENT_QR_INPUT) as? QrCodeInputBottomFragment)?.dismiss()
    }

    /**
     * Returns true only when a selected object was cleared. The rent-stop branch turns off photo
     * mode but still returns false, so the caller goes on with its own back handling. Example:
     * isSelectedObjectNow=false with a stop fragment present gives
     * updateRentStopPhotosMode(false), then false.
     */
    fun tryOnBackPressedMapExpandedSheet(
        isSelectedObjectNow: Boolean,
        onSelectedObjectClearCallback: () -> Unit,
    ): Boolean {
        var result = false
        val stopPhotosFragment = _fragmentManager.findFragmentByTag(FRAGMENT_RENT_STOP)

        // A current selection takes priority; the stop fragment is not checked at all in that
        // case.
        if (isSelectedObjectNow) {
            onSelectedObjectClearCallback()
            result = true
        } else if (stopPhotosFragment != null && stopPhotosFragment is ObjectCarSharingRentStopFragment) {
            myActivity.updateRentStopPhotosMode(false)
        }

        return result
    }

    /**
     * Reuses the fragment found by tag or creates one. A new fragment is committed with commitNow,
     * so it is attached synchronously before updateData runs below. The sheet is reconfigured on
     * every call, including reuse.
     */
    fun showOrUpdateSelectedObjectInfoFragment(selectedObject: SelectedObject) {

        val bottomSheetBehavior = myActivity.bottomSheetBehavior

        bottomSheetBehavior.peekHeight = 260.toDp(myActivity)
        // Expanded, and hideable with collapsing allowed, so the user can drag the sheet down to
        // its peek height or hide it completely.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = false
        bottomSheetBehavior.isHideable = true

        val fragmentSelect: ObjectCarSharingSelectedInfoFragment =
            _fragmentManager.findFragmentByTag(FRAGMENT_SELECT_OBJECT) as? ObjectCarSharingSelectedInfoFragment
                ?: ObjectCarSharingSelectedInfoFragment.newInstance().also {
                    _fragmentManager
                        .beginTransaction()
                        .replace(R.id.bottom_container, it, FRAGMENT_SELECT_OBJECT)
                        .setCustomAnimations(R.anim.fragment_slide_top_enter,
                            R.anim.fragment_slide_top_exit,
                            R.anim.fragment_slide_bottom_enter,
                            R.anim.fragment_slide_right_exit)
                        .commitNow()
                }

        // The fragment may have been hidden by hideSelectedObjectInfoFragment. Showing it again
        // instead of replacing it keeps the same instance.
        if (fragmentSelect.isHidden) {
            _fragmentManager.beginTransaction()
                .show(fragmentSelect)
                .commit()
        }

        // Runs on every call, so a reused fragment re-renders for the new selection.
        fragmentSelect.updateData(selectedObject)
    }

    /**
     * Hides instead of removing, so the instance stays in the manager for
     * showOrUpdateSelectedObjectInfoFragment to find and show again.
     */
    fun hideSelectedObjectInfoFragment() {
        _fragmentManager.findFragmentByTag(FRAGMENT_SELECT_OBJECT)
            ?.let { fragment ->
                if (fragment is ObjectCarSharingSelectedInfoFragment) {
                    _fragmentManager.beginTransaction()
                        .hide(fragment)
                        .commit()
                }
            }
    }

    /**
     * Acts only on the FRAGMENT_SINGLE_RENT tag, which both the single-rent and inspection
     * fragments use. Other bottom fragments are left in place.
     */
    fun closeAllBottomFragments() {
        _fragmentManager.findFragmentByTag(FRAGMENT_SINGLE_RENT)
            ?.let {
                try {
                    // The hide and the removal go in two separate transactions, committed in that
                    // order.
                    _fragmentManager.beginTransaction()
                        .hide(it)
                        .commit()
                    _fragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                } catch (e: Exception) {
                    // A failing commit, such as IllegalStateException after the activity state was
                    // saved, is reported as non-fatal instead of crashing.
                    CrashlyticsUtils.sendThrowableNonFatal(e)
                }
            }
    }

    /**
     * The sheet is set to collapsed, 330 toDp peek and not hideable only when a new fragment is
     * created; reuse leaves the sheet as it is. If the shared tag currently holds an inspection
     * fragment, the cast fails and a new single-rent fragment replaces it.
     */
    fun updateSingleRentFragment() {
        val singleRentFragment: ObjectCarSharingSelectedRentFragment =
            _fragmentManager.findFragmentByTag(FRAGMENT_SINGLE_RENT) as? ObjectCarSharingSelectedRentFragment
                ?: run {
                        myActivity.bottomSheetBehavior.let {
                            it.peekHeight = 330.toDp(myActivity)
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                            it.skipCollapsed = false
                            it.isHideable = false
                        }

                        ObjectCarSharingSelectedRentFragment.newInstance()
                            .also {
                                // Committed asynchronously, unlike the select-object fragment, so
                                // the new fragment is not yet attached when the code below runs.
                                _fragmentManager.beginTransaction()
                                    .replace(R.id.bottom_container, it, FRAGMENT_SINGLE_RENT)
                                    .setCustomAnimations(R.anim.fragment_slide_top_enter,
                                        R.anim.fragment_slide_top_exit,
                                        R.anim.fragment_slide_bottom_enter,
                                        R.anim.fragment_slide_right_exit)
                                    .commit()
                            }} as ObjectCarSharingSelectedRentFragment

        // A fragment from an async commit is not hidden, so this only affects a reused fragment
        // that was hidden earlier.
        if (singleRentFragment.isHidden) {
            _fragmentManager.beginTransaction()
                .show(singleRentFragment)
                .commit()
        }

        // Set on every call, including reuse, so the activity always receives this fragment's
        // interaction callbacks.
        singleRentFragment.setInteractionListener(myActivity)

    }

    fun showAcceptanceStatementDocument(title: String?, text: String?) {
        // Either value null or empty opens nothing, silently.
        if (title.isNullOrEmpty() || text.isNullOrEmpty()) return

        val intent = ReaderActivity.getReaderActivityIntentStingWebView(myActivity, title, text)
        myActivity.startActivity(intent)
        // Runs right after startActivity so these slide animations apply to the transition just
        // started.
        myActivity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }

    fun showRentSummaryBottomDialog(
        data: RentSummaryView,
        analyticsBundleData: AnalyticsBundleData,
    ) {
        // Uses an inline tag literal; the duplicate guard only works as long as both occurrences
        // stay identical.
        if (_fragmentManager.findFragmentByTag("rent_result-bottom") == null) {
            RentResultBottomFragment.newInstance(data, analyticsBundleData)
                .show(_fragmentManager, "rent_result-bottom")
        }
    }

    fun openSupportBottomDialog(contacts: Contacts) {
        // Duplicate guard by tag; the contacts are passed to the sheet unchanged.
        if (_fragmentManager.findFragmentByTag(TAG_SUPPORT_BOTTOM) == null) {
            SupportBottomSheetFragment.newInstance(contacts).show(_fragmentManager,
                TAG_SUPPORT_BOTTOM)
        }
    }

    fun openBottomSingleTariffInfo(tariffContent: String) {
        // The field is cleared only when the sheet's callback passes true. Until then every later
        // call is ignored, even if the sheet is no longer visible.
        if (bottomSheetWebView == null) {
            BottomSheetWebView(myActivity) {
                if (it) {
                    bottomSheetWebView = null
                }
            }.also {
                bottomSheetWebView = it
                // Content is loaded right after the field is assigned, so the guard above is
                // already closed while loading.
                it.showMobileContentFromString(tariffContent)
            }
        }
    }

    fun openBottomFullTariffScreen(
        tariffFullInfo: TariffFullInfo,
        analyticsBundleData: AnalyticsBundleData,
    ) {
        // An existing full-info dialog wins, and the new tariffFullInfo is dropped.
        if (_fragmentManager.findFragmentByTag("bottom-tariff_full_info") as? TariffFullInfoBottomDialogFragment != null) {
            return
        }

        TariffFullInfoBottomDialogFragment.newInstance(tariffFullInfo, analyticsBundleData)
            .show(_fragmentManager, "bottom-tariff_full_info")
    }

    fun openCommandSenderBottomFragment(commandSharingData: CommandSharingData) {
        val previousFragment =
            _fragmentManager.findFragmentByTag("command_sender_bottom_dialog") as? CommandBottomSheetFragment
        // Like the other guards, an open command dialog causes the new commandSharingData to be
        // ignored, not forwarded.
        if (previousFragment != null) return

        CommandBottomSheetFragment.newInstanceSharing(commandSharingData)
            .show(_fragmentManager, "command_sender_bottom_dialog")
    }

    fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        // No duplicate guard and no transition animation here, unlike the reader and payments
        // screens.
        myActivity.startActivity(RegistrationActivity.newInstanceRequired(myActivity,
            profileRegistrationInfo))
    }

    /**
     * Same reuse pattern as the single-rent screen, but a new fragment is added to the back stack
     * under FRAGMENT_RENT_STOP, so a back press pops it. Sheet settings apply only on creation.
     */
    fun showBottomRentStopFragment(analyticsBundleData: AnalyticsBundleData) {
        val rentStopFragment =
            _fragmentManager.findFragmentByTag(FRAGMENT_RENT_STOP) as? ObjectCarSharingRentStopFragment
                ?: run {
                        myActivity.bottomSheetBehavior.let {
                            it.peekHeight = 330.toDp(myActivity)
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                            it.skipCollapsed = false
                            it.isHideable = false
                        }

                        ObjectCarSharingRentStopFragment.newInstance(analyticsBundleData)
                            .also {
                                _fragmentManager.beginTransaction()
                                    .replace(R.id.bottom_container, it, FRAGMENT_RENT_STOP)
                                    .setCustomAnimations(R.anim.fragment_slide_top_enter,
                                        R.anim.fragment_slide_top_exit,
                                        R.anim.fragment_slide_bottom_enter,
                                        R.anim.fragment_slide_right_exit)
                                    .addToBackStack(FRAGMENT_RENT_STOP)
                                    .commit()
                            }} as ObjectCarSharingRentStopFragment

        if (rentStopFragment.isHidden) {
            _fragmentManager.beginTransaction()
                .show(rentStopFragment)
                .commit()
        }
    }

    /**
     * Shares the FRAGMENT_SINGLE_RENT tag with the single-rent fragment. If that tag holds a
     * single-rent fragment, the cast fails and replace swaps it for a new inspection fragment, and
     * the reverse happens in updateSingleRentFragment. Peek is 300 toDp here.
     */
    fun showBottomInspectionFragment() {
        val inspectionFragment =
            _fragmentManager.findFragmentByTag(FRAGMENT_SINGLE_RENT) as? ObjectCarSharingRentInspectionFragment
                ?: run {
                        myActivity.bottomSheetBehavior.let {
                            it.peekHeight = 300.toDp(myActivity)
                            it.state = BottomSheetBehavior.STATE_COLLAPSED
                            it.skipCollapsed = false
                            it.isHideable = false
                        }

                        ObjectCarSharingRentInspectionFragment.newInstance()
                            .also {
                                _fragmentManager.beginTransaction()
                                    .replace(R.id.bottom_container, it, FRAGMENT_SINGLE_RENT)
                                    .setCustomAnimations(R.anim.fragment_slide_top_enter,
                                        R.anim.fragment_slide_top_exit,
                                        R.anim.fragment_slide_bottom_enter,
                                        R.anim.fragment_slide_right_exit)
                                    .commit()
                            }} as ObjectCarSharingRentInspectionFragment

        if (inspectionFragment.isHidden) {
            _fragmentManager.beginTransaction()
                .show(inspectionFragment)
                .commit()
        }
    }

    fun openQrFinderScannerFragment() {
        // If a scanner is already tagged, the Elvis returns it and nothing else happens. Otherwise
        // a new scanner is added over R.id.container and pushed to the back stack, so back removes
        // it.
        _fragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN) ?: QrCodeScannerFragment.newInstance()
            .also {
                _fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fragment_slide_left_enter,
                        R.anim.fragment_slide_left_exit,
                        R.anim.fragment_slide_right_enter,
                        R.anim.fragment_slide_right_exit)
                    .add(R.id.container, it, FRAGMENT_QR_SCAN)
                    .addToBackStack(FRAGMENT_QR_SCAN)
                    .commit()
            }
    }

    /**
     * The flow type is fixed to car sharing, with the car-sharing chapter name for analytics,
     * whatever screen calls this.
     */
    fun showFilterModelsBottomDialogFragment(companiesResponse: CompaniesResponse) {
        if (_fragmentManager.findFragmentByTag(TAG_FILTER_BOTTOM) == null) {
            FilterModelsBottomDialogFragment.getInstance(companiesResponse,
                ObjectRentFlowType.CarSharing(),
                AnalyticsBundleData(FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing))
                .show(_fragmentManager, TAG_FILTER_BOTTOM)
        }
    }

    fun openClusterItemsBottomFragment(data: List<ObjectsFreeCoords>) {
        // The cluster is built on every call, even when the guard below then skips showing it.
        val cluster =
            FreeMarker.FreeObjectsCluster(1L, null, objectsList = data)
        if (_fragmentManager.findFragmentByTag(TAG_CLUSTER_ITEMS_BOTTOM) == null) {
            ClusterItemsBottomDialogFragmentNew.newInstance(cluster)
                .show(_fragmentManager, TAG_CLUSTER_ITEMS_BOTTOM)
        }
    }

    fun showOfficeInfoBottomDialogFragment(geofenceItem: GeofenceItem) {
        // An open office dialog blocks a new one; the new geofenceItem is not shown.
        if (_fragmentManager.findFragmentByTag(TAG_OFFICE_INFO_BOTTOM) != null) return

        OfficeInfoBottomDialogFragment.newInstance(geofenceItem)
            .show(_fragmentManager, TAG_OFFICE_INFO_BOTTOM)
    }

    /**
     * Uses the passed activity for both the start and the animation, not myActivity.
     */
    fun moveToPaymentsActivityAddingCard(activity: Activity, sourceEvent: String) {
        activity.startActivity(PaymentsActivity.newInstanceForAddCard(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300,
            R.anim.slide_out_left_300)
    }

    /**
     * Forwards a manually entered code to the scanner only if one is attached; otherwise the value
     * is dropped.
     */
    fun sendQrCode(value: String) {
        (_fragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN) as? QrCodeScannerFragment)?.also {
            it.setQrFromInput(value)
        }
    }

    /**
     * Notifies the scanner, if attached, that the QR dialog closed; without a scanner it does
     * nothing.
     */
    fun onCloseQrDialog() {
        (_fragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN) as? QrCodeScannerFragment)?.also {
            it.onCloseQrDialog()
        }
    }

    fun openBottomDialogRentalDebtor(
        messageError: String? = null,
        onClickListener: View.OnClickListener?,
        onDialogDismissListener: View.OnClickListener? = null,
    ) {
        // Inline tag literal, as with the other literal-tag dialogs.
        if (_fragmentManager.findFragmentByTag("bottom_rental_debtor") == null) {
            RentalDebtorBottomFragment.newInstance(messageError,
                onClickListener,
                onDialogDismissListener).show(_fragmentManager, "bottom_rental_debtor")
        }
    }

    /**
     * Callers must pass a non-null onClickListener whenever isPermissionGranted is false, because
     * it is asserted with !! before the dialog is shown.
     */
    fun manageCameraPermissionDialog(
        isPermissionGranted: Boolean,
        onClickListener: View.OnClickListener?,
        isPermanentlyDenied: Boolean,
        isCancelableDialog: Boolean,
    ) {
        if (isPermissionGranted) {
            hideCameraPermissionDialog()
        } else {
            showCameraPermissionDialog(onClickListener!!,
                isPermanentlyDenied,
                isCancelableDialog)
        }
    }

    /**
     * Dismisses by the same tag showCameraPermissionDialog uses, so only a dialog it opened is
     * closed.
     */
    private fun hideCameraPermissionDialog() {
        (_fragmentManager.findFragmentByTag("bottom-location-required_permission") as? LocationRequiredBottomFragment)?.dismiss()
    }

    fun showCameraPermissionDialog(
        onClickListener: View.OnClickListener,
        isPermanentlyDenied: Boolean = false,
        isCancelableDialog: Boolean = false,
    ) {
        // Reuses the location-required sheet with camera strings. isPermanentlyDenied only chooses
        // the button text, for example true selects the denied variant.
        if (_fragmentManager.findFragmentByTag("bottom-location-required_permission") == null) {

            val title = R.string.bottom_dialog_camera_permission_title
            val content = R.string.bottom_dialog_camera_permission_content
            val btnText =
                if (isPermanentlyDenied) R.string.bottom_dialog_camera_permission_denied_btn_text else R.string.bottom_dialog_camera_permission_btn_text
            // Passed as null for every camera dialog shown here.
            val tagTime = null
            val cancelable = isCancelableDialog

            LocationRequiredBottomFragment.newInstance(title,
                content,
                btnText,
                tagTime,
                cancelable,
                onClickListener)
                .show(_fragmentManager, "bottom-location-required_permission")
        }
    }

    fun openModelInfoBottomFragment(
        modelShowedInfo: ModelShowedInfo,
        analyticsBundleData: AnalyticsBundleData,
    ) {
        // An existing model-info dialog is kept, and the new data is ignored.
        val previousFragment =
            _fragmentManager.findFragmentByTag("bottom-model_info") as? ModelInfoBottomFragment

        if (previousFragment != null) return
        ModelInfoBottomFragment.newInstance(modelShowedInfo, analyticsBundleData)
            .show(_fragmentManager, "bottom-model_info")
    }

    /**
     * The fragment tags shared across methods. FRAGMENT_SINGLE_RENT is used by two fragment types,
     * which makes them replace each other in the bottom container.
     */
    companion object {
        private const val TAG_MAP = "map"
        private const val FRAGMENT_SINGLE_RENT = "fragment_single_rent"
        private const val FRAGMENT_RENT_STOP = "fragment_multi_rent"
        private const val FRAGMENT_SELECT_OBJECT = "fragment_select_object"
        private const val FRAGMENT_QR_SCAN = "fragment_qr_scan"
        private const val FRAGMENT_QR_INPUT = "fragment_qr_input-bottom"
        private const val TAG_FILTER_BOTTOM = "filter_models-bottom"
        private const val TAG_CLUSTER_ITEMS_BOTTOM = "cluster_items-bottom"
        private const val TAG_OFFICE_INFO_BOTTOM = "office-info-bottom"
        private const val TAG_SUPPORT_BOTTOM = "support-bottom"
    }
}
