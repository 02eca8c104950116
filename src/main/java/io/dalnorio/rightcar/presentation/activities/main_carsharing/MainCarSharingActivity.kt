/*
 * Hosts the car-sharing map screen. It inflates the layout, builds five activity-scoped view
 * models from injected factories, and connects their LiveData and flows to a navigation controller
 * that shows and hides fragments and bottom dialogs. Most observers treat a LiveData as a one-shot
 * event: they act only on a non-null value and then call the matching clear method, so the value
 * is not handled again when the LiveData re-delivers it. Fragments call back through the listener
 * interfaces the class implements, and most callbacks forward to the navigation controller or a
 * view model. A rent-stop-photos flag kept in the main view model decides whether updates to the
 * rented-object list may switch the bottom fragments.
 */
package io.dalnorio.rightcar.presentation.activities.main_carsharing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivityMainCarsBinding
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.activities.main_kick.FreeState
import io.dalnorio.rightcar.presentation.activities.main_kick.InitState
import io.dalnorio.rightcar.presentation.activities.main_kick.ManageState
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities
import io.dalnorio.rightcar.presentation.common.NavigationCarSharingController
import io.dalnorio.rightcar.presentation.fragments.barcode.qr_find.QrCodeScannerFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterItemsBottomDialogFragmentNew
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.invoices.InvoicesNotPaidErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.BankCardErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAccountErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAutoFillUpErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models.FilterModelsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.hospital_office_info.OfficeInfoBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.qr_input.QrCodeInputBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.rent_result.RentResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_cars.MapFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection.ObjectCarSharingRentInspectionFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos.ObjectCarSharingRentStopFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent.ObjectCarSharingSelectedRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectCarSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.viewmodels.geofences.GeoPointInfoLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.geofences.GeoPointInfoLoadingViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModel
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModelFactory
import io.dalnorio.rightcar.pushes.DataPushDialogInfo
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.menu.MenuDrawerAdapter
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.SnackBarUtils
import io.dalnorio.rightcar.utils.map.PushDialogsMapper
import io.dalnorio.rightcar.utils.permissions.PermissionLocationHelper
import io.dalnorio.rightcar.utils.request_contracts.TariffConstructorActivityContract
import io.dalnorio.rightcar.utils.request_contracts.TariffConstructorActivityInputSettings
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Each listener interface here lets a fragment or bottom dialog call back into this activity.
 * Several callbacks lead into the same refresh path, updateMyObjectsList.
 */
class MainCarSharingActivity :
    BaseActivity(),
    BankCardErrorBottomFragment.OnFragmentInteractionListener,
    WalletAccountErrorBottomFragment.OnFragmentInteractionListener,
    WalletAutoFillUpErrorBottomFragment.OnFragmentInteractionListener,
    InvoicesNotPaidErrorBottomFragment.OnFragmentInteractionListener,
    ObjectCarSharingSelectedInfoFragment.OnFragmentInteractionListener,
    ObjectCarSharingSelectedRentFragment.OnFragmentInteractionListener,
    ObjectCarSharingRentInspectionFragment.OnFragmentInteractionListener,
    ObjectCarSharingRentStopFragment.OnFragmentInteractionListener,
    CommandBottomSheetFragment.OnFragmentInteractionListener,
    QrCodeScannerFragment.OnFragmentInteractionListener,
    QrCodeInputBottomFragment.OnFragmentInteractionListener,
    ClusterItemsBottomDialogFragmentNew.OnFragmentInteractionListener,
    FilterModelsBottomDialogFragment.OnFragmentInteractionListener,
    OfficeInfoBottomDialogFragment.OnFragmentInteractionListener,
    RentResultBottomFragment.OnFragmentInteractionListener,
    MapFragment.OnFragmentInteractionListener {

    /**
     * Assigned first in onCreate, before every init step that reads views. Any earlier access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainCarsBinding
    /**
     * Created in initNavigationView and attached to the drawer's menu list.
     */
    internal lateinit var menuDrawerAdapter: MenuDrawerAdapter

    /**
     * Assigned in initBottomSheet, which runs after initViewModels has already registered an
     * observer that writes its state. See the note on the rent-state observer.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Obtained through ViewModelProvider with this activity as owner, so a recreated activity
     * receives the same instances and whatever pending event values they still hold.
     */
    private lateinit var mainRentViewModel: MainRentViewModel
    private lateinit var supportContactsViewModel: SupportContactsLoadingViewModel
    private lateinit var rentSummaryViewModel: RentSummaryViewModel
    private lateinit var menuViewModel: MenuViewModel
    private lateinit var geoPointInfoLoadingViewModel: GeoPointInfoLoadingViewModel

    /**
     * All factories and the controller must be injected before onCreate reaches initViewModels.
     * Otherwise the lateinit reads throw.
     */
    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory

    @Inject
    lateinit var supportContactsViewModelFactory: SupportContactsLoadingViewModelFactory

    @Inject
    lateinit var rentSummaryViewModelFactory: RentSummaryViewModelFactory

    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory

    @Inject
    lateinit var geoPointInfoLoadingViewModelFactory: GeoPointInfoLoadingViewModelFactory

    @Inject
    lateinit var navigationController: NavigationCarSharingController

    private lateinit var permissionLocationHelper: PermissionLocationHelper

    /**
     * Handles a push-dialog extra that arrives while the activity already exists. The dialog opens
     * immediately, without the startup delay used in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDataPushDialog(intent)
    }

    /**
     * The order matters. The binding must exist before any init step, and the view models must
     * exist before the map navigation and the location helper call into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainCarsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        initViewModels()
        initBottomSheet()
        initNavigationView()

        // The flow name tells the controller which flow the map fragment is set up for.
        navigationController.initNavigationWithMapFragment(ObjectRentFlowType.CarSharing().name)

        initLocationManagers()

        // On first creation the push dialog waits so the map and initial state can load (see
        // handleDataPushDialog).
        handleDataPushDialog(intent, true)
    }

    //region :: init
    private fun initViews() {
        // The two listeners only notify the menu view model. An actual flow change comes back
        // later through onAnotherFlowSwitchEvent.
        binding.menuHeaderLayout.boshSwitcher.setOnClickListeners(
            { menuViewModel.onMenuBoshSwitchSharing() },
            { menuViewModel.onMenuBoshSwitchBooking() }
        )
    }

    private fun initViewModels() {
        mainRentViewModel =
            ViewModelProvider(this, mainRentViewModelFactory).get(MainRentViewModel::class.java)

        // This LiveData is used as a one-shot event. It is cleared before the event is sent. The
        // null check skips the cleared value.
        mainRentViewModel.sendAnalyticsCustomEvent.observe(this) {
            if (it != null) {
                mainRentViewModel.clearSendAnalyticsCustomEvent()
                sendAnalyticEvent(it)
            }
        }

        rentSummaryViewModel =
            ViewModelProvider(this, rentSummaryViewModelFactory).get(
                RentSummaryViewModel::class.java
            )

        menuViewModel =
            ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        menuViewModel.setActiveFlow(ObjectRentFlowType.CarSharing())

        supportContactsViewModel =
            ViewModelProvider(this, supportContactsViewModelFactory).get(
                SupportContactsLoadingViewModel::class.java
            )

        geoPointInfoLoadingViewModel =
            ViewModelProvider(this, geoPointInfoLoadingViewModelFactory).get(
                GeoPointInfoLoadingViewModel::class.java
            )

        // Blank or null text hides the dialog. The same show and hide calls are also driven by the
        // support-contacts and geo-point view models below.
        mainRentViewModel.progressDialogText.observe(this) {
            val text = it?.getText(this)
            if (!text.isNullOrBlank()) {
                showProgressDialog(text)
            } else {
                hideProgressDialog()
            }
        }

        // A null profile leaves the previously shown name in place.
        mainRentViewModel.profile.observe(this) {
            if (it != null) {
                binding.menuHeaderLayout.menuHeaderUserName.text = it.name
            }
        }
        // Only true acts. False and null are ignored, and the flag is reset after the drawer
        // opens.
        mainRentViewModel.openDriverNavigationIntent.observe(this) {
            if (it == true) {
                openDrawer()
                mainRentViewModel.clearOpenDriverIntent()
            }
        }

        // The emitted value is not used. Any emission, null included, makes the view model
        // recompute the map's vehicle types.
        mainRentViewModel.profileVehicleTypes.observe(this) {
            mainRentViewModel.updateMapVehicleTypes()
        }

        // Each state closes a different set of panels. InitState collapses the sheet and closes
        // everything. FreeState keeps the selected-object panel only while isSelectedMode is true.
        // ManageState hides only that panel. A null value or any other subtype matches no branch
        // and changes nothing.
        mainRentViewModel.currentRentStateLiveData.observe(this) { state ->
            when (state) {
                is InitState -> {
                    // bottomSheetBehavior is set later in onCreate. This still works because
                    // LiveData delivers to a lifecycle-bound observer only once the owner is
                    // STARTED, which is after onCreate returns.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    navigationController.hideSelectedObjectInfoFragment()
                    closeAllBottomFragments()
                }
                is FreeState -> {
                    closeAllBottomFragments()
                    if (!state.isSelectedMode) {
                        navigationController.hideSelectedObjectInfoFragment()
                    }
                }
                is ManageState -> {
                    navigationController.hideSelectedObjectInfoFragment()
                }
            }
        }

        mainRentViewModel.selectedObjectInfo.observe(this) { selectedObjectInfo ->
            if (selectedObjectInfo == null) {
                navigationController.hideSelectedObjectInfoFragment()
            } else {
                navigationController.showOrUpdateSelectedObjectInfoFragment(selectedObjectInfo)
            }
        }

        // Only the first rented object is considered. A null or empty list closes all bottom
        // fragments, which also turns the stop-photos mode off.
        mainRentViewModel.personalObjectsLiveData.observe(this) {
            val myRentedObject = it?.firstOrNull()
            if (myRentedObject == null) {
                closeAllBottomFragments()
            } else {
                // While stop photos are being taken, list refreshes must not replace the rent-stop
                // fragment with the inspection or single-rent fragment. Such updates are therefore
                // ignored until the mode is turned off.
                if (!mainRentViewModel.isRentStopPhotosMode) {
                    // If either rating flag is set, the inspection fragment opens. Otherwise the
                    // single-rent fragment updates only when the object is not available. For
                    // example, isRate=false, isRated=false and isAvailable=true changes nothing.
                    val isTimeToStopRent = myRentedObject.isRate || myRentedObject.isRated
                    if (isTimeToStopRent) {
                        navigationController.showBottomInspectionFragment()
                    } else if (!myRentedObject.isAvailable) {
                        navigationController.updateSingleRentFragment()
                    }
                }
            }
        }

        mainRentViewModel.snackbarShowErrorEvent.observe(this) {
            if (it != null) {
                SnackBarUtils.showSnackBar(binding.root, it.getText(this))
                mainRentViewModel.clearSnackBarShowErrorEvent()
            }
        }

        // The same shape is repeated for the free-object, personal-object and company requests. An
        // invalidated token logs out, and any other failure shows a snackbar. A successful value
        // with a valid token matches neither branch and is left uncleared.
        mainRentViewModel.geofencesErrorRequestSingleData.observe(this) {
            if (it != null) {
                when {
                    it.isTokenInvalidate -> {
                        // Auth is cleared first, and then the login screen is opened. The clear
                        // call after it still runs on this activity.
                        logout()
                        mainRentViewModel.clearGeofencesErrorRequestSingleData()
                    }
                    !it.isSuccess -> {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, this)
                        mainRentViewModel.clearGeofencesErrorRequestSingleData()
                    }
                }
            }
        }

        mainRentViewModel.freeObjectsErrorRequestSingleData.observe(this) {
            if (it != null) {
                when {
                    it.isTokenInvalidate -> {
                        logout()
                        mainRentViewModel.clearFreeObjectsErrorRequestSingleData()
                    }
                    !it.isSuccess -> {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, this)
                        mainRentViewModel.clearFreeObjectsErrorRequestSingleData()
                    }
                }
            }
        }

        mainRentViewModel.personalObjectsErrorRequestSingleData.observe(this) {
            if (it != null) {
                when {
                    it.isTokenInvalidate -> {
                        logout()
                        mainRentViewModel.clearPersonalObjectsErrorRequestSingleData()
                    }
                    !it.isSuccess -> {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, this)
                        mainRentViewModel.clearPersonalObjectsErrorRequestSingleData()
                    }
                }
            }
        }

        mainRentViewModel.companiesErrorRequestSingleData.observe(this) {
            if (it != null) {
                when {
                    it.isTokenInvalidate -> {
                        logout()
                        mainRentViewModel.clearCompaniesErrorRequestSingleData()
                    }
                    !it.isSuccess -> {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, this)
                        mainRentViewModel.clearCompaniesErrorRequestSingleData()
                    }
                }
            }
        }

        // A missing title or content is shown as an empty string. closeAcceptanceStatementRentData
        // plays the role of the clear call.
        mainRentViewModel.isShowAcceptanceRentData.observe(this) {
            if (it != null) {
                navigationController.showAcceptanceStatementDocument(
                    it.title ?: "",
                    it.content ?: ""
                )
                mainRentViewModel.closeAcceptanceStatementRentData()
            }
        }

        // The event is cleared before handling. Stop-photos mode is then switched off so the next
        // list update can replace fragments again, and the list refresh runs after the summary
        // dialog is requested.
        rentSummaryViewModel.rentSummaryData.observe(this) {
            if (it != null) {
                rentSummaryViewModel.clearRentSummaryData()
                updateRentStopPhotosMode(false)
                showRentSummaryBottomDialog(it)
                updateMyObjectsList()
            }
        }

        mainRentViewModel.filterOpenIntentEvent.observe(this) {
            if (it != null) {
                navigationController.showFilterModelsBottomDialogFragment(it)
                mainRentViewModel.clearFilterOpenIntentEvent()
            }
        }

        mainRentViewModel.openClusterItemsFragmentIntent.observe(this) {
            // Both null and an empty list are ignored, so a cluster dialog never opens with no
            // items.
            if (!it.isNullOrEmpty()) {
                navigationController.openClusterItemsBottomFragment(it)
                mainRentViewModel.clearShowClusterItemsBottomDialogIntent()
            }
        }

        mainRentViewModel.openOfficeInfoFragmentIntent.observe(this) {
            if (it != null) {
                navigationController.showOfficeInfoBottomDialogFragment(it)
                mainRentViewModel.clearShowOfficeInfoBottomFragment()
            }
        }

        // The event only starts a request in the geo-point view model. Its outcome comes back
        // through openGeoPointFullInfoBottomFragment or currentRequestError below.
        mainRentViewModel.openGeoPointInfoFragmentIntent.observe(this) {
            if (it != null) {
                mainRentViewModel.clearShowGeoPointInfoBottomFragment()
                geoPointInfoLoadingViewModel.setupSelectedGeoPointAndStartRequest(it)
            }
        }

        mainRentViewModel.openQrScannerIntent.observe(this) {
            if (it == true) {
                navigationController.openQrFinderScannerFragment()
                mainRentViewModel.clearOpenQrFinderScannerIntent()
            }
        }

        supportContactsViewModel.progressDialogText.observe(this) {
            val text = it?.getText(this)
            if (!text.isNullOrBlank()) {
                showProgressDialog(text)
            } else {
                hideProgressDialog()
            }
        }

        supportContactsViewModel.openSupportBottomDialogEvent.observe(this) { contactsData ->
            if (contactsData != null) {
                navigationController.openSupportBottomDialog(contactsData)
                supportContactsViewModel.clearOpenSupportBottomDialogEvent()
            }
        }

        // The retry action in the snackbar calls retryLoadSupportContactsInfo. The error is
        // cleared and the selected object id reset to null right after the snackbar is requested.
        supportContactsViewModel.supportContactsLoadingErrors.observe(this) {
            if (it != null) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    this,
                    null,
                    { _ ->
                        supportContactsViewModel.retryLoadSupportContactsInfo()
                    }
                )
                supportContactsViewModel.clearSupportContactsLoadingErrors()
                supportContactsViewModel.setupSelectedObjectId(null)
            }
        }

        geoPointInfoLoadingViewModel.progressDialogText.observe(this) {
            val text = it?.getText(this)
            if (!text.isNullOrBlank()) {
                showProgressDialog(text)
            } else {
                hideProgressDialog()
            }
        }

        // Errors are keyed by requestTag and cleared by that tag first. The retry lambda captures
        // the whole error value, so it can still pass the same tag to applyRequestErrorCallback
        // after the clear.
        geoPointInfoLoadingViewModel.currentRequestError.observe(this) {
            if (it != null) {
                geoPointInfoLoadingViewModel.clearCurrentError(it.requestTag)
                if (it.failure.isTokenInvalidate()) {
                    logout()
                } else {
                    val error = it.failureAsNetworkResult
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        error,
                        binding.root,
                        this,
                        null,
                        { _ ->
                            geoPointInfoLoadingViewModel.applyRequestErrorCallback(it.requestTag)
                        }
                    )
                }
            }
        }

        geoPointInfoLoadingViewModel.openGeoPointFullInfoBottomFragment.observe(this) {
            if (it != null) {
                geoPointInfoLoadingViewModel.clearOpenGeoPointFullInfoBottomFragmentEvent()
                navigationController.openItemFullInfoBottomDialog(it)
            }
        }

        // These flags are checked on every call to initViewModels, so also after the activity is
        // recreated. When both are true, only the payments screen opens.
        if (mainRentViewModel.isPaymentsDeeplinkStart) {
            navigationController.moveToPaymentsMainScreen(this, "deeplink_after_add_card")
        } else if (mainRentViewModel.isPushesDeeplinkStart) {
            navigationController.moveToThePushNotificationsHistoryFragment(
                this,
                "push"
            )
        }

        // Each flow is collected in its own coroutine. The collector receives this activity so it
        // can update the menu views.
        launchWhenAtLeastLifecycleStateStarted {
            menuViewModel.menuUiState.collect(MenuUiStateCollector(this@MainCarSharingActivity))
        }

        launchWhenAtLeastLifecycleStateStarted {
            menuViewModel.menuBoshSwitcherUiState.collect(MenuBoshSwitcherCollector(this@MainCarSharingActivity))
        }

        // The activity for the chosen flow is started and this one is finished, so Back from the
        // new flow does not return to car sharing.
        menuViewModel.onAnotherFlowSwitchEvent.observe(this) { flowType ->
            if (flowType != null) {
                menuViewModel.clearOnAnotherFlowSwitchEvent()
                startActivity(
                    NavigationBetweenActivities.getIntentForFlowActivity(
                        this@MainCarSharingActivity,
                        flowType
                    )
                )
                finish()
            }
        }
    }

    /**
     * Only the hidden state is reported to the view model. onSlide must be overridden because
     * BottomSheetCallback declares it abstract, and it is left empty.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomContainer)
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mainRentViewModel.bottomSheetIsHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun initNavigationView() {
        menuDrawerAdapter = MenuDrawerAdapter()
        binding.menuRecyclerView.adapter = menuDrawerAdapter
        // The header starts enabled. It is also re-enabled by the delayed post below after each
        // click.
        binding.menuHeaderLayout.root.changeEnabledState(true)
        binding.menuHeaderLayout.root.setOnClickListener {
            // Disabling the header for 2000 ms keeps repeated taps from opening the profile screen
            // more than once. The re-enable runs on the main looper.
            it.changeEnabledState(false)
            navigationController.openProfileActivity(this)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    it.changeEnabledState(true)
                },
                2000
            )
        }
    }

    /**
     * Passing false closes the drawer instead of opening it. If no drawer view is found, the call
     * does nothing.
     */
    private fun openDrawer(value: Boolean = true) {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout) ?: return
        if (value) {
            drawerLayout.openDrawer(GravityCompat.START)
        } else {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun initLocationManagers() {
        // The location callback enables the map's location display and centres the map on it. The
        // helper receives the support fragment manager for any dialogs it needs.
        permissionLocationHelper = PermissionLocationHelper(this, fragmentManager = supportFragmentManager)
        permissionLocationHelper.launchIfLocationPermissionGrantedAndLocationEnabled({
            mainRentViewModel.enableGoogleMapLocationWithCenterMap()
        }, false)
    }

    //endregion

    override fun openSubscriptionsActivity(sourceEvent: String) {
        navigationController.moveToSubscriptionActivity(this, sourceEvent)
    }

    /**
     * Shared by every token-invalidation branch above, so auth is always cleared before the login
     * screen opens.
     */
    private fun logout() {
        mainRentViewModel.clearAuth()
        navigationController.moveToLoginActivity(this, true)
    }

    override fun openBottomSingleTariffInfo(tariffContent: String) {
        navigationController.openBottomSingleTariffInfo(tariffContent)
    }

    override fun openTariffFullBottomScreen(
        tariffFullInfo: TariffFullInfo,
        analyticsBundleData: AnalyticsBundleData
    ) {
        navigationController.openBottomFullTariffScreen(tariffFullInfo, analyticsBundleData)
    }

    override fun showBottomDialogWithObjectCommand(commandSharingData: CommandSharingData) {
        navigationController.openCommandSenderBottomFragment(commandSharingData)
    }

    override fun moveToRentStopFragment(analyticsBundleData: AnalyticsBundleData) {
        // The photos mode is set before the fragment is shown, so a personal-objects update
        // arriving in between cannot swap in the inspection fragment.
        updateRentStopPhotosMode(true)
        navigationController.showBottomRentStopFragment(analyticsBundleData)
    }

    override fun openRentalDebtorBottomDialogFragment(
        messageError: String?,
        onClickListener: View.OnClickListener?,
        onDialogDismissListener: View.OnClickListener?
    ) {
        navigationController.openBottomDialogRentalDebtor(
            messageError,
            onClickListener,
            onDialogDismissListener
        )
    }

    override fun openSupportBottomFragment(objectId: Long) {
        // The id must be set before loading starts. The result arrives through
        // openSupportBottomDialogEvent or supportContactsLoadingErrors.
        supportContactsViewModel.setupSelectedObjectId(objectId)
        supportContactsViewModel.loadSupportContactsInfo()
    }

    /**
     * If the state is already ManageState, only the update timer restarts. Otherwise, switching to
     * ManageState triggers the state observer, which hides the selected-object panel.
     * updateObjectsList, updateFilters, the rent summary and the tariff constructor result all
     * refresh through this method.
     */
    override fun updateMyObjectsList() {
        if (mainRentViewModel.currentRentStateLiveData.value is ManageState) {
            mainRentViewModel.startTimerForUpdates()
        } else {
            mainRentViewModel.updateCurrentRentState(ManageState())
        }
    }

    override fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        navigationController.openRegistrationScreen(profileRegistrationInfo)
    }

    override fun openTariffConstructorScreen(tariffConstructorInputData: TariffConstructorActivityInputSettings) {
        tariffConstructorActivityLauncher.launch(tariffConstructorInputData)
    }

    /**
     * registerForActivityResult must be called before the activity is STARTED. This property
     * initializer runs during construction, so the launcher is ready even though it appears below
     * its first use in the file.
     */
    private val tariffConstructorActivityLauncher =
        registerForActivityResult(TariffConstructorActivityContract()) { result ->
            if (result == true) {
                updateObjectsList()
            }
        }

    private fun showRentSummaryBottomDialog(data: RentSummaryView) {
        navigationController.showRentSummaryBottomDialog(
            data,
            AnalyticsBundleData(FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing)
        )
    }

    private fun closeAllBottomFragments() {
        // The mode is reset before the fragments close, so later list updates are free to open
        // fragments again.
        updateRentStopPhotosMode(false)
        navigationController.closeAllBottomFragments()
    }

    fun updateRentStopPhotosMode(isEnabled: Boolean) {
        mainRentViewModel.updateRentStopPhotosMode(isEnabled)
    }

    override fun updateObjectsList() {
        updateMyObjectsList()
    }

    override fun openInputQRDialog(qrValue: String?) {
        navigationController.openBottomInputQRDialog(qrValue)
    }

    override fun closeInputQRDialog() {
        navigationController.closeBottomInputQRDialog()
    }

    /**
     * The scanner, the top of the back stack, is closed directly, so an open selection cannot
     * consume the back press and keep it. The selection is then updated, and it may be null.
     */
    override fun openObjectSelectedInfoFragment(objectInfo: ObjectInfo?) {
        supportFragmentManager.popBackStack()
        // popBackStack is asynchronous, so this selection update is issued before the pop actually
        // runs. The panel itself appears through the selectedObjectInfo observer.
        mainRentViewModel.updateSelectedObjectWithObjectInfo(objectInfo)
    }

    override fun showCameraPermissionDialog(
        isPermissionGranted: Boolean,
        onClickListener: View.OnClickListener?,
        isPermanentlyDenied: Boolean,
        isCancelableDialog: Boolean
    ) {
        navigationController.manageCameraPermissionDialog(
            isPermissionGranted,
            onClickListener,
            isPermanentlyDenied,
            isCancelableDialog
        )
    }

    override fun showObjectFromCluster(
        objectsFreeCoords: ObjectsFreeCoords,
        clusterInfo: FreeMarker.FreeObjectsCluster
    ) {
        // Only the object's coordinates data drives the selection. The selectedObjectInfo observer
        // then shows or hides the panel.
        mainRentViewModel.updateSelectedObjectWithObjectFreeCoords(objectsFreeCoords)
    }

    override fun openPaymentsHistoryActivity(sourceEvent: String) {
        navigationController.moveToTheBoShHistoryScreen(this, sourceEvent)
    }

    override fun openPaymentsActivityAddingCard(sourceEvent: String) {
        navigationController.moveToPaymentsActivityAddingCard(this, sourceEvent)
    }

    override fun openPaymentsMainScreen(sourceEvent: String) {
        navigationController.moveToPaymentsMainScreen(this, sourceEvent)
    }

    override fun updateFilters() {
        updateMyObjectsList()
    }

    override fun openModelInfoBottomFragment(
        modelShowedInfo: ModelShowedInfo,
        analyticsBundleData: AnalyticsBundleData
    ) {
        navigationController.openModelInfoBottomFragment(
            modelShowedInfo,
            analyticsBundleData
        )
    }

    override fun sendQrCode(value: String) {
        navigationController.sendQrCode(value)
    }

    override fun onCloseQrDialog() {
        navigationController.onCloseQrDialog()
    }

    override fun onDialogDismiss() {}

    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            // This is true only in FreeState with isSelectedMode set. Any other state or a null
            // value gives false.
            val isSelectedModeOpened = (mainRentViewModel.currentRentStateLiveData.value as? FreeState)?.isSelectedMode == true
            // The controller gets a lambda that treats Back like a map tap. When it returns false,
            // the default Back handling runs.
            if (!navigationController.tryOnBackPressedMapExpandedSheet(isSelectedModeOpened) {
                mainRentViewModel.onMapClick()
            }) {
                super.onBackPressed()
            }
        }
    }

    //region :: Push Data Dialogs

    private fun handleDataPushDialog(intent: Intent?, withDelay: Boolean = false) {
        if (intent == null) return
        // On API 33 and newer the typed overload is used. Older versions read an untyped
        // Parcelable, and the safe cast turns a value of the wrong type into null.
        val data = if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra(DataPushDialogInfo.tag, DataPushDialogInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(DataPushDialogInfo.tag) as? DataPushDialogInfo
        }
        if (data != null) {
            Timber.e("data = $data")
            // The mapper may reject the data, and then no dialog opens. The drawer is closed first
            // so it does not cover the dialog.
            val dataPushDialog = PushDialogsMapper.getDataPushDialogOrNull(data) ?: return
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            if (withDelay) {
                // give the screen time to settle before showing the dialog
                lifecycleScope.launch {
                    delay(3000)
                    navigationController.openDataPushDialog(dataPushDialog)
                }
            } else {
                navigationController.openDataPushDialog(dataPushDialog)
            }
        }
    }

    //endregion

    companion object {
        /**
         * The extra is written only when present and is read back in handleDataPushDialog under
         * the same tag.
         */
        fun newInstance(context: Context, dataPushDialogInfo: DataPushDialogInfo? = null): Intent {
            val intent = Intent(context, MainCarSharingActivity::class.java)
            if (dataPushDialogInfo != null) {
                intent.putExtra(DataPushDialogInfo.tag, dataPushDialogInfo)
            }
            return intent
        }

        /**
         * Produces an intent with no extras, so no push dialog opens on start.
         */
        fun newAuthorizedInstance(context: Context): Intent =
            Intent(context, MainCarSharingActivity::class.java)
    }
}
