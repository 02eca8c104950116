/*
 * Hosts the booking flow. It wires a drawer menu, four view models and a navigation controller,
 * and forwards every fragment callback to that controller. onCreate inflates the binding, then
 * runs initViews, initViewModels and initNavigationView. It then starts navigation on the booking
 * main screen before any deeplink or push-dialog routing, since that routing reads the view model
 * created earlier. View model output arrives through LiveData observers and through flows
 * collected from the started state onward. One-shot events are cleared as they are handled, and
 * push-dialog payloads come as Parcelable extras in the launching intent or in later intents.
 */
package io.dalnorio.rightcar.presentation.activities.booking.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.dalnorio.rightcar.databinding.ActivityMainBookingBinding
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.initDrawerMenu
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities
import io.dalnorio.rightcar.presentation.common.NavigationBookingNewController
import io.dalnorio.rightcar.presentation.fragments.booking.create.BookingCreateFragment
import io.dalnorio.rightcar.presentation.fragments.booking.main.BookingMainFragment
import io.dalnorio.rightcar.presentation.fragments.booking.search.BookingSearchFragment
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporaryData
import io.dalnorio.rightcar.presentation.fragments.booking.search.TemporarySearchResultData
import io.dalnorio.rightcar.presentation.fragments.booking.searchMap.BookingSearchMapFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.createResult.BookingCreateResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterItemsBottomDialogFragmentNew
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.server_notifications.ServerNotificationsViewModel
import io.dalnorio.rightcar.presentation.viewmodels.server_notifications.ServerNotificationsViewModelFactory
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModelFactory
import io.dalnorio.rightcar.pushes.DataPushDialogInfo
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.menu.MenuDrawerAdapter
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.map.PushDialogsMapper
import io.dalnorio.rightcar.utils.performance.PerformanceUtils
import io.dalnorio.rightcar.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class BookingActivity : BaseActivity(), BookingMainFragment.OnFragmentInteractionListener,
    BookingSearchFragment.OnFragmentInteractionListener,
    BookingSearchMapFragment.OnFragmentInteractionListener,
    ClusterItemsBottomDialogFragmentNew.OnFragmentInteractionListener,
    BookingCreateResultBottomFragment.OnFragmentInteractionListener,
    BookingCreateFragment.OnFragmentInteractionListener {
    /**
     * Assigned in onCreate before any other setup. Every observer and collector below writes
     * through it, so touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBookingBinding

    /**
     * Injected factory used only in initViewModels to build the BookingViewModel held in
     * viewModel.
     */
    @Inject
    lateinit var mainRentViewModelFactory: BookingViewModelFactory
    private lateinit var serverNotificationsViewModel: ServerNotificationsViewModel

    @Inject
    lateinit var serverNotificationsViewModelFactory: ServerNotificationsViewModelFactory
    /**
     * Assigned in initViewModels. onCreate reads its deeplink flags afterwards, so that call order
     * must stay.
     */
    lateinit var viewModel: BookingViewModel

    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory
    private lateinit var menuViewModel: MenuViewModel

    private lateinit var supportContactsViewModel: SupportContactsLoadingViewModel

    @Inject
    lateinit var supportContactsViewModelFactory: SupportContactsLoadingViewModelFactory

    private lateinit var menuDrawerAdapter: MenuDrawerAdapter

    @Inject
    lateinit var navigationController: NavigationBookingNewController

    /**
     * While the start drawer is open, Back only closes it. The default back handling runs only
     * when the drawer is already closed.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PerformanceUtils.addTraceForTheFirstFrameDoneRendering(
            (binding.root),
            "main_booking_activity",
        )

        // The menu collector set up in initViewModels writes to menuDrawerAdapter, which
        // initNavigationView assigns. Both must run inside onCreate before the activity reaches
        // the started state.
        initViews()
        initViewModels()
        initNavigationView()
        navigationController.initNavigationWithBookingMain()

        // The payments deeplink wins over the pushes deeplink, which is checked only when the
        // payments flag is false. With both flags false, the user stays on the booking main
        // screen.
        if (viewModel.isPaymentsDeeplinkStart) {
            navigationController.moveToPaymentsMainScreen(
                this,
                "deeplink_after_add_card",
            )
        } else {
            if (viewModel.isPushesDeeplinkStart) {
                navigationController.moveToThePushNotificationsHistoryFragment(
                    this,
                    "push",
                )
            }
        }

        // On first creation the dialog is opened after a delay (see handleDataPushDialog), giving
        // the freshly built screen time to settle.
        handleDataPushDialog(intent, true)
    }

    /**
     * A push intent delivered to the running activity opens its dialog at once. getIntent() still
     * returns the original launch intent, because setIntent is not called here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleDataPushDialog(intent)
    }

    /**
     * Nothing happens on dismissal; the override only satisfies a listener interface.
     */
    override fun onDialogDismiss() {
    }

    companion object {
        /**
         * A one-argument call resolves to this overload, because Kotlin prefers a function that
         * needs no default values.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, BookingActivity::class.java)
        }

        fun newInstance(context: Context, dataPushDialogInfo: DataPushDialogInfo? = null): Intent {
            val intent = Intent(context, BookingActivity::class.java)
            if (dataPushDialogInfo != null) {
                // The cast selects the Parcelable overload of putExtra. The key must match the one
                // read back in handleDataPushDialog.
                intent.putExtra(DataPushDialogInfo.tag, dataPushDialogInfo as Parcelable)
            }
            return intent
        }
    }

    private fun initViews() {
        // The first callback switches the menu to sharing and the second to booking. MenuViewModel
        // answers through menuBoshSwitcherUiState and onAnotherFlowSwitchEvent, both observed in
        // initViewModels.
        binding.menuHeaderLayout.boshSwitcher.setOnClickListeners(
            {
                menuViewModel.onMenuBoshSwitchSharing()
            },
            {
                menuViewModel.onMenuBoshSwitchBooking()
            }
        )
    }

    /**
     * Returns silently when the layout has no drawer. Passing false closes the drawer instead of
     * opening it.
     */
    fun openDrawer(needOpen: Boolean = true) {
        val drawer: DrawerLayout = findViewById(R.id.drawer_layout) ?: return

        if (needOpen) {
            drawer.openDrawer(GravityCompat.START)
        } else {
            drawer.closeDrawer(GravityCompat.START)
        }
    }

    private fun initNavigationView() {
        menuDrawerAdapter = MenuDrawerAdapter()
        binding.menuRecyclerView.adapter = menuDrawerAdapter
        // Locked closed, the drawer cannot be swiped open. It still opens from code through
        // openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        binding.menuHeaderLayout.apply {
            root.changeEnabledState(true)
            root.setOnClickListener {
                // The header is disabled for 2000 ms after a tap so repeat taps cannot launch the
                // profile screen twice. A main-looper Handler re-enables the same view afterwards.
                it.changeEnabledState(false)
                navigationController.openProfileActivity(this@BookingActivity)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        it.changeEnabledState(true)
                    },
                    2000,
                )
            }
        }
    }

    override fun logout() {
        // Auth data is cleared before moving to the login screen.
        viewModel.clearAuth()
        navigationController.moveToLoginActivity(this, true)
    }

    override fun openBookingSearchScreen() {
        navigationController.openBookingSearchScreen()
    }

    override fun openBookingSearchMapResultsScreen(temporarySearchResultData: TemporarySearchResultData) {
        navigationController.openBookingSearchMapResultScreen(temporarySearchResultData)
    }

    override fun goToMainScreen() {
        navigationController.goToMainScreen()
    }

    override fun openBookingCreateScreen(temporaryData: TemporaryData) {
        navigationController.openBookingCreateScreen(temporaryData)
    }

    override fun openMyBookingsScreen(sourceEvent: String) {
        navigationController.openMyBookingsScreen(sourceEvent)
    }

    override fun openBookingViewScreen(bookingId: String) {
        navigationController.openBookingViewScreen(bookingId)
    }

    override fun showObjectFromCluster(objectsFreeCoords: ObjectsFreeCoords, clusterInfo: FreeMarker.FreeObjectsCluster) {
        navigationController.updateDataAfterSelectObjectInCluster(objectsFreeCoords, clusterInfo)
    }

    /**
     * Nothing opens directly here. Once contacts load, the openSupportBottomDialogEvent observer
     * shows the dialog, and a failure reaches the supportContactsLoadingErrors observer instead.
     */
    override fun openSupportBottomFragment(objectId: Long) {
        supportContactsViewModel.setupSelectedObjectId(objectId)
        supportContactsViewModel.loadSupportContactsInfo()
    }

    override fun openRouteFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed) {
        navigationController.openItemFullInfoBottomDialog(fullDescriptionDataSealed)
    }

    override fun openBookingCreateResulDialog(bookingCreateBookingData: BookingCreateBookingData) {
        navigationController.showBookingCreateResultBottomDialog(bookingCreateBookingData)
    }

    private fun handleDataPushDialog(intent: Intent?, needDelay: Boolean = false) {
        if (intent != null) {
            // API 33 and later use the typed getParcelableExtra. Older releases use the deprecated
            // untyped call with a safe cast, so an extra of another type yields null.
            val data = if (BuildConfigUtils.isAtLeastT33()) {
                intent.getParcelableExtra(DataPushDialogInfo.tag, DataPushDialogInfo::class.java)
            } else {
                @Suppress("Deprecation")
                intent.getParcelableExtra<Parcelable>(DataPushDialogInfo.tag) as? DataPushDialogInfo
            }

            if (data != null) {
                Timber.e("data = $data")
                // If the mapper cannot turn the payload into a dialog model, nothing is shown and
                // the drawer is left as it is.
                val dataClass = PushDialogsMapper.getDataPushDialogOrNull(data) ?: return

                // The drawer is closed first so the dialog does not open behind it.
                val drawer: DrawerLayout = binding.drawerLayout
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                }

                if (needDelay) {
                    // This coroutine is tied to the activity lifecycle. If the activity is
                    // destroyed during the 3000 ms wait, the dialog is never opened.
                    lifecycleScope.launch {
                        delay(3000)

                        navigationController.openDataPushDialog(dataClass)
                    }
                } else {
                    navigationController.openDataPushDialog(dataClass)
                }
            }
        }
    }

    private fun initViewModels() {
        serverNotificationsViewModel = ViewModelProvider(this, serverNotificationsViewModelFactory)
            .get(ServerNotificationsViewModel::class.java)
        supportContactsViewModel = ViewModelProvider(this, supportContactsViewModelFactory)
            .get(SupportContactsLoadingViewModel::class.java)

        menuViewModel = ViewModelProvider(this, menuViewModelFactory).get(MenuViewModel::class.java)
        // The menu is told at once that booking is the active flow, before any menu state is
        // collected.
        menuViewModel.setActiveFlow(ObjectRentFlowType.Booking())

        viewModel = ViewModelProvider(this, mainRentViewModelFactory)
            .get(BookingViewModel::class.java)

        viewModel.progressDialogText.observe(this) { progressDialogInner ->
            handleProgressDialogText(progressDialogInner)
        }

        viewModel.profileNamePhoneLiveData.observe(this) {
            if (it != null) {
                // Only the first element of the pair is shown, as the user name in the menu
                // header.
                binding.menuHeaderLayout.menuHeaderUserName.text = it.first
            }
        }

        viewModel.currentRequestError.observe(this) {
            if (it != null) {
                // The error is cleared by its request tag before it is handled, so a re-delivered
                // value does not trigger it twice. An invalid token logs the user out. Any other
                // failure shows a snackbar whose action passes the same tag to
                // applyRequestErrorCallback.
                viewModel.clearCurrentError(it.requestTag)

                if (it.failure.isTokenInvalidate()) {
                    logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        it.failureAsNetworkResult,
                        binding.root,
                        this,
                        null,
                        { _ ->
                            viewModel.applyRequestErrorCallback(it.requestTag)
                        },
                    )
                }
            }
        }

        // listener interaction part
        serverNotificationsViewModel.openSubscriptionsActivityIntent.observe(this) {
            if (it == true) {
                // The flag is reset before navigating, so returning to this activity does not
                // reopen subscriptions.
                serverNotificationsViewModel.clearOpenSubscriptionsActivityIntent()
                navigationController.moveToSubscriptionActivity(
                    this,
                    "server_notification",
                )
            }
        }

        serverNotificationsViewModel.serverNotificationsList.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                // Only the first notification in the list is shown. Its id goes back to the view
                // model with true from the main button or false on dismiss.
                val topNotification = list.first()
                MaterialDialogsHelper.createAndShowServerNotificationDialog(
                    context = binding.root.context,
                    message = topNotification.message,
                    buttonText = binding.root.context.resources.getString(R.string.server_notification_subscription_dialog_button_main_text),
                    showAdditionalButton = true,
                    dialogCallbackMain = {
                        serverNotificationsViewModel.handleShowServerNotification(
                            topNotification.notificationId,
                            true,
                        )
                    },
                    dialogCallbackDismiss = {
                        serverNotificationsViewModel.handleShowServerNotification(
                            topNotification.notificationId,
                            false,
                        )
                    },
                )
            }
        }

        launchWhenAtLeastLifecycleStateStarted(this) {
            // Intent states are collected only while the activity is at least started and are
            // handled by a collector bound to this activity.
            viewModel.mainRentScreenIntentsUiState.collect(MainRentScreenIntentsCollector(this@BookingActivity))
        }

        supportContactsViewModel.progressDialogText.observe(this) {
            // Null or blank text hides the progress dialog; any other text shows it.
            val text = it?.getText(this)

            if (!text.isNullOrBlank()) {
                showProgressDialog(text)
            } else {
                hideProgressDialog()
            }
        }

        supportContactsViewModel.openSupportBottomDialogEvent.observe(this) {
            if (it != null) {
                navigationController.openSupportBottomDialog(contacts = it)
                // The event is cleared right after the dialog opens, so a later re-observe does
                // not open it again.
                supportContactsViewModel.clearOpenSupportBottomDialogEvent()
            }
        }

        supportContactsViewModel.supportContactsLoadingErrors.observe(this) {
            if (it != null) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    this,
                    null,
                    {
                        supportContactsViewModel.retryLoadSupportContactsInfo()
                    },
                )
                // After the snackbar is shown, the error is cleared and the selected object id is
                // reset to null.
                supportContactsViewModel.clearSupportContactsLoadingErrors()
                supportContactsViewModel.setupSelectedObjectId(null)
            }
        }

        // here menu listening

        launchWhenAtLeastLifecycleStateStarted(this) {
            // Each emission rebuilds the whole drawer list from the current flags. isBookingActive
            // is fixed to true because this activity is the booking flow.
            menuViewModel.menuUiState.collect {
                // Builds the drawer menu for the booking flow.
                menuDrawerAdapter.updateData(
                    initDrawerMenu(
                        navigationController = navigationController,
                        isPaymentsWalletEnabled = it.isPaymentsWalletEnabled,
                        isSubscriptionsEnabled = it.isSubscriptionEnabled,
                        isSubscriptionsActive = it.isSubscriptionActive,
                        isBookingActive = true,
                    ),
                )
            }
        }

        launchWhenAtLeastLifecycleStateStarted(this) {
            // The switcher state is rendered by a collector bound to this activity while it is
            // started.
            menuViewModel.menuBoshSwitcherUiState.collect(MenuBoshSwitcherCollector(this@BookingActivity))
        }

        menuViewModel.onAnotherFlowSwitchEvent.observe(this) {
            if (it != null) {
                menuViewModel.clearOnAnotherFlowSwitchEvent()
                // The activity for the other flow is started and this one finishes, so the booking
                // screen does not remain behind it in the back stack.
                startActivity(NavigationBetweenActivities.getIntentForFlowActivity(this, it))
                finish()
            }
        }
    }
}
