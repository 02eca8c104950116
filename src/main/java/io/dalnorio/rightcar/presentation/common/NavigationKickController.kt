/*
 * Routes the kick-sharing main screen to other activities, bottom-sheet dialogs and fragments
 * hosted in the activity's containers. Most openers first look up a fixed tag in the activity's
 * support FragmentManager and create a new instance only when the lookup fails, so repeated taps
 * do not stack duplicate dialogs. The selected-object and multi-rent fragments both go into
 * R.id.bottom_container through replace, so showing one removes the other from that container.
 * Each of the two is created once with commitNow, and later calls reuse it: they show it again if
 * it is hidden and push new data into it. The isFirstOpenFragment flag links
 * showOrUpdateBottomMultiRentFragment to updateBottomSheetPeekHeight, so the sheet expands once
 * after the first peek height arrives.
 */
package io.dalnorio.rightcar.presentation.common

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.filters.CompaniesResponse
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.inner.DialogSimpleModel
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.domain.models.stations.StationInnerCommonData
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.extensions.changeState
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsActivity
import io.dalnorio.rightcar.presentation.activities.insurance.InsuranceActivity
import io.dalnorio.rightcar.presentation.activities.main_kick.MainKickActivity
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
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish.KickSharingPreRentFinishBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.qr_input.QrCodeInputBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.rent_result.RentResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve.TariffWarningBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.reserve_agreements.AgreementsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects.StationObjectsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support.SupportBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.tariff_info.BottomSheetWebView
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick.MapMultiFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing.ObjectsMultiRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectKickSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.fragments.tariffs.full_info.TariffFullInfoBottomDialogFragment
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

import javax.inject.Inject

/**
 * Injected with the MainKickActivity it drives. That activity is passed to
 * BaseNavigationController and also kept as a public property, which is the source of
 * bottomSheetWebView's host, bottomSheetBehavior and every startActivity call.
 */
class NavigationKickController @Inject constructor(val activity: MainKickActivity) : BaseNavigationController(activity) {

    /**
     * These tags are both FragmentManager lookup keys and duplicate guards, so each value must
     * stay unique within the activity. Several dialogs below use inline string literals instead,
     * and those literals must match wherever they are repeated.
     */
    companion object {
        const val TAG_MAP = "map"
        const val TAG_STATION_INFO_BOTTOM = "station_info-bottom"
        private const val TAG_SUPPORT_BOTTOM = "support-bottom"
        const val TAG_OFFICE_INFO_BOTTOM = "office-info-bottom"
        const val TAG_CLUSTER_ITEMS_BOTTOM = "cluster_items-bottom"
        const val TAG_STATION_OBJECTS_BOTTOM = "station_objects-bottom"
        const val TAG_FILTER_BOTTOM = "filter_models-bottom"
        const val TAG_AGREEMENTS_BOTTOM = "filter_agreement-bottom"
        const val TAG_RESERVE_TARIFF_WARNING_BOTTOM = "reserve_tariff_warning-bottom"
        const val FRAGMENT_QR_INPUT = "fragment_qr_input-bottom"
        const val FRAGMENT_QR_SCAN = "fragment_qr_scan"
        const val TAG_COMMAND_SENDER_BOTTOM = "command_sender_bottom_dialog"
        const val FRAGMENT_SELECT_OBJECT = "fragment_select_object"
        const val FRAGMENT_MULTI_RENT = "fragment_multi_rent"
        const val TAG_RENT_RESULT_FRAGMENT_BOTTOM = "rent_result-bottom"
    }

    /**
     * Captured once at construction, so every lookup and transaction below targets this one
     * activity's fragments.
     */
    private val mFragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Non-null while a tariff web sheet is open, and serves as the only guard against opening a
     * second sheet.
     */
    private var bottomSheetWebView: BottomSheetWebView? = null
    /**
     * Set only when the multi-rent fragment is first created, and consumed by the next
     * updateBottomSheetPeekHeight call.
     */
    private var isFirstOpenFragment: Boolean = false

    /**
     * Uses the activity argument, not the injected one, both for the launch and for the slide
     * transition. The transition is applied after startActivity so that it overrides the default
     * animation for this launch.
     */
    fun moveToPaymentsActivityAddingCard(activity: Activity, sourceEvent: String) {
        activity.startActivity(PaymentsActivity.newInstanceForAddCard(activity, sourceEvent))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }

    /**
     * Does nothing while bottomSheetWebView is set. The callback clears the field only when it
     * receives true; any other value leaves the field set, and later calls are ignored.
     */
    fun openBottomSingleTariffInfo(tariffContent: String) {
        if (bottomSheetWebView == null) {
            bottomSheetWebView = BottomSheetWebView(activity) {
                if (it) {
                    bottomSheetWebView = null
                }
            }
            // Content is loaded after construction, so the sheet instance must exist before its
            // string is shown.
            bottomSheetWebView?.showMobileContentFromString(tariffContent)
        }
    }

    /**
     * Shows the rent summary only when nothing holds its tag, so a second summary request while
     * one is open is dropped.
     */
    fun showRentSummaryBottomDialog(data: RentSummaryView, analyticsBundleData: AnalyticsBundleData) {
        if (mFragmentManager.findFragmentByTag(TAG_RENT_RESULT_FRAGMENT_BOTTOM) == null) {
            RentResultBottomFragment.newInstance(data, analyticsBundleData).show(mFragmentManager, TAG_RENT_RESULT_FRAGMENT_BOTTOM)
        }
    }

    /**
     * Reuses the location-required sheet with camera texts. For example, isPermanentlyDenied =
     * true selects bottom_dialog_camera_permission_denied_btn_text for the button, and false
     * selects bottom_dialog_camera_permission_btn_text. By default the dialog cannot be cancelled.
     */
    fun showCameraPermissionDialog(onClickListener: View.OnClickListener, isPermanentlyDenied: Boolean = false, isCancelableDialog: Boolean = false) {
        // This literal must match the one in hideCameraPermissionDialog, or that method will not
        // find the dialog.
        val tag = "bottom-location-required_permission"
        if (mFragmentManager.findFragmentByTag(tag) == null) {

            LocationRequiredBottomFragment.newInstance(
                R.string.bottom_dialog_camera_permission_title,
                R.string.bottom_dialog_camera_permission_content,
                if (isPermanentlyDenied) R.string.bottom_dialog_camera_permission_denied_btn_text
                else R.string.bottom_dialog_camera_permission_btn_text,
                null,
                isCancelableDialog,
                onClickListener
            ).show(mFragmentManager, tag)
        }
    }

    fun hideCameraPermissionDialog() {
        // The safe cast makes this a no-op when no dialog is open, or when a fragment of another
        // type holds the tag.
        val locationRequiredFragment = mFragmentManager.findFragmentByTag("bottom-location-required_permission")
        (locationRequiredFragment as? LocationRequiredBottomFragment)?.let { it.dismiss() }
    }

    /**
     * The scanner is added over R.id.container, not replaced into it, so whatever is underneath
     * stays. It is pushed onto the back stack under its tag, so Back pops it with the two reverse
     * animations. setCustomAnimations comes before add because animations only apply to operations
     * added after them.
     */
    fun openQrFinderScannerFragment() {
        if (mFragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN) == null) {
            val fragment = QrCodeScannerFragment.newInstance()
            mFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
                .add(R.id.container, fragment, FRAGMENT_QR_SCAN)
                .addToBackStack(FRAGMENT_QR_SCAN)
                .commit()
        }
    }

    /**
     * Forwards a manually entered code to the open scanner. If no scanner is on screen, the value
     * is silently dropped.
     */
    fun sendQrCode(value: String) {
        val locationRequiredFragment = mFragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN)
        if (locationRequiredFragment is QrCodeScannerFragment) {
            locationRequiredFragment.setQrFromInput(value)
        }
    }

    /**
     * Lets the scanner react when the manual-input dialog closes; does nothing without a scanner
     * under FRAGMENT_QR_SCAN.
     */
    fun onCloseQrDialog(){
        val qrCodeScanFragment = mFragmentManager.findFragmentByTag(FRAGMENT_QR_SCAN)
        (qrCodeScanFragment as? QrCodeScannerFragment)?.onCloseQrDialog()
    }

    /**
     * qrValue may be null and is passed through unchanged to prefill the input.
     */
    fun openBottomInputQRDialog(qrValue: String?) {
        if (mFragmentManager.findFragmentByTag(FRAGMENT_QR_INPUT) == null) {
            QrCodeInputBottomFragment.newInstance(qrValue)
                .show(mFragmentManager, FRAGMENT_QR_INPUT)
        }
    }

    /**
     * Dismisses only a QrCodeInputBottomFragment; any other fragment under the tag is left alone.
     */
    fun closeBottomInputQRDialog() {
        val locationRequiredFragment = mFragmentManager.findFragmentByTag(FRAGMENT_QR_INPUT)
        if (locationRequiredFragment is QrCodeInputBottomFragment) {
            locationRequiredFragment.dismiss()
        }
    }


    /**
     * Tag guard as above: one cluster sheet at a time, and a second cluster tap while one is open
     * is ignored.
     */
    fun openClusterItemsBottomFragment(clusterInfo: FreeMarker.FreeObjectsCluster) {
        if (mFragmentManager.findFragmentByTag(TAG_CLUSTER_ITEMS_BOTTOM) == null) {
            ClusterItemsBottomDialogFragmentNew.newInstance(clusterInfo).show(
                mFragmentManager, TAG_CLUSTER_ITEMS_BOTTOM
            )
        }
    }

    /**
     * A second station request while the sheet is open is ignored, even when the station data
     * differs.
     */
    fun openStationObjectsInfoBottomDialog(stationInnerCommonData: StationInnerCommonData) {
        if (mFragmentManager.findFragmentByTag(TAG_STATION_OBJECTS_BOTTOM) == null) {
            StationObjectsBottomDialogFragment.newInstance(stationInnerCommonData).show(
                mFragmentManager,
                TAG_STATION_OBJECTS_BOTTOM
            )
        }
    }


    /**
     * Same guard as the others, written as an early return.
     */
    fun showOfficeInfoBottomDialogFragment(geofenceItem: GeofenceItem) {
        if (mFragmentManager.findFragmentByTag(TAG_OFFICE_INFO_BOTTOM) != null) return
        OfficeInfoBottomDialogFragment.newInstance(geofenceItem)
            .show(mFragmentManager, TAG_OFFICE_INFO_BOTTOM)
    }


    /**
     * Always opens the filter in the KickSharing flow, with analytics tagged by the kick-sharing
     * chapter name.
     */
    fun showFilterModelsBottomDialogFragment(companiesResponse: CompaniesResponse) {
        if (mFragmentManager.findFragmentByTag(TAG_FILTER_BOTTOM) == null) {
            FilterModelsBottomDialogFragment.getInstance(
                    companiesResponse, ObjectRentFlowType.KickSharing(),
                    AnalyticsBundleData(FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing)
            ).show(mFragmentManager, TAG_FILTER_BOTTOM)
        }
    }

    /**
     * Shows the agreements sheet only when nothing already holds its tag.
     */
    fun showAgreementBottomDialogFragment() {
        if (mFragmentManager.findFragmentByTag(TAG_AGREEMENTS_BOTTOM) == null) {
            AgreementsBottomDialogFragment.getInstance().show(mFragmentManager, TAG_AGREEMENTS_BOTTOM)
        }
    }

    /**
     * Shows the tariff warning only when nothing already holds its tag.
     */
    fun showTariffWarningBottomDialogFragment(dialogSimpleModel: DialogSimpleModel) {
        if (mFragmentManager.findFragmentByTag(TAG_RESERVE_TARIFF_WARNING_BOTTOM) == null) {
            TariffWarningBottomDialogFragment.getInstance(dialogSimpleModel)
                    .show(mFragmentManager, TAG_RESERVE_TARIFF_WARNING_BOTTOM)
        }
    }

    /**
     * This guard checks the type, not just presence: a fragment of another type under this tag
     * does not block a new command sheet.
     */
    fun openCommandSenderBottomFragment(commandSharingData: CommandSharingData) {
        val fragment = mFragmentManager.findFragmentByTag(TAG_COMMAND_SENDER_BOTTOM)
        if (fragment is CommandBottomSheetFragment ) return
        CommandBottomSheetFragment.newInstanceSharing(commandSharingData)
            .show(mFragmentManager, TAG_COMMAND_SENDER_BOTTOM)
    }

    /**
     * Forces the activity sheet expanded and hideable before the fragment exists, so the sheet is
     * open by the time content arrives.
     */
    fun showOrUpdateSelectedObjectInfoFragment(selectedObject: SelectedObject) {
        val activityBottomSheetBehavior = activity.bottomSheetBehavior

        activityBottomSheetBehavior.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = false
            isHideable = true
        }

        val fragmentTag = mFragmentManager.findFragmentByTag(FRAGMENT_SELECT_OBJECT)
        var fragment: ObjectKickSharingSelectedInfoFragment? = when (fragmentTag) {
            is ObjectKickSharingSelectedInfoFragment -> fragmentTag
            else -> null
        }

        // commitNow attaches the fragment synchronously, so isHidden and updateData below act on a
        // fragment that is already added.
        if (fragment == null) {
            fragment = ObjectKickSharingSelectedInfoFragment.newInstance()
            mFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_container, fragment, FRAGMENT_SELECT_OBJECT)
                .setCustomAnimations(
                    R.anim.fragment_slide_top_enter,
                    R.anim.fragment_slide_top_exit,
                    R.anim.fragment_slide_bottom_enter,
                    R.anim.fragment_slide_right_exit
                )
                .commitNow()
        }

        // A fragment hidden by hideSelectedObjectInfoFragment is made visible again. That show
        // commit is asynchronous, but updateData runs right away either way.
        if (fragment.isHidden){
            mFragmentManager.beginTransaction().show(fragment).commit()
        }

        fragment.updateData(selectedObject)
    }

    /**
     * Hides instead of removing, so the same instance and its state are reused by the next show
     * call.
     */
    fun hideSelectedObjectInfoFragment() {
        val fragmentTag = mFragmentManager.findFragmentByTag(FRAGMENT_SELECT_OBJECT)
        val fragment: ObjectKickSharingSelectedInfoFragment? = when (fragmentTag) {
            is ObjectKickSharingSelectedInfoFragment -> fragmentTag
            else -> null
        }
        if (fragment != null) mFragmentManager.beginTransaction().hide(fragment).commit()
    }

    /**
     * Hides the multi-rent fragment instead of removing it, so its instance survives for the next
     * update.
     */
    fun hideBottomMultiRentFragment() {
        val fragmentTag = mFragmentManager.findFragmentByTag(FRAGMENT_MULTI_RENT)
        val fragment: ObjectsMultiRentFragment? = when (fragmentTag) {
            is ObjectsMultiRentFragment -> fragmentTag
            else -> null
        }

        if (fragment != null) mFragmentManager.beginTransaction().hide(fragment).commit()
    }

    fun showOrUpdateBottomMultiRentFragment(
        objectsData: ObjectsMyInfoData
    ) {
        // A null object list becomes empty, so the pager always receives a non-null list.
        val list = objectsData.objects.orEmpty()
        val fragmentTag = mFragmentManager.findFragmentByTag(FRAGMENT_MULTI_RENT)
        var fragment: ObjectsMultiRentFragment? = when (fragmentTag) {
            is ObjectsMultiRentFragment -> fragmentTag
            else -> null
        }

        if (fragment == null) {
            // Arms the one-time expand that updateBottomSheetPeekHeight performs after the
            // fragment reports its height.
            isFirstOpenFragment = true
            val activityBottomSheetBehavior = activity.bottomSheetBehavior
            activityBottomSheetBehavior.run {
                // Starts from a fixed 100 dp peek that cannot be hidden, until the fragment
                // supplies its real height.
                peekHeight = 100.toDp(activity)
                skipCollapsed = false
                isHideable = false
            }

            // The full data goes into newInstance, and the list is also pushed again through
            // updateViewPagerData below, on first creation as well.
            fragment = ObjectsMultiRentFragment.newInstance(objectsData, objectsData.canAddRentalData)

            mFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_container, fragment, FRAGMENT_MULTI_RENT)
                .setCustomAnimations(
                    R.anim.fragment_slide_top_enter,
                    R.anim.fragment_slide_top_exit,
                    R.anim.fragment_slide_bottom_enter,
                    R.anim.fragment_slide_right_exit
                )
                .commitNow()
        }

        // Reshows an instance hidden by hideBottomMultiRentFragment before refreshing its pager.
        if (fragment.isHidden){
            mFragmentManager.beginTransaction().show(fragment).commit()
        }

        fragment.updateViewPagerData(list, objectsData.canAddRentalData)

    }

    /**
     * Expands the sheet only while a multi-rent fragment is registered under its tag, even if that
     * fragment is currently hidden.
     */
    fun setExpandedObjectMultiRentFragment(){
        val fragmentTag = mFragmentManager.findFragmentByTag(FRAGMENT_MULTI_RENT)
        val fragment: ObjectsMultiRentFragment? = when (fragmentTag) {
            is ObjectsMultiRentFragment -> fragmentTag
            else -> null
        }

        if (fragment != null)
            activity.bottomSheetBehavior.changeState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Launches registration with the default activity transition, unlike the payments and reader
     * launches.
     */
    fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        activity.startActivity(RegistrationActivity.newInstanceRequired(activity, profileRegistrationInfo))
    }

    /**
     * Adds the map once into R.id.map_fragment without a back stack entry. The commit is
     * asynchronous, so an immediate lookup by TAG_MAP may still return null.
     */
    fun initMapFragment() {
        if (mFragmentManager.findFragmentByTag(TAG_MAP) == null) {
            val mapFragment = MapMultiFragment.newInstance()
            mFragmentManager.beginTransaction().add(R.id.map_fragment, mapFragment, TAG_MAP).commit()
        }
    }

    /**
     * Shows the support sheet with the given contacts only when nothing already holds its private
     * tag.
     */
    fun openSupportBottomDialog(contacts: Contacts) {
        if (mFragmentManager.findFragmentByTag(TAG_SUPPORT_BOTTOM) == null) {
            SupportBottomSheetFragment.newInstance(contacts)
                .show(mFragmentManager, TAG_SUPPORT_BOTTOM)
        }
    }

    //region================================= for activities ==============================================
    fun openInstructionsScreen(objectInfo: ObjectInfo, isRentFinishShow: Boolean,sourceEvent: String) {
        // sourceEvent is passed through to the instructions screen.
        activity.startActivity(InstructionsActivity.newInstance(activity, objectInfo, isRentFinishShow,sourceEvent))
    }

    fun showInsuranceRentalCurrentFragment(insuranceInfo: InsuranceInfo) {
        // The intent is built by InsuranceActivity, which picks the rental-current screen for the
        // given insurance data.
        val intent = InsuranceActivity.startInsuranceRentalCurrentFragment(activity, insuranceInfo)
        activity.startActivity(intent)
    }
    //endregion

    fun openPreRentFinishBottomDialog(objectInfo: ObjectInfo) {
        // The same inline tag is used for both the lookup and show, so the two literals must stay
        // identical.
        if (mFragmentManager.findFragmentByTag("bottom-kick_sharing_pre_rent_finish_dialog") == null) {
            KickSharingPreRentFinishBottomFragment.newInstance(objectInfo)
                .show(mFragmentManager, "bottom-kick_sharing_pre_rent_finish_dialog")
        }
    }

    /**
     * All arguments are passed through unchanged. The message defaults to null, and the dismiss
     * listener is optional.
     */
    fun openBottomDialogRentalDebtor(messageError: String? = null, onClickListener: View.OnClickListener?, onDialogDismissListener: View.OnClickListener? = null) {
        if (mFragmentManager.findFragmentByTag("bottom_rental_debtor") == null) {
            RentalDebtorBottomFragment.newInstance(messageError, onClickListener, onDialogDismissListener)
                .show(mFragmentManager, "bottom_rental_debtor")
        }
    }

    /**
     * Type-checked guard: only an existing TariffFullInfoBottomDialogFragment under this tag
     * blocks a new one.
     */
    fun openBottomFullTariffScreen(tariffFullInfo: TariffFullInfo, analyticsBundleData: AnalyticsBundleData) {
        val fragment = mFragmentManager.findFragmentByTag("bottom-tariff_full_info")
        if (fragment is TariffFullInfoBottomDialogFragment) return

        TariffFullInfoBottomDialogFragment.newInstance(tariffFullInfo, analyticsBundleData)
            .show(mFragmentManager, "bottom-tariff_full_info")
    }

    /**
     * The new peek height is animated. Example: the multi-rent fragment is created, which sets the
     * flag; a first report of 300 sets peek 300, expands the sheet and clears the flag; a later
     * report of 250 only changes the peek.
     */
    fun updateBottomSheetPeekHeight(peekHeight:Int){
        val behavior = activity.bottomSheetBehavior
        behavior.setPeekHeight(peekHeight,true)
        if (isFirstOpenFragment){
            isFirstOpenFragment = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Type-checked guard on the model-info tag, as in openBottomFullTariffScreen.
     */
    fun openModelInfoBottomFragment(modelShowedInfo: ModelShowedInfo, analyticsBundleData: AnalyticsBundleData) {
        val fragment = mFragmentManager.findFragmentByTag("bottom-model_info")
        if (fragment is ModelInfoBottomFragment) return

        ModelInfoBottomFragment.newInstance(modelShowedInfo, analyticsBundleData).show(mFragmentManager,"bottom-model_info")
    }

    /**
     * Returns without launching when the statement has an empty title or text. Otherwise the
     * reader opens with a slide transition applied after the launch.
     */
    fun showAcceptanceStatementScreen(acceptanceStatement: AcceptanceStatement) {
        if (acceptanceStatement.isTitleOrTextEmpty()) return
        val intentReader = ReaderActivity.getReaderActivityIntentStingWebView(activity, acceptanceStatement.title, acceptanceStatement.content)
        activity.startActivity(intentReader)
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }
}
