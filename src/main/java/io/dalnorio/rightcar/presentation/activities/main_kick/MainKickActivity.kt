/*
 * Hosts the kick-sharing main screen. It inflates the layout, builds the screen's view models and
 * turns their LiveData and flow emissions into calls on the injected navigationController, which
 * shows and hides the map, bottom sheets, dialogs and other activities. Hosted fragments call back
 * through the listener interfaces the class implements. Those callbacks either forward to
 * navigationController or feed an action into MainRentViewModel, whose new state then comes back
 * here through the observers. onCreate must create the view models before the bottom sheet,
 * drawer, map and location request are set up, because those later steps and the observers share
 * the lateinit fields. Push dialog data arrives as an intent extra, both at creation and through
 * onNewIntent, and handleDataPushDialog turns it into a dialog.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivityMainScooterBinding
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.inner.DialogSimpleModel
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelShowedInfo
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities
import io.dalnorio.rightcar.presentation.common.NavigationKickController
import io.dalnorio.rightcar.presentation.fragments.barcode.qr_find.QrCodeScannerFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterItemsBottomDialogFragmentNew
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.invoices.InvoicesNotPaidErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.BankCardErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAccountErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAutoFillUpErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models.FilterModelsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.hospital_office_info.OfficeInfoBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish.KickSharingPreRentFinishBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.qr_input.QrCodeInputBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.rent_result.RentResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects.StationObjectsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick.MapMultiFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing.ObjectsMultiRentFragment
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectKickSharingSelectedInfoFragment
import io.dalnorio.rightcar.presentation.viewmodels.geofences.GeoPointInfoLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.geofences.GeoPointInfoLoadingViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.server_notifications.ServerNotificationsViewModel
import io.dalnorio.rightcar.presentation.viewmodels.server_notifications.ServerNotificationsViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.stations.StationInfoLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.stations.StationInfoLoadingViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModelFactory
import io.dalnorio.rightcar.pushes.DataPushDialogInfo
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.menu.MenuDrawerAdapter
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.map.PushDialogsMapper
import io.dalnorio.rightcar.utils.performance.PerformanceUtils
import io.dalnorio.rightcar.utils.permissions.PermissionLocationHelper
import io.dalnorio.rightcar.utils.request_contracts.KickSharingFinishRentCameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.KickSharingFinishRentCameraActivityInputSettings
import io.dalnorio.rightcar.utils.request_contracts.KickSharingRentStartActivityContract
import io.dalnorio.rightcar.utils.request_contracts.KickSharingRentStartActivityInputSettings
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements one callback interface per hosted fragment or bottom sheet type. The overrides below
 * forward each request either to navigationController, for navigation, or to a view model, for
 * state changes, so the fragments reach rent state and screen transitions through this activity.
 */
class MainKickActivity :
    BaseActivity(),
    BankCardErrorBottomFragment.OnFragmentInteractionListener,
    WalletAccountErrorBottomFragment.OnFragmentInteractionListener,
    WalletAutoFillUpErrorBottomFragment.OnFragmentInteractionListener,
    InvoicesNotPaidErrorBottomFragment.OnFragmentInteractionListener,
    QrCodeScannerFragment.OnFragmentInteractionListener,
    QrCodeInputBottomFragment.OnFragmentInteractionListener,
    ObjectsMultiRentFragment.OnFragmentInteractionListener,
    ClusterItemsBottomDialogFragmentNew.OnFragmentInteractionListener,
    StationObjectsBottomDialogFragment.OnFragmentInteractionListener,
    FilterModelsBottomDialogFragment.OnFragmentInteractionListener,
    CommandBottomSheetFragment.OnFragmentInteractionListener,
    OfficeInfoBottomDialogFragment.OnFragmentInteractionListener,
    ObjectKickSharingSelectedInfoFragment.OnFragmentInteractionListener,
    KickSharingPreRentFinishBottomFragment.OnFragmentInteractionListener,
    RentResultBottomFragment.OnFragmentInteractionListener,
    MapMultiFragment.OnFragmentInteractionListener {
    /**
     * Assigned right after super.onCreate, and every later init step reads views through it. Any
     * access before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainScooterBinding

    /**
     * Performs the fragment and activity transitions requested by the observers and callbacks;
     * onCreate calls its initMapFragment only after the bottom sheet and drawer exist.
     */
    @Inject
    lateinit var navigationController: NavigationKickController

    @Inject
    lateinit var geoPointInfoLoadingViewModelFactory: GeoPointInfoLoadingViewModelFactory

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory
    /**
     * Holds the rent state that most observers react to. It is assigned in initViewModels, so any
     * callback reaching it earlier would throw UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MainRentViewModel

    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory
    private lateinit var menuViewModel: MenuViewModel

    private lateinit var supportContactsViewModel: SupportContactsLoadingViewModel

    @Inject
    lateinit var supportContactsViewModelFactory: SupportContactsLoadingViewModelFactory

    private lateinit var stationInfoLoadingViewModel: StationInfoLoadingViewModel

    @Inject
    lateinit var stationInfoLoadingViewModelFactory: StationInfoLoadingViewModelFactory

    @Inject
    lateinit var serverNotificationsViewModelFactory: ServerNotificationsViewModelFactory
    internal lateinit var serverNotificationsViewModel: ServerNotificationsViewModel

    internal lateinit var geoPointInfoLoadingViewModel: GeoPointInfoLoadingViewModel

    /**
     * Registered while the activity is constructed, as the Activity Result API requires
     * registration before the activity is started. The result is compared with true, so a null or
     * false result leaves the list alone; only a confirmed start refreshes it through
     * updateObjectsList.
     */
    private val rentStartActivityLauncher =
        registerForActivityResult(KickSharingRentStartActivityContract()) { isStartRentSuccessfully ->
            if (true == isStartRentSuccessfully) {
                updateObjectsList()
            }
        }

    /**
     * Unlike the start launcher, this always refreshes the list, also when the camera screen
     * returns no summary. A non-null RentSummaryView is first shown as a summary bottom dialog,
     * then updateObjectsList runs.
     */
    private val rentalFinishCameraLauncher =
        registerForActivityResult(KickSharingFinishRentCameraActivityContract()) { resultRentSummary ->
            if (null != resultRentSummary) {
                showRentSummaryBottomDialog(resultRentSummary)
            }

            updateObjectsList()
        }

    /**
     * Bound to binding.bottomContainer in initBottomSheet, which onCreate calls after
     * initViewModels. The InitState observer writes to it, which works because LiveData holds back
     * delivery until the activity is at least started, and by then this field is set.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Created in initNavigationView and attached to binding.menuRecyclerView; internal, so it is
     * reachable from other classes in the module that receive this activity.
     */
    internal lateinit var menuDrawerAdapter: MenuDrawerAdapter

    /**
     * Built in initLocationManagers with this activity and its supportFragmentManager, and used
     * there for the start-up location request.
     */
    private lateinit var permissionLocationHelper: PermissionLocationHelper

    /**
     * Order matters: views are inflated first, then the view models and their observers are wired,
     * then the bottom sheet and drawer, and only then the map fragment and the location request,
     * whose granted action calls into viewModel and serverNotificationsViewModel. A push dialog in
     * the launch intent is handled last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainScooterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PerformanceUtils.addTraceForTheFirstFrameDoneRendering(binding.root, "main_kick_activity")
        initViews()
        initViewModels()
        initBottomSheet()
        initNavigationView()
        navigationController.initMapFragment()
        initLocationManagers()
        // true makes handleDataPushDialog wait 3000 ms before opening the dialog; onNewIntent
        // passes false and opens it at once.
        handleDataPushDialog(intent, true)
    }

    /**
     * Runs when a new intent is delivered to this existing instance. getIntent is not replaced by
     * this override, so later reads of the activity's intent still return the one it was created
     * with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleDataPushDialog(intent, false)
    }

    /**
     * The switcher lambdas read menuViewModel only when tapped. A tap cannot happen during
     * onCreate, so by then initViewModels has assigned the field.
     */
    private fun initViews() {
        binding.menuHeaderLayout.boshSwitcher.setOnClickListeners(
            onSharingClick = {
                menuViewModel.onMenuBoshSwitchSharing()
            },
            onBookingClick = {
                menuViewModel.onMenuBoshSwitchBooking()
            },
        )
    }

    /**
     * Creates six view models from their injected factories and subscribes to their LiveData with
     * this activity as lifecycle owner, so each observer is removed on destroy. Flows are
     * collected with launchWhenAtLeastLifecycleStateStarted. Most observers follow one of two
     * patterns. For a non-null event, they clear it in the view model and act on it. For an error,
     * they clear it by request tag, log out on an invalidated token, and otherwise show a snackbar
     * whose action calls back with that tag. At the end, the deep-link start flags may open a
     * first screen.
     */
    private fun initViewModels() {
        // The providers are scoped to this activity, so the view models survive configuration
        // changes. One-shot events are cleared in the observers below.
        viewModel = ViewModelProvider(this, mainRentViewModelFactory).get(MainRentViewModel::class.java)
        menuViewModel = ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        // Marks the kick-sharing flow as active in menuViewModel before its menu and switcher
        // states are collected further down.
        menuViewModel.setActiveFlow(ObjectRentFlowType.KickSharing())

        serverNotificationsViewModel = ViewModelProvider(this, serverNotificationsViewModelFactory).get(
            ServerNotificationsViewModel::class.java,
        )
        supportContactsViewModel = ViewModelProvider(this, supportContactsViewModelFactory).get(
            SupportContactsLoadingViewModel::class.java,
        )

        stationInfoLoadingViewModel = ViewModelProvider(this, stationInfoLoadingViewModelFactory).get(
            StationInfoLoadingViewModel::class.java,
        )

        geoPointInfoLoadingViewModel = ViewModelProvider(this, geoPointInfoLoadingViewModelFactory).get(
            GeoPointInfoLoadingViewModel::class.java,
        )

        // Maps each rent state to which bottom fragments stay visible. InitState collapses the
        // sheet and hides both the selected-object card and the multi-rent panel. FreeState hides
        // the panel and hides the card unless isSelectedMode is set, as addMoreObjectToRent does.
        // ManageState hides only the card. Any other state changes nothing here.
        viewModel.currentRentStateLiveData.observe(
            this,
            Observer { currentRentState ->
                when (currentRentState) {
                    is InitState -> {
                        // If the sheet was not already collapsed, this change reaches the callback
                        // from initBottomSheet, which then calls viewModel.bottomSheetIsHidden.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        navigationController.hideSelectedObjectInfoFragment()
                        navigationController.hideBottomMultiRentFragment()
                    }

                    is FreeState -> {
                        navigationController.hideBottomMultiRentFragment()
                        if (!currentRentState.isSelectedMode) {
                            navigationController.hideSelectedObjectInfoFragment()
                        }
                    }

                    is ManageState -> {
                        navigationController.hideSelectedObjectInfoFragment()
                    }
                    else -> Unit
                }
            },
        )

        viewModel.progressDialogText.observe(this, ::handleProgressDialogText)
        viewModel.sendAnalyticsCustomEvent.observe(
            this,
            Observer { analyticsCustomEvent ->
                if (null != analyticsCustomEvent) {
                    // The event is cleared before it is handled.
                    viewModel.clearSendAnalyticsCustomEvent()

                    sendAnalyticEvent(analyticsCustomEvent)
                }
            },
        )

        // Only the first element of the pair, the name, is put into the drawer header; the second
        // is ignored.
        viewModel.profileNamePhoneLiveData.observe(
            this,
            Observer { profileNamePhonePair ->
                if (null != profileNamePhonePair) {
                    val (name, _) = profileNamePhonePair
                    binding.menuHeaderLayout.menuHeaderUserName.text = name
                }
            },
        )

        // The error is cleared by its requestTag before anything is shown, so a re-attached
        // observer, which receives the latest LiveData value again, does not show the same failure
        // twice. An invalidated token logs the user out. Any other failure shows a snackbar whose
        // action passes the same tag to applyRequestErrorCallback, letting the view model run
        // whatever it keeps for that request.
        viewModel.currentRequestError.observe(
            this,
            Observer { currentError ->
                if (currentError != null) {
                    viewModel.clearCurrentError(currentError.requestTag)
                    if (currentError.failure.isTokenInvalidate()) {
                        logout()
                    } else {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            currentError.failureAsNetworkResult,
                            binding.root,
                            this,
                            null,
                            {
                                viewModel.applyRequestErrorCallback(currentError.requestTag)
                            },
                        )
                    }
                }
            },
        )

        // Only failed responses are surfaced, as a snackbar without a retry action. Null and
        // successful responses do nothing here.
        viewModel.filterCompaniesResponseLiveData.observe(
            this,
            Observer { response ->
                if (response == null) {
                    return@Observer
                }

                if (!response.isSuccess) {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        response,
                        binding.root,
                        this,
                    )
                }
            },
        )

        // A null payload or a null objects list is ignored. An empty list hides the multi-rent
        // panel, and a non-empty one shows or refreshes it with the whole payload, not just the
        // list.
        viewModel.personalObjectsLiveData.observe(
            this,
            Observer {
                val personalObjects = it?.objects
                if (personalObjects == null) {
                    return@Observer
                }

                if (personalObjects.isEmpty()) {
                    navigationController.hideBottomMultiRentFragment()
                } else {
                    navigationController.showOrUpdateBottomMultiRentFragment(it)
                }
            },
        )

        // Null means nothing is selected, so the card is hidden; any value shows the card or
        // updates it in place.
        viewModel.selectedObjectInfo.observe(
            this,
            Observer { selectedObjectInfo ->
                if (null == selectedObjectInfo) {
                    navigationController.hideSelectedObjectInfoFragment()
                } else {
                    navigationController.showOrUpdateSelectedObjectInfoFragment(selectedObjectInfo)
                }
            },
        )

        // Collected only while the activity is at least started. MainRentIntentsCollector receives
        // this activity so each UI intent can act on it.
        launchWhenAtLeastLifecycleStateStarted {
            viewModel.mainRentScreenIntentsUiState.collect(MainRentIntentsCollector(this@MainKickActivity))
        }

        // Only an exact true opens the subscriptions screen; null and false are skipped. The event
        // is cleared before opening, so it fires once.
        serverNotificationsViewModel.openSubscriptionsActivityIntent.observe(
            this,
            Observer {
                if (true == it) {
                    serverNotificationsViewModel.clearOpenSubscriptionsActivityIntent()
                    openSubscriptionsActivity("server_notification")
                }
            },
        )

        // Only the first notification of a non-empty list is shown. The main button opens
        // subscriptions with the same source tag as the event above. The dismiss callback passes
        // that notification to sendPositiveActionForNotification.
        serverNotificationsViewModel.serverNotificationsList.observe(
            this,
            Observer {
                if (!it.isNullOrEmpty()) {
                    val serverNotificationEntity = it.first()

                    MaterialDialogsHelper.createAndShowServerNotificationDialog(
                        context = binding.root.context,
                        message = serverNotificationEntity.message,
                        buttonText = binding.root.context.resources.getString(
                            R.string.server_notification_subscription_dialog_button_main_text,
                        ),
                        showAdditionalButton = true,
                        dialogCallbackMain = {
                            openSubscriptionsActivity(
                                sourceEvent = "server_notification",
                            )
                        },
                        dialogCallbackDismiss = {
                            serverNotificationsViewModel.sendPositiveActionForNotification(
                                serverNotificationEntity,
                            )
                        },
                    )
                }
            },
        )

        // The text is resolved with this activity as context. A null or blank result hides the
        // progress dialog, and any other text shows it. The station and geo point view models
        // below use the same rule.
        supportContactsViewModel.progressDialogText.observe(
            this,
            Observer {
                val message = it?.getText(this)

                if (!message.isNullOrBlank()) {
                    showProgressDialog(message)
                } else {
                    hideProgressDialog()
                }
            },
        )

        // Here the sheet opens before the event is cleared; the order is reversed from the error
        // observers.
        supportContactsViewModel.openSupportBottomDialogEvent.observe(
            this,
            Observer {
                if (it != null) {
                    navigationController.openSupportBottomDialog(it)
                    supportContactsViewModel.clearOpenSupportBottomDialogEvent()
                }
            },
        )

        // After the snackbar is shown, the error is cleared and the selected object id is set back
        // to null. The retry lambda runs only when its button is tapped, which is after that
        // reset.
        supportContactsViewModel.supportContactsLoadingErrors.observe(
            this,
            Observer {
                if (it == null) {
                    return@Observer
                }

                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    this,
                    null,
                    {
                        supportContactsViewModel.retryLoadSupportContactsInfo()
                    },
                )

                supportContactsViewModel.clearSupportContactsLoadingErrors()

                supportContactsViewModel.setupSelectedObjectId(null)
            },
        )

        stationInfoLoadingViewModel.progressDialogText.observe(
            this,
            Observer {
                val message = it?.getText(this)

                if (!message.isNullOrBlank()) {
                    showProgressDialog(message)
                } else {
                    hideProgressDialog()
                }
            },
        )

        // Opens the station objects sheet with the loaded data, then clears the event;
        // openStationInfoFragment is what starts this load.
        stationInfoLoadingViewModel.openStationFullInfoBottomFragment.observe(
            this,
            Observer { stationObjectModelsFilterUI ->
                if (null != stationObjectModelsFilterUI) {
                    navigationController.openStationObjectsInfoBottomDialog(stationObjectModelsFilterUI)
                    stationInfoLoadingViewModel.clearOpenStationFullInfoBottomFragmentEvent()
                }
            },
        )

        // Same handling as the main view model's errors: clear by tag, log out on an invalidated
        // token, otherwise offer an action that hands the tag back to stationInfoLoadingViewModel.
        stationInfoLoadingViewModel.currentRequestError.observe(
            this,
            Observer { currentError ->
                if (currentError != null) {
                    stationInfoLoadingViewModel.clearCurrentError(currentError.requestTag)
                    if (currentError.failure.isTokenInvalidate()) {
                        logout()
                    } else {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            currentError.failureAsNetworkResult,
                            binding.root,
                            this,
                            null,
                            {
                                stationInfoLoadingViewModel.applyRequestErrorCallback(
                                    currentError.requestTag,
                                )
                            },
                        )
                    }
                }
            },
        )

        geoPointInfoLoadingViewModel.progressDialogText.observe(
            this,
            Observer {
                val message = it?.getText(this)

                if (!message.isNullOrBlank()) {
                    showProgressDialog(message)
                } else {
                    hideProgressDialog()
                }
            },
        )

        // Same error pattern, applied to geo point requests, with the tag going back to
        // geoPointInfoLoadingViewModel.
        geoPointInfoLoadingViewModel.currentRequestError.observe(
            this,
            Observer { currentError ->
                if (currentError != null) {
                    geoPointInfoLoadingViewModel.clearCurrentError(currentError.requestTag)
                    if (currentError.failure.isTokenInvalidate()) {
                        logout()
                    } else {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            currentError.failureAsNetworkResult,
                            binding.root,
                            this,
                            null,
                            {
                                geoPointInfoLoadingViewModel.applyRequestErrorCallback(
                                    currentError.requestTag,
                                )
                            },
                        )
                    }
                }
            },
        )

        // Clears the event first, then opens the same full-info dialog that fragments reach
        // through openItemFullInfoBottomDialog.
        geoPointInfoLoadingViewModel.openGeoPointFullInfoBottomFragment.observe(
            this,
            {
                if (it != null) {
                    geoPointInfoLoadingViewModel.clearOpenGeoPointFullInfoBottomFragmentEvent()

                    navigationController.openItemFullInfoBottomDialog(
                        fullDescriptionDataSealed = it,
                    )
                }
            },
        )

        // Checked on every onCreate, including after recreation. If both flags were true, only the
        // payments screen opens, because when takes the first matching branch.
        when {
            viewModel.isPaymentsDeeplinkStart() -> navigationController.moveToPaymentsMainScreen(
                activity = this,
                sourceEvent = "deeplink_after_add_card",
            )

            viewModel.isPushesDeeplinkStart() -> navigationController.moveToThePushNotificationsHistoryFragment(
                activity = this,
                sourceEvent = "push",
            )
        }

        // Each flow gets its own coroutine because collect suspends while its flow is active, so a
        // second collect in the same block would not start.
        launchWhenAtLeastLifecycleStateStarted {
            menuViewModel.menuUiState.collect(MenuDrawerCollector(this@MainKickActivity))
        }
        launchWhenAtLeastLifecycleStateStarted {
            menuViewModel.menuBoshSwitcherUiState.collect(BoshSwitcherCollector(this@MainKickActivity))
        }

        // Switching flows replaces this activity. The event is cleared, the activity for the
        // target flow is started, and this one finishes, so back does not return here.
        menuViewModel.onAnotherFlowSwitchEvent.observe(
            this,
            Observer {
                if (it == null) {
                    return@Observer
                }

                menuViewModel.clearOnAnotherFlowSwitchEvent()

                val activityIntent = NavigationBetweenActivities.getIntentForFlowActivity(this, it)
                startActivity(activityIntent)
                finish()
            },
        )
    }

    /**
     * Both the hidden and collapsed states count as closed and call viewModel.bottomSheetIsHidden.
     * Dragging, settling and expanding report nothing, and onSlide stays empty.
     */
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomContainer)
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED
                    ) {
                        viewModel.bottomSheetIsHidden()
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                }
            },
        )
    }

    /**
     * The granted action calls viewModel and serverNotificationsViewModel, so this must run after
     * initViewModels, as onCreate does.
     */
    private fun initLocationManagers() {
        permissionLocationHelper = PermissionLocationHelper(
            activity = this,
            fragmentManager = supportFragmentManager,
        )

        // The action runs once the permission is granted and location is on. It centres the map on
        // the user and starts server notifications. With isSingleRequest, a denial shows the
        // explaining dialog only once, so none is forced on the user again at start.
        permissionLocationHelper.launchIfLocationPermissionGrantedAndLocationEnabled(
            action = {
                viewModel.enableGoogleMapLocationWithCenterMap()
                serverNotificationsViewModel.startShowingNotifications()
            },
            isSingleRequest = true,
        )
    }

    /**
     * Looks the drawer up by id rather than through binding, and returns without effect if no such
     * view exists. The default argument opens the drawer and false closes it.
     */
    internal fun openDrawer(open: Boolean = true) {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout) ?: return

        if (open) {
            drawerLayout.openDrawer(GravityCompat.START)
        } else {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * The adapter is attached here, before any menu state arrives, because the menu collectors
     * only start once the activity is started.
     */
    private fun initNavigationView() {
        menuDrawerAdapter = MenuDrawerAdapter()

        binding.menuRecyclerView.adapter = menuDrawerAdapter

        binding.menuHeaderLayout.apply {
            root.changeEnabledState(isEnabled = true)

            // The header is disabled before navigation starts, so a second tap in quick succession
            // finds it already disabled.
            root.setOnClickListener {
                it.changeEnabledState(isEnabled = false)
                navigationController.openProfileActivity(activity = this@MainKickActivity)

                // re-enable the header after a short lock to avoid double clicks
                Handler(Looper.getMainLooper()).postDelayed({
                    it.changeEnabledState(isEnabled = true)
                }, 2000L)
            }
        }
    }

    override fun openInputQRDialog(qrValue: String?) {
        navigationController.openBottomInputQRDialog(qrValue = qrValue)
    }

    override fun closeInputQRDialog() {
        navigationController.closeBottomInputQRDialog()
    }

    /**
     * onBackPressed runs first, so whatever it undoes, such as an open drawer or, in free selected
     * mode, a simulated map click, happens before the new object is selected. A null objectInfo is
     * passed to the view model as is.
     */
    override fun openObjectSelectedInfoFragment(objectInfo: ObjectInfo?) {
        onBackPressed()
        viewModel.updateSelectedObjectWithObjectInfo(objectInfo = objectInfo)
    }

    /**
     * A granted permission hides the dialog and ignores the other arguments. Otherwise
     * onClickListener must be non-null, since the !! throws NullPointerException for null, and the
     * dialog is shown with the given flags.
     */
    override fun showCameraPermissionDialog(
        isPermissionGranted: Boolean,
        onClickListener: View.OnClickListener?,
        isPermanentlyDenied: Boolean,
        isCancelableDialog: Boolean,
    ) {
        if (isPermissionGranted) {
            navigationController.hideCameraPermissionDialog()
        } else {
            navigationController.showCameraPermissionDialog(
                onClickListener = onClickListener!!,
                isPermanentlyDenied = isPermanentlyDenied,
                isCancelableDialog = isCancelableDialog,
            )
        }
    }

    /**
     * Attaches the kick-sharing chapter name as analytics data to the summary dialog; both the
     * finish-camera result and updateRentStates come through here.
     */
    private fun showRentSummaryBottomDialog(resultRentSummary: RentSummaryView) {
        navigationController.showRentSummaryBottomDialog(
            data = resultRentSummary,
            analyticsBundleData = AnalyticsBundleData(
                chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
            ),
        )
    }

    override fun openPaymentsActivityAddingCard(sourceEvent: String) {
        navigationController.moveToPaymentsActivityAddingCard(activity = this, sourceEvent = sourceEvent)
    }

    override fun openPaymentsHistoryActivity(sourceEvent: String) {
        navigationController.moveToTheBoShHistoryScreen(activity = this, sourceEvent = sourceEvent)
    }

    override fun openPaymentsMainScreen(sourceEvent: String) {
        navigationController.moveToPaymentsMainScreen(activity = this, sourceEvent = sourceEvent)
    }

    /**
     * A dismissed dialog is handled like a tap on empty map, so the view model moves to whatever
     * state onMapClick leads to.
     */
    override fun onDialogDismiss() {
        viewModel.onMapClick()
    }

    override fun openItemFullInfoBottomDialog(
        fullDescriptionDataSealed: FullDescriptionDataSealed,
    ) {
        navigationController.openItemFullInfoBottomDialog(fullDescriptionDataSealed)
    }

    override fun showObjectFromCluster(objectsFreeCoords: ObjectsFreeCoords, clusterInfo: FreeMarker.FreeObjectsCluster) {
        viewModel.showObjectFromCluster(
            objectsFreeCoords = objectsFreeCoords,
            clusterInfo = clusterInfo,
        )
    }

    override fun showObjectFromStation(objectsFreeCoords: ObjectsFreeCoords, stationId: Long) {
        viewModel.showObjectFromStation(objectsFreeCoords = objectsFreeCoords, stationId = stationId)
    }

    /**
     * Within this class it is reached from both result launchers, updateFilters and
     * updateRentStates. Each path ends in viewModel.startTimerForUpdates rather than a one-off
     * load.
     */
    override fun updateObjectsList() {
        viewModel.startTimerForUpdates()
    }

    /**
     * A filter change refreshes objects the same way as any other update.
     */
    override fun updateFilters() {
        updateObjectsList()
    }

    override fun openModelInfoBottomFragment(modelShowedInfo: ModelShowedInfo, analyticsBundleData: AnalyticsBundleData) {
        navigationController.openModelInfoBottomFragment(
            modelShowedInfo = modelShowedInfo,
            analyticsBundleData = analyticsBundleData,
        )
    }

    override fun sendQrCode(value: String) {
        navigationController.sendQrCode(value = value)
    }

    override fun onCloseQrDialog() {
        navigationController.onCloseQrDialog()
    }

    /**
     * Only selectedObjectId reaches the view model; the mObjects list is not used.
     */
    override fun updateMapPersonalObjects(mObjects: List<ObjectInfo>, selectedObjectId: Long) {
        viewModel.changeActivePersonalObjectId(newActivePersonalObjectId = selectedObjectId)
    }

    /**
     * A non-null summary is shown first. The list refresh happens in both cases, as in the
     * finish-camera result handler.
     */
    override fun updateRentStates(data: RentSummaryView?) {
        data?.let {
            showRentSummaryBottomDialog(resultRentSummary = it)
        }

        updateObjectsList()
    }

    /**
     * Not an interface override. It stores the selection and starts loading. Nothing opens here
     * directly: the sheet appears when openStationFullInfoBottomFragment emits, and progress and
     * errors go through the station observers.
     */
    fun openStationInfoFragment(stationItem: StationItem?) {
        stationInfoLoadingViewModel.setupSelectedObjectId(stationItem)
        stationInfoLoadingViewModel.loadStationObjectsData()
    }

    /**
     * The support sheet opens later through openSupportBottomDialogEvent. A loading error resets
     * the stored id to null in the supportContactsLoadingErrors observer.
     */
    override fun openSupportBottomFragment(objectId: Long) {
        supportContactsViewModel.setupSelectedObjectId(objectId)
        supportContactsViewModel.loadSupportContactsInfo()
    }

    /**
     * objectId is not used. Every call switches the rent state to ManageState, which the rent
     * state observer turns into hiding the selected-object card.
     */
    override fun updateMyObjectsList(objectId: String) {
        viewModel.updateCurrentRentState(ManageState())
    }

    override fun openPreviewReservedBottomDialog() {
        navigationController.showAgreementBottomDialogFragment()
    }

    override fun openTariffWarningBottomDialogFragment(
        dialogSimpleModel: DialogSimpleModel,
    ) {
        navigationController.showTariffWarningBottomDialogFragment(
            dialogSimpleModel = dialogSimpleModel,
        )
    }

    override fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        navigationController.openRegistrationScreen(profileRegistrationInfo = profileRegistrationInfo)
    }

    /**
     * The result returns to rentStartActivityLauncher, which refreshes the list only on a
     * confirmed start.
     */
    override fun openRentStartActivity(objectInfo: ObjectInfo) {
        rentStartActivityLauncher.launch(
            KickSharingRentStartActivityInputSettings(objectInfo = objectInfo),
        )
    }

    /**
     * Passes the object and the user's last known position from viewModel. The result returns to
     * rentalFinishCameraLauncher, which shows any summary and always refreshes the list.
     */
    override fun openRentStopActivity(objectInfo: ObjectInfo) {
        rentalFinishCameraLauncher.launch(
            KickSharingFinishRentCameraActivityInputSettings(
                "finish_rent",
                666,
                objectInfo,
                viewModel.getUserLastLatLng(),
            ),
        )
    }

    override fun openPreRentFinishBottomDialog(objectInfo: ObjectInfo) {
        navigationController.openPreRentFinishBottomDialog(objectInfo = objectInfo)
    }

    /**
     * FreeState with isSelectedMode true hides the multi-rent panel but keeps the selected-object
     * card, per the rent state observer.
     */
    override fun addMoreObjectToRent() {
        viewModel.updateCurrentRentState(
            currentState = FreeState(isSelectedMode = true),
        )
    }

    override fun openBottomSingleTariffInfo(tariffContent: String) {
        navigationController.openBottomSingleTariffInfo(
            tariffContent = tariffContent,
        )
    }

    override fun showAcceptanceStatementScreen(acceptanceStatement: AcceptanceStatement) {
        navigationController.showAcceptanceStatementScreen(acceptanceStatement = acceptanceStatement)
    }

    override fun openTariffFullBottomScreen(
        tariffFullInfo: TariffFullInfo,
        analyticsBundleData: AnalyticsBundleData,
    ) {
        navigationController.openBottomFullTariffScreen(
            tariffFullInfo = tariffFullInfo,
            analyticsBundleData = analyticsBundleData,
        )
    }

    override fun showBottomDialogWithObjectCommand(commandSharingData: CommandSharingData) {
        navigationController.openCommandSenderBottomFragment(
            commandSharingData = commandSharingData,
        )
    }

    override fun showInsuranceRentalCurrentFragment(insuranceInfo: InsuranceInfo) {
        navigationController.showInsuranceRentalCurrentFragment(insuranceInfo = insuranceInfo)
    }

    override fun openInstructionsScreen(objectInfo: ObjectInfo, isRentFinishShow: Boolean, sourceEvent: String) {
        navigationController.openInstructionsScreen(
            objectInfo = objectInfo,
            isRentFinishShow = isRentFinishShow,
            sourceEvent = sourceEvent,
        )
    }

    override fun openRentalDebtorBottomDialogFragment(
        messageError: String?,
        onClickListener: View.OnClickListener?,
        onDialogDismissListener: View.OnClickListener?,
    ) {
        navigationController.openBottomDialogRentalDebtor(
            messageError = messageError,
            onClickListener = onClickListener,
            onDialogDismissListener = onDialogDismissListener,
        )
    }

    override fun updateBottomSheetPeekHeight(peekHeight: Int) {
        navigationController.updateBottomSheetPeekHeight(peekHeight)
    }

    override fun setExpandedObjectMultiRentFragment() {
        navigationController.setExpandedObjectMultiRentFragment()
    }

    /**
     * Called from all three error observers when a token is invalidated. Auth is cleared in the
     * view model before navigating to the login screen.
     */
    fun logout() {
        viewModel.clearAuth()
        navigationController.moveToLoginActivity(this, true)
    }

    /**
     * Priority order: an open drawer closes first. Otherwise, if the fragment tagged map exists
     * and the state is free with a selection, a simulated map click undoes the selection and the
     * activity stays. In every other case the default back handling runs. For example, with the
     * drawer closed, the map shown and an object selected, back only deselects. The !! requires
     * drawer_layout to be in the layout.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (supportFragmentManager.findFragmentByTag("map") != null) {
            if (viewModel.isCurrentStateFreeSelected()) {
                viewModel.onMapClick()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun openSubscriptionsActivity(sourceEvent: String) {
        navigationController.moveToSubscriptionActivity(this, sourceEvent = sourceEvent)
    }

    /**
     * Nothing happens for a null intent, a missing extra or data the mapper turns into null. The
     * branch guarded by BuildConfigUtils.isAtLeastT33 uses the class-typed getParcelableExtra,
     * which exists only from API 33. The other branch uses the deprecated call with a safe cast,
     * so an extra of another type yields null. Before the dialog opens, the QR dialog and an open
     * drawer are closed.
     */
    private fun handleDataPushDialog(intent: Intent?, withDelay: Boolean = false) {
        intent?.let {
            val data: DataPushDialogInfo? = if (BuildConfigUtils.isAtLeastT33()) {
                it.getParcelableExtra(DataPushDialogInfo.tag, DataPushDialogInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>(DataPushDialogInfo.tag) as? DataPushDialogInfo
            }

            if (data != null) {
                Timber.e("data = " + data)

                val dialog = PushDialogsMapper.getDataPushDialogOrNull(data)

                if (dialog == null) {
                    return
                }

                navigationController.onCloseQrDialog()
                val drawer = binding.drawerLayout

                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                }

                // The delayed path runs in lifecycleScope, so the pending dialog is cancelled if
                // the activity is destroyed during the 3000 ms wait.
                if (withDelay) {
                    lifecycleScope.launch {
                        delay(3000L)
                        navigationController.openDataPushDialog(dataPushDialogSealed = dialog)
                    }
                } else {
                    navigationController.openDataPushDialog(dataPushDialogSealed = dialog)
                }
            }
        }
    }

    /**
     * Both factories target this activity. Only newInstance can attach a push dialog payload,
     * which onCreate and onNewIntent read through handleDataPushDialog.
     */
    companion object {
        fun newAuthorizedInstance(context: Context): Intent {
            return Intent(context, MainKickActivity::class.java)
        }

        fun newInstance(
            context: Context,
            dataPushDialogInfo: DataPushDialogInfo? = null,
        ): Intent {
            // The extra is added only for a non-null payload, so a missing key is how
            // handleDataPushDialog sees that no dialog is wanted.
            return Intent(context, MainKickActivity::class.java).apply {
                dataPushDialogInfo?.let {
                    putExtra(DataPushDialogInfo.tag, dataPushDialogInfo)
                }
            }
        }
    }
}
