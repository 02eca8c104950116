/*
 * Shows a bottom-sheet panel for the list of rented or reserved kick-sharing objects: a header
 * list to switch between them and, for the selected object, its card, state timer, tariff, hold,
 * lock code, debt, helper buttons and state-specific action buttons. Data flows one way: the
 * fragment arguments and updateViewPagerData push the object list into ObjectsMultiRentViewModel,
 * whose LiveData and flows drive the views through the observers registered in initViewModel. User
 * actions call the view model, which answers with one-shot intent or result values. Most of those
 * observers pass the value to the host through OnFragmentInteractionListener and then call the
 * matching clear method. The host activity must implement that listener, and onViewCreated must
 * run initViews and initBottomSheet before initViewModel, because observers write into adapters
 * and views created there.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetLayoutRentedKickBinding
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.domain.models.inner.HelperButtonDataSealed
import io.dalnorio.rightcar.domain.models.inner.HelperButtonDocuments
import io.dalnorio.rightcar.domain.models.inner.HelperButtonInstructions
import io.dalnorio.rightcar.domain.models.inner.HelperButtonInsurance
import io.dalnorio.rightcar.domain.models.inner.HelperButtonSupport
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.domain.models.inner.multi_rent.MultiRentTitleItem
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.objects.my.CanAddRentalData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.delayOnLifecycle
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateResumed
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.CommandsPopupAdapter
import io.dalnorio.rightcar.utils.adapters.MultiRentHeadersAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffDetailsAdapterForCard
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.SnackBarUtils
import io.dalnorio.rightcar.utils.glide.GlideUtils
import javax.inject.Inject

class ObjectsMultiRentFragment : BaseFragment() {

    /**
     * Both argument keys are written by newInstance and read back by initViewModel, so a key
     * renamed in one place must be renamed in the other or the value silently reads as null.
     */
    companion object {
        const val EXTRA_OBJECTS = "personal_objects"
        const val EXTRA_CAN_ADD_MORE_DATA = "can_add_more_data"
        /**
         * Passed as the source screen name in the support-screen analytics event built in the
         * openProblemsScreenIntent observer.
         */
        private const val SOURCE_NAME = "kick_sharing_multi_rental_screen"

        /**
         * Puts both parcelables into a fresh Bundle and sets it as the arguments, so the data is
         * restored with the fragment when the system recreates it instead of depending on
         * constructor parameters.
         */
        fun newInstance(objects: ObjectsMyInfoData, canAddRentalData: CanAddRentalData): ObjectsMultiRentFragment {
            val args = Bundle()
            val fragment = ObjectsMultiRentFragment()
            args.putParcelable(EXTRA_OBJECTS, objects)
            args.putParcelable(EXTRA_CAN_ADD_MORE_DATA, canAddRentalData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Field-injected, so it must be filled before onViewCreated reaches initViewModel;
     * ViewModelProvider uses it only when no view model exists yet for this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ObjectsMultiRentViewModelFactory

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, including from a click listener or observer.
     */
    lateinit var binding: BottomSheetLayoutRentedKickBinding
    /**
     * Assigned in initViewModel, so updateViewPagerData and every click lambda depend on
     * onViewCreated having run first.
     */
    lateinit var viewModel: ObjectsMultiRentViewModel

    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?. so actions arriving
     * while the fragment is detached are dropped instead of crashing.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Created in initViews and refilled by showTariffInformation each time the selected object
     * changes.
     */
    private lateinit var tariffDetailsAdapter: TariffDetailsAdapterForCard

    /**
     * Receives the header items from listMultiRentTitles; a click on a header goes to
     * onTitlesAdapterItemClick.
     */
    private lateinit var titlesAdapter: MultiRentHeadersAdapter

    /**
     * Holds the one commands popup currently open, or null; showPopupMenu and onPopupItemClick
     * both go through dismissPopup so at most one exists.
     */
    private var commandsPopup: PopupWindow? = null
    /**
     * One adapter shared by every popup created in showPopupMenu; its item clicks go to
     * onPopupItemClick.
     */
    private lateinit var commandsPopupAdapter: CommandsPopupAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BottomSheetLayoutRentedKickBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters must exist before initViewModel registers observers, since LiveData
        // that already holds a value delivers it at once on observe.
        initViews()
        initBottomSheet()
        initViewModel()
    }

    /**
     * Lets the host push a fresh object list after creation. Needs viewModel initialised, so it
     * must not be called before onViewCreated; the add-more flag is recomputed from
     * canAddRentalData on every call.
     */
    fun updateViewPagerData(objects: List<ObjectInfo>, canAddRentalData: CanAddRentalData) {
        viewModel.updateObjectsList(objects, isCanAddMoreObjects = canAddRentalData.canAddMoreKickRentFlow())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException if the host context does not implement the listener,
        // instead of letting later ?. calls do nothing.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the detached fragment from calling into, and holding on to,
        // the old activity.
        listener = null
    }

    override fun onDestroyView() {
        // Dismisses the commands popup before the view is torn down so the popup window does not
        // outlive the anchor view it was shown on.
        dismissPopup()
        super.onDestroyView()
    }

    private fun initViews() {
        // The same spacing decoration is used between the tariff detail rows.
        val padding = 8.toDp(binding.root.context)
        val itemDecoration =
            MySpaceItemDecoration(padding, MySpaceItemDecoration.Orientation.VERTICAL)

        //tariff detail
        tariffDetailsAdapter = TariffDetailsAdapterForCard()
        binding.rentInfoLayout.objectTariffInfoCard.tariffDetailsRV.apply {
            adapter = tariffDetailsAdapter
            addItemDecoration(itemDecoration)
        }
        // These two helper listeners are set once here; showHelpersInformation later replaces them
        // with its own listeners whenever the compact helper layout shows the matching helper.
        binding.rentInfoLayout.objectTariffInfoCard.tariffInfoIcon.setOnClickListener {
            viewModel.startOpenTariffScreenIntent()
        }
        binding.rentInfoLayout.additionalHelpersLayout.helperSupport.setOnClickListener {
            viewModel.startOpenProblemsScreenIntent()
        }
        binding.rentInfoLayout.additionalHelpersLayout.helperInstructions.setOnClickListener {
            viewModel.startInstructionsScreenIntent()
        }

        // Header clicks are passed through to handleTitleAdapterOnClick; the fragment keeps no
        // selection state of its own.
        titlesAdapter = MultiRentHeadersAdapter(::onTitlesAdapterItemClick)
        binding.recyclerViewMultiRent.adapter = titlesAdapter

        commandsPopupAdapter = CommandsPopupAdapter(::onPopupItemClick)
        // The command list is read from the view model at click time, so the popup shows whatever
        // list the view model holds when the button is pressed.
        binding.rentInfoLayout.showMoreCommandsBtn.setOnClickListener {
            val commands = viewModel.additionalCommandsListForPopup
            showPopupMenu(commands, binding.rentInfoLayout.showMoreCommandsBtn)
        }

        //rent info buttons
        binding.rentInfoLayout.objectRentStateDebtorCard.debtorPayAction.setOnClickListener {
            // The same call is reused as the retry action of the debtor dialog opened on a failed
            // payment in the rentalDebtorPayRequestResult observer.
            viewModel.payRentalDebtor()
        }
    }

    private fun initBottomSheet() {
        // Tapping the rent sum or either timer view asks the host to expand the sheet; the three
        // views share the same behaviour.
        binding.rentInfoLayout.currentRentSumTV.setOnClickListener {
            listener?.setExpandedObjectMultiRentFragment()
        }
        binding.rentInfoLayout.rentalStateTimerView.setOnClickListener {
            listener?.setExpandedObjectMultiRentFragment()
        }
        binding.rentInfoLayout.rentalStateTimerTakenView.setOnClickListener {
            listener?.setExpandedObjectMultiRentFragment()
        }

    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same view model instance is returned after a view
        // recreation and its LiveData re-delivers current values to the new observers.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ObjectsMultiRentViewModel::class.java)

        // On API 33 and later the typed getParcelable overload is used; older versions use the
        // untyped call with a safe cast. In both paths a missing or wrongly typed value gives
        // null.
        val dataObjects = arguments?.let { args ->
            if (BuildConfigUtils.isAtLeastT33()) {
                args.getParcelable(EXTRA_OBJECTS, ObjectsMyInfoData::class.java)
            } else {
                args.getParcelable<Parcelable>(EXTRA_OBJECTS) as? ObjectsMyInfoData
            }
        }
        val canAddMoreData = arguments?.let { args ->
            if (BuildConfigUtils.isAtLeastT33()) {
                args.getParcelable(EXTRA_CAN_ADD_MORE_DATA, CanAddRentalData::class.java)
            } else {
                args.getParcelable<Parcelable>(EXTRA_CAN_ADD_MORE_DATA) as? CanAddRentalData
            }
        }
        // With no CanAddRentalData in the arguments, adding more objects is treated as not
        // allowed.
        val canAddMoreKickRentFlow = canAddMoreData?.canAddMoreKickRentFlow() ?: false

        // The resource flag is handed to the view model before the first list update, so the
        // setting is in place when that update runs.
        viewModel.setLocalSettings(
            requireContext().resources.getBoolean(R.bool.turn_on_the_crutch_of_the_acceptance_act_in_kicksharing)
        )

        // A null list is passed through when the arguments are missing; handling it is left to the
        // view model.
        viewModel.updateObjectsList(dataObjects?.objects, canAddMoreKickRentFlow)

        // observed only to keep the list active
        viewModel.objectsInRent.observe(viewLifecycleOwner) { }

        viewModel.listMultiRentTitles.observe(viewLifecycleOwner) {
            // A null value leaves the header adapter with its previous items.
            if (it == null) return@observe

            titlesAdapter.updateData(it)
        }

        // The first bought subscription decides whether the full tariff info shows subscription
        // prices.
        launchWhenAtLeastLifecycleStateResumed {
            viewModel.allSubscriptionsSetupFlow.collect {
                // A null setup list, an empty list, or a first setup with no bought subscriptions
                // all pass null.
                viewModel.updateSubscriptionInfo(it?.firstOrNull()?.subscriptionsBought?.firstOrNull())
            }
        }

        viewModel.rentedServerCommandsList.observe(viewLifecycleOwner) {
            // Example: three commands put the first one on the main button and show the "more"
            // button, since size 3 is above 1; a single command shows only the main button; null
            // or empty hides both.
            if (!it.isNullOrEmpty()) {
                val firstCommand = it.first()
                val mainCommand = binding.rentInfoLayout.rentedMainCommandBnt
                mainCommand.changeVisibility(true)
                val mainCommandItem = binding.rentInfoLayout.commandLayout
                mainCommandItem.additionalFunctionalItemName.text = firstCommand.title
                // A null image URL becomes an empty string, leaving the loader to fall back to the
                // command's default drawable.
                GlideUtils.loadInnerServerImageWithDefaultDrawable(
                    mainCommandItem.additionalFunctionalItemImage,
                    firstCommand.urlDrawable ?: "",
                    firstCommand.defaultDrawable
                )
                // The listener is replaced on every emission, so the main button always runs the
                // first command of the latest list.
                mainCommandItem.root.setOnClickListener {
                    viewModel.startOpenBottomSheetCommandScreenIntent(firstCommand.command)
                }
                binding.rentInfoLayout.showMoreCommandsBtn.changeVisibility(it.size > 1)
            } else {
                binding.rentInfoLayout.rentedMainCommandBnt.changeVisibility(false)
                binding.rentInfoLayout.showMoreCommandsBtn.changeVisibility(false)
            }
        }

        viewModel.selectedObject.observe(viewLifecycleOwner) {
            updateSelectedObject(it)
        }

        viewModel.objectRentalTimerLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Reserved and rated states show the same timer view with the same data; every other
            // state switches to the taken-state timer instead, and exactly one of the two views is
            // visible after each emission.
            if (it.isReservedState()) {
                binding.rentInfoLayout.rentalStateTimerView.changeVisibility(true)
                binding.rentInfoLayout.rentalStateTimerView.updateRentalStateTimerData(it)
                binding.rentInfoLayout.rentalStateTimerTakenView.changeVisibility(false)
            } else {
                if (it.isRatedState()) {
                    binding.rentInfoLayout.rentalStateTimerView.changeVisibility(true)
                    binding.rentInfoLayout.rentalStateTimerView.updateRentalStateTimerData(it)
                    binding.rentInfoLayout.rentalStateTimerTakenView.changeVisibility(false)
                } else {
                    binding.rentInfoLayout.rentalStateTimerView.changeVisibility(false)
                    binding.rentInfoLayout.rentalStateTimerTakenView.changeVisibility(true)
                    binding.rentInfoLayout.rentalStateTimerTakenView.updateRentalStateTimerData(it)
                }
            }

        }

        // Result of the direct light command sent from the reserved timer. Every branch clears it,
        // so the same result is not handled twice when the observer is attached again.
        viewModel.reservedLightCommandRequestSingleData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.isSuccess) {
                // Only a non-blank server message produces a snackbar; a successful result without
                // one is cleared silently.
                it.data?.message?.let { message ->
                    if (message.isNotBlank()) {
                        SnackBarUtils.showSnackBar(
                            binding.root,
                            message
                        )
                    }
                }
                viewModel.clearReservedLightCommandRequestSingleData()
            } else {
                // An invalidated token is cleared without showing any error dialog.
                if (it.isTokenInvalidate) {
                    viewModel.clearReservedLightCommandRequestSingleData()
                } else {
                    viewModel.clearReservedLightCommandRequestSingleData()
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity)
                }
            }
        }

        viewModel.rentStopResultFailure.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Cleared before the error is shown, so a later re-observation does not show it again.
            viewModel.clearRentStopResultFailure()

            // A value that reports success is consumed without any UI.
            if (!it.isSuccess)
                BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity)
        }

        viewModel.showRentStopResultEvent.observe(viewLifecycleOwner) { nullableEvent ->
            if (nullableEvent == null) return@observe

            viewModel.clearShowRentStopResultEvent()

            // Passes the rent summary to the host, which receives null from
            // afterRentStartLoadingEvent instead.
            listener?.updateRentStates(nullableEvent)
        }

        viewModel.rentStopValidateRequestResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Success needs no UI here; only a failure shows the error snackbar, and both branches
            // clear the stored result.
            if (it.isSuccess) viewModel.clearRentStopValidateRequestResult()
            else {
                viewModel.clearRentStopValidateRequestResult()
                BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity)
            }
        }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { error ->
            if (error == null) return@observe
            // The retry action runs applyRequestErrorCallback with the error's tag, so the view
            // model can repeat the request that failed.
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                error.failureAsNetworkResult,
                binding.root,
                requireActivity(),
                null,
                {
                    viewModel.applyRequestErrorCallback(error.requestTag)
                }
            )

            // Cleared by tag right after the snackbar is shown; the retry lambda keeps its own
            // reference to the error.
            viewModel.clearCurrentError(error.requestTag)
        }

        viewModel.rentalDebtorPayRequestResult.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it.isSuccess) {
                // After a successful payment, both tapping the dialog and dismissing it ask the
                // host to reload the objects list.
                listener?.openRentalDebtorBottomDialogFragment(
                    onClickListener = {
                        listener?.updateObjectsList()
                    },
                    onDialogDismissListener = {
                        listener?.updateObjectsList()
                    }
                )
            } else {
                val errorMessage = it.failure?.getErrorMessageText()
                // Failures whose reasons the dialog helper supports always go to the standard
                // error snackbar, even when a message text exists.
                if (BottomDialogsHelper.isReasonsContainsSupportedItems(it.failure?.reasons))
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity)
                else {
                    // Other failures with readable text open the debtor dialog with that text and
                    // a retry that pays again; without text the generic error snackbar is used.
                    if (!errorMessage.isNullOrBlank()) {
                        listener?.openRentalDebtorBottomDialogFragment(
                            messageError = errorMessage,
                            onClickListener = {
                                viewModel.payRentalDebtor()
                            },
                            onDialogDismissListener = null
                        )
                    } else {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity)
                    }
                }

            }

            // Cleared after every outcome, success or failure, so each payment result is handled
            // exactly once.
            viewModel.clearRentalDebtorPayRequestResult()
        }

        viewModel.afterRentStartLoadingEvent.observe(viewLifecycleOwner) {
            // Only an explicit true triggers the refresh; false and null are ignored.
            if (it == true) {
                viewModel.clearAfterRentStartLoadingEvent()
                listener?.updateRentStates(null)
            }
        }
        viewModel.showRentStartActivityEvent.observe(viewLifecycleOwner) { nullableEvent ->
            if (nullableEvent != null) {
                // Here and in the next observer the event is cleared before the host is called,
                // while most later observers call the host first and clear afterwards.
                viewModel.clearShowRentStartActivityEvent()
                listener?.openRentStartActivity(nullableEvent)

            }
        }
        viewModel.openAcceptanceStatementForReadEvent.observe(viewLifecycleOwner) { nullableEvent ->
            if (nullableEvent != null) {
                viewModel.clearOpenAcceptanceStatementForReadEvent()
                listener?.showAcceptanceStatementScreen(nullableEvent)
            }
        }

        viewModel.openRentStopScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                // Host first, then clear; this order is followed by the rent-stop, add-more,
                // insurance, tariff, instructions and command observers below.
                listener?.openRentStopActivity(it)
                viewModel.clearOpenRentStopScreenIntent()
            }
        }
        viewModel.openPreRentStopScreenDialogIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.openPreRentFinishBottomDialog(it)
                viewModel.clearOpenPreRentStopScreenIntent()
            }
        }
        viewModel.addMoreItemIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.addMoreObjectToRent()
                viewModel.clearAddMoreItemIntent()
            }
        }
        viewModel.openInsuranceScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.showInsuranceRentalCurrentFragment(it)
                viewModel.clearOpenInsuranceScreenIntent()
            }
        }
        viewModel.openTariffScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.openBottomSingleTariffInfo(it)
                // The old single tariff screen takes the tariff content string the view model
                // produced.
                viewModel.clearOpenTariffOldScreenIntent()

            }
        }
        viewModel.openTariffFullInfoNewScreenEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.clearOpenTariffFullInfoNewScreenEvent()
                // The analytics source event comes from the first object in objectsInRent marked
                // selected, computed when the event arrives rather than when it was raised.
                listener?.let { listener ->
                    listener.openTariffFullBottomScreen(
                        it, analyticsBundleData = AnalyticsBundleData(
                            chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                            sourceEvent = viewModel.objectsInRent.value?.first { it.selected }
                                ?.getSourceEventWithStatus(isKickSharing = true)
                        )
                    )
                }
            }
        }
        viewModel.openProblemsScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.clearOpenProblemsScreenIntent()
                listener?.openSupportBottomFragment(it)
                // The support screen opening is also reported as an analytics event built from the
                // kick-sharing chapter name and SOURCE_NAME.
                val eventName =
                    FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                        FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                        SOURCE_NAME
                    )
                sendFragmentAnalyticEvent(eventName)

            }
        }
        viewModel.openInstructionsScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                // Opened from this screen, instructions always hide the rent-finish part, and the
                // source event is built from the object the intent carries.
                listener?.openInstructionsScreen(
                    it,
                    isRentFinishShow = false,
                    sourceEvent = it.getSourceEventWithStatus(isKickSharing = true)
                )
                viewModel.clearInstructionsScreenIntent()
            }
        }
        viewModel.openBottomCommandScreenIntent.observe(viewLifecycleOwner) {
            if (it != null) {
                listener?.showBottomDialogWithObjectCommand(it)
                viewModel.clearOpenBottomSheetCommandScreenIntent()
            }
        }
        // The value pairs the object list with the selected object's id; the id is sent to the
        // host together with a mutable copy of the list.
        viewModel.showedMapObjectsList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A null or empty list sends nothing.
            val objects = it.first
            if (!objects.isNullOrEmpty()) {
                listener?.updateMapPersonalObjects(objects.toMutableList(), it.second)
            }
        }
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            // The text is resolved with the view's context; null or blank text hides the progress
            // dialog, so clearing the value also closes the dialog.
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(
                    text
                )
            } else {
                listener?.hideProgressDialog()
            }
        }
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                // Cleared before sending, so each custom analytics event is sent once.
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        }
    }

    private fun onTitlesAdapterItemClick(title: MultiRentTitleItem) {
        viewModel.handleTitleAdapterOnClick(title)
    }

    private fun onPopupItemClick(command: RentCommand.ServerCommand) {
        // The popup is closed before the command screen is requested, so it does not stay on top
        // of the next screen.
        dismissPopup()
        viewModel.startOpenBottomSheetCommandScreenIntent(command.command)
    }

    /**
     * Redraws every section for the selected object. With a null object all flags below read
     * false, so the hold, lock, debt and tariff cards hide, the action buttons hide and both
     * helper layouts hide; showObjectInformation and initCost do nothing, so the object card and
     * sum text keep their previous content.
     */
    private fun updateSelectedObject(objectInfo: ObjectInfo?) {
        showObjectInformation(objectInfo)
        showRentalDebtorInformation(objectInfo?.rental?.rentalDebtorInfo)
        // The hold line is shown only for a reserved object; the hold value string comes from the
        // tariff data of its rental info.
        showHoldInformation(
            isObjectReservedNow = objectInfo?.isReserved == true,
            holdInfo = objectInfo?.tariffRentalInfo?.tariffData?.getFullHoldValue(true)
        )
        // Taken and parked count alike here; any other state hides the lock code card.
        showMechanicLockNumberInformation(
            isObjectTakenOrParkingNow = objectInfo?.isTaken == true || objectInfo?.isPark == true,
            isMechanicLockType = objectInfo?.isLockTypeMechanic == true,
            lockCode = objectInfo?.lockCode
        )
        // The tariff card is hidden for rated objects; packet rentals use the packet layout of the
        // tariff text.
        showTariffInformation(
            isRated = objectInfo?.isRated == true,
            tariffInfo = objectInfo?.tariffRentalInfo,
            isPacketRent = objectInfo?.rental?.isPacketType == true
        )

        showButtonsInformation(objectInfo)

        // Instructions and insurance are always requested; documents follow the same resource flag
        // that initViewModel passes to setLocalSettings.
        showHelpersInformation(objectInfo?.getHelpers(
            isInstructionsVisible = true,
            isInsuranceVisible = true,
            isDocumentsVisible = resources.getBoolean(R.bool.turn_on_the_crutch_of_the_acceptance_act_in_kicksharing)
        )
        )

        // Runs only for a non-null object, although a null rental inside it is still formatted, as
        // an empty amount.
        objectInfo?.let { initCost(it.rental) }
    }

    /**
     * Besides filling the object card, picks which timer the peek height is measured from and what
     * the timer's command tap does.
     */
    private fun showObjectInformation(objectInfo: ObjectInfo?) {
        objectInfo?.let {
            binding.rentInfoLayout.objectInfoSharingView.setObjectInfo(
                with(ObjectCardViewData) { it.getObjectCardViewData() }
            )
            // For a reserved object the first command marked as reserved-light becomes the timer's
            // tap action; without one the tap action is cleared and the method stops.
            if (it.isReserved) {
                calculateViews(true)
                val command = it.commandList?.firstOrNull {
                    it.isCommandReservedLight()
                }
                command ?: run {
                    binding.rentInfoLayout.rentalStateTimerView.setOnCommandClickListener(
                        null
                    )
                    return@let
                }

                //граб команды должен в данном случае отсылать сразу запрос на сервак, нам не нужно вызывать поп ап чтоб это сделать
                binding.rentInfoLayout.rentalStateTimerView.setOnCommandClickListener {
                    viewModel.sendCommandLightToServer()
                }

            } else if (it.isRated) {
                calculateViews(true)
                binding.rentInfoLayout.rentalStateTimerView.setOnCommandClickListener(
                    null
                )

            } else {
                // Taken or parked objects clear the tap action and measure from the taken-state
                // timer.
                binding.rentInfoLayout.rentalStateTimerView.setOnCommandClickListener(
                    null
                )
                calculateViews(false)
            }
        }
    }

    private fun showHoldInformation(isObjectReservedNow: Boolean, holdInfo: String?) {
        val holdInfoView = binding.rentInfoLayout.reservedStateHoldDescription
        when {
            // Example: a reserved object with hold "500" shows the formatted hold text; the same
            // object with a blank hold, or any object not reserved, hides the view.
            !isObjectReservedNow || holdInfo.isNullOrBlank() -> holdInfoView.changeVisibility(false)

            else -> {
                val text =
                    holdInfoView.context.resources.getString(
                        R.string.object_info_rented_reserved_state_hold_description_text_pattern,
                        holdInfo
                    )

                holdInfoView.changeText(text)
                holdInfoView.changeVisibility(true)

            }
        }
    }

    private fun showMechanicLockNumberInformation(
        isObjectTakenOrParkingNow: Boolean,
        isMechanicLockType: Boolean,
        lockCode: String?
    ) {
        when {
            // The code card appears only when all three hold: mechanic lock type, taken or parked
            // state, and a non-blank lock code; any one failing hides it.
            !isMechanicLockType || !isObjectTakenOrParkingNow -> {
                binding.rentInfoLayout.objectMechanicLockInfoCard.changeVisibility(false)
            }

            lockCode.isNullOrBlank() -> binding.rentInfoLayout.objectMechanicLockInfoCard.changeVisibility(
                false
            )

            else -> {
                binding.rentInfoLayout.objectMechanicLockInfoCard.changeVisibility(true)

                // The lock code is formatted into its resource pattern before it is shown.
                val text =
                    binding.rentInfoLayout.root.context.resources.getString(
                        R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern,
                        lockCode
                    )
                binding.rentInfoLayout.objectMechanicLockCodeText.changeText(text)
            }
        }
    }

    private fun showRentalDebtorInformation(rentalDebtorInfo: AmountCurrencyData?) {
        // A null debt hides the debtor card; otherwise the card shows the currency and amount
        // strings, and its pay button was wired in initViews.
        rentalDebtorInfo?.let {
            val rentDebtorLayout = binding.rentInfoLayout.objectRentStateDebtorCard
            rentDebtorLayout.root.changeVisibility(true)

            rentDebtorLayout.debtorUnits.changeText(it.getCurrency())
            rentDebtorLayout.debtorValue.changeText(it.getAmount())
        } ?: run {
            binding.rentInfoLayout.objectRentStateDebtorCard.root.changeVisibility(false)
        }
    }

    private fun showTariffInformation(
        isRated: Boolean = false,
        tariffInfo: Tariff?,
        isPacketRent: Boolean
    ) {
        when {
            // The rated check comes first, so a rated object hides the card even when it has a
            // tariff.
            isRated || tariffInfo == null -> binding.rentInfoLayout.objectTariffInfoCard.root.changeVisibility(
                false
            )
            else -> {
                // Packet rentals use the packet generator; all others use the per-minute one with
                // false as its second argument.
                val fullInfo = if (isPacketRent) {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(tariffInfo)
                } else {
                    TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(tariffInfo, false)
                }
                // The label is written even when the card ends up hidden below.
                val text = fullInfo.getTariffNameWithPattern(binding.root.context)
                binding.rentInfoLayout.objectTariffInfoCard.tariffLabel.changeText(text)

                // The card is visible only when the generated info has at least one detail row; an
                // empty list hides it and the adapter is given the empty list.
                binding.rentInfoLayout.objectTariffInfoCard.root.changeVisibility(
                    fullInfo.tariffDetails.isNotEmpty()
                )
                tariffDetailsAdapter.updateData(fullInfo.tariffDetails)
            }
        }
    }

    private fun initCost(rental: RentDetails?) {
        // A null rental formats an empty string into the amount pattern, so the label still shows
        // its fixed text around an empty amount.
        binding.rentInfoLayout.currentRentSumTV.changeText(
            binding.root.context.resources.getString(
                R.string.object_info_rented_state_rental_amount_label_pattern,
                rental?.fullAmountCost ?: ""
            )
        )
    }

    /**
     * Branches are checked in order reserved, rated, taken, parked, so an object with more than
     * one flag set gets the first matching layout. Each branch sets visibility for every button it
     * uses, because views keep their state from the previously selected object.
     */
    private fun showButtonsInformation(objectInfo: ObjectInfo?) {
        when {
            // The objectInfo.id reads inside these listeners rely on the smart cast from the ==
            // true check.
            objectInfo?.isReserved == true -> {
                binding.rentInfoLayout.objectRentStateObjectCard.changeVisibility(true)

                binding.rentInfoLayout.reservedStateCancelReserveBnt.changeVisibility(true)
                binding.rentInfoLayout.reservedStateCancelReserveBnt.setOnClickListener {
                    // Cancelling a reservation goes through a confirmation dialog first; only its
                    // positive action calls cancelReserve.
                    openRentCancelConfirmationDialog(objectInfo.id)
                }
                binding.rentInfoLayout.objectRentStateRatedBtnLayout.changeVisibility(false)
                binding.rentInfoLayout.reservedStateGoRentBnt.changeVisibility(true)
                binding.rentInfoLayout.reservedStateGoRentBnt.setOnClickListener {
                    viewModel.checkSettingsAndStartRentInstructions(objectInfo)
                }

                binding.rentInfoLayout.rentedTakenStateGoParkBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedTakenStateRentCompleteBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateGoTakenBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateRentCompleteBnt.changeVisibility(false)
            }

            // The rated state uses its own button layout and hides the shared object card, so the
            // reserved, taken and parked buttons inside it are left as they were.
            objectInfo?.isRated == true -> {
                binding.rentInfoLayout.objectRentStateObjectCard.changeVisibility(false)

                binding.rentInfoLayout.objectRentStateRatedBtnLayout.changeVisibility(true)
                binding.rentInfoLayout.ratedStateGoTakenBtn.setOnClickListener {
                    viewModel.handleRatedToTakenClick(objectInfo.id)
                }
                binding.rentInfoLayout.ratedStateRentCompleteBnt.setOnClickListener {
                    // Finishing from the rated, taken and parked states all go through
                    // checkRentStopValidate with the object id.
                    viewModel.checkRentStopValidate(objectInfo.id)
                }
            }

            objectInfo?.isTaken == true -> {
                binding.rentInfoLayout.objectRentStateObjectCard.changeVisibility(true)

                binding.rentInfoLayout.reservedStateCancelReserveBnt.changeVisibility(false)
                binding.rentInfoLayout.reservedStateGoRentBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateGoTakenBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateRentCompleteBnt.changeVisibility(false)
                binding.rentInfoLayout.objectRentStateRatedBtnLayout.changeVisibility(false)

                binding.rentInfoLayout.rentedTakenStateRentCompleteBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        viewModel.checkRentStopValidate(objectInfo.id)
                    }
                }

                // The park button appears only if the object has a parking command; the first
                // matching command is used.
                val command = objectInfo.commandList?.firstOrNull {
                    it.isCommandParking()
                }
                if (command == null)
                    binding.rentInfoLayout.rentedTakenStateGoParkBnt.changeVisibility(false)
                else {
                    // The unformatted lock-code pattern is written onto the command object taken
                    // from objectInfo's command list before it is passed to the host dialog.
                    command.dialogTextDescriptionForLock =
                        resources.getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern)
                    binding.rentInfoLayout.rentedTakenStateGoParkBnt.apply {
                        changeVisibility(true)
                        setOnClickListener {
                            // The host dialog receives the command together with the object id,
                            // its lock code and kick-sharing analytics data.
                            listener?.showBottomDialogWithObjectCommand(
                                CommandSharingData(
                                    command = command,
                                    objectId = objectInfo.id,
                                    lockCode = objectInfo.lockCode,
                                    analyticsBundleData = AnalyticsBundleData(
                                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                                        sourceEvent = objectInfo.getSourceEventWithStatus(isKickSharing = true)
                                    )
                                )
                            )
                        }
                    }
                }
            }

            objectInfo?.isPark == true -> {
                binding.rentInfoLayout.objectRentStateObjectCard.changeVisibility(true)

                binding.rentInfoLayout.reservedStateCancelReserveBnt.changeVisibility(false)
                binding.rentInfoLayout.reservedStateGoRentBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedTakenStateGoParkBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedTakenStateRentCompleteBnt.changeVisibility(false)
                binding.rentInfoLayout.objectRentStateRatedBtnLayout.changeVisibility(false)

                binding.rentInfoLayout.rentedParkStateRentCompleteBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        viewModel.checkRentStopValidate(objectInfo.id)
                    }
                }
                // In the parked state the "go taken" button is driven by the first open command,
                // mirroring the taken state's parking command.
                val command = objectInfo.commandList?.firstOrNull {
                    it.isCommandOpen()
                }
                if (command == null)
                    binding.rentInfoLayout.rentedParkStateGoTakenBnt.changeVisibility(false)
                else {
                    command.dialogTextDescriptionForLock =
                        resources.getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern)
                    binding.rentInfoLayout.rentedParkStateGoTakenBnt.apply {
                        changeVisibility(true)
                        setOnClickListener {
                            listener?.showBottomDialogWithObjectCommand(
                                CommandSharingData(
                                    command = command,
                                    objectId = objectInfo.id,
                                    lockCode = objectInfo.lockCode,
                                    analyticsBundleData = AnalyticsBundleData(
                                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                                        sourceEvent = objectInfo.getSourceEventWithStatus(isKickSharing = true)
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Every action button is hidden here; the shared object card's own visibility is
                // not changed.
                binding.rentInfoLayout.reservedStateCancelReserveBnt.changeVisibility(false)
                binding.rentInfoLayout.reservedStateGoRentBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedTakenStateGoParkBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedTakenStateRentCompleteBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateGoTakenBnt.changeVisibility(false)
                binding.rentInfoLayout.rentedParkStateRentCompleteBnt.changeVisibility(false)
                binding.rentInfoLayout.objectRentStateRatedBtnLayout.changeVisibility(false)
            }
        }
    }

    private fun showHelpersInformation(
        helpers: List<HelperButtonDataSealed>?
    ) {
        // Only instructions, support, documents and insurance helpers are kept; every other helper
        // type is dropped before counting.
        val filteredHelpers = helpers?.filter {
            it is HelperButtonInstructions
                    || it is HelperButtonSupport
                    || it is HelperButtonDocuments
                    || it is HelperButtonInsurance
        }
        // Null or an empty filtered list hides both helper layouts.
        if (filteredHelpers.isNullOrEmpty()) {
            binding.rentInfoLayout.additionalHelpersLayout.root.changeVisibility(false)
            binding.rentInfoLayout.additionalHelpersMaxLayout.root.changeVisibility(false)
        } else {
            val itemsCount = filteredHelpers.size
            when {
                // Example: instructions, support and insurance give 3 items, so the compact layout
                // shows with those three and documents hidden. Four items of any kind, including
                // two of the same type, switch to the max layout; only the first helper of each
                // type is used.
                itemsCount < 4 -> {
                    binding.rentInfoLayout.additionalHelpersMaxLayout.root.changeVisibility(false)
                    binding.rentInfoLayout.additionalHelpersLayout.root.changeVisibility(true)

                    val instructions =
                        filteredHelpers.filterIsInstance<HelperButtonInstructions>().firstOrNull()
                    // Each present helper shows its button and replaces that button's listener; an
                    // absent helper hides its button but leaves its old listener in place.
                    instructions?.let {
                        binding.rentInfoLayout.additionalHelpersLayout.helperInstructions.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersLayout.helperInstructions.setOnClickListener {
                            listener?.openInstructionsScreen(
                                instructions.objectInfo,
                                instructions.isRentFinishShow,
                                instructions.objectInfo.getSourceEventWithStatus(isKickSharing = true)
                            )
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersLayout.helperInstructions.changeVisibility(
                            false
                        )
                    }

                    val insurance =
                        filteredHelpers.filterIsInstance<HelperButtonInsurance>().firstOrNull()
                    insurance?.let {
                        binding.rentInfoLayout.additionalHelpersLayout.helperInsurance.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersLayout.helperInsurance.setOnClickListener {
                            listener?.showInsuranceRentalCurrentFragment(insurance.insuranceInfo)
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersLayout.helperInsurance.changeVisibility(
                            false
                        )
                    }

                    val support =
                        filteredHelpers.filterIsInstance<HelperButtonSupport>().firstOrNull()
                    support?.let {
                        binding.rentInfoLayout.additionalHelpersLayout.helperSupport.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersLayout.helperSupport.setOnClickListener {
                            listener?.openSupportBottomFragment(support.objectId)
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersLayout.helperSupport.changeVisibility(
                            false
                        )
                    }

                    val documents =
                        filteredHelpers.filterIsInstance<HelperButtonDocuments>().firstOrNull()
                    documents?.let {
                        binding.rentInfoLayout.additionalHelpersLayout.helperDocuments.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersLayout.helperDocuments.setOnClickListener {
                            // A statement already carried by the helper opens directly through the
                            // host; without one, or without a host, the view model is asked to
                            // open the statement by object id.
                            val statement = documents.acceptanceStatement
                            if (listener != null && statement != null)
                                listener?.showAcceptanceStatementScreen(statement)
                            else
                                viewModel.openAcceptanceStatement(documents.objectId)

                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersLayout.helperDocuments.changeVisibility(
                            false
                        )
                    }
                }

                // The max layout repeats the compact branch against its own views, so a change to
                // helper behaviour has to be made in both branches.
                itemsCount >= 4 -> {
                    binding.rentInfoLayout.additionalHelpersLayout.root.changeVisibility(false)
                    binding.rentInfoLayout.additionalHelpersMaxLayout.root.changeVisibility(true)

                    val instructions =
                        filteredHelpers.filterIsInstance<HelperButtonInstructions>().firstOrNull()
                    instructions?.let {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInstructions.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInstructions.setOnClickListener {
                            listener?.openInstructionsScreen(
                                instructions.objectInfo,
                                instructions.isRentFinishShow,
                                instructions.objectInfo.getSourceEventWithStatus(isKickSharing = true)
                            )
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInstructions.changeVisibility(
                            false
                        )
                    }

                    val insurance =
                        filteredHelpers.filterIsInstance<HelperButtonInsurance>().firstOrNull()
                    insurance?.let {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInsurance.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInsurance.setOnClickListener {
                            listener?.showInsuranceRentalCurrentFragment(insurance.insuranceInfo)
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperInsurance.changeVisibility(
                            false
                        )
                    }

                    val support =
                        filteredHelpers.filterIsInstance<HelperButtonSupport>().firstOrNull()
                    support?.let {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperSupport.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperSupport.setOnClickListener {
                            listener?.openSupportBottomFragment(support.objectId)
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperSupport.changeVisibility(
                            false
                        )
                    }

                    val documents =
                        filteredHelpers.filterIsInstance<HelperButtonDocuments>().firstOrNull()
                    documents?.let {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperDocuments.changeVisibility(
                            true
                        )
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperDocuments.setOnClickListener {
                            val statement = documents.acceptanceStatement
                            if (listener != null && statement != null)
                                listener?.showAcceptanceStatementScreen(statement)
                            else
                                viewModel.openAcceptanceStatement(documents.objectId)
                        }
                    } ?: run {
                        binding.rentInfoLayout.additionalHelpersMaxLayout.helperDocuments.changeVisibility(
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the cancel-reservation dialog from string resources; it can be dismissed without
     * action, and only the positive button cancels the reservation for objectId.
     */
    private fun openRentCancelConfirmationDialog(objectId: Long) {
        val context = requireContext()

        val title =
            resources.getString(R.string.cancel_reserve_title_dialog)
        val negativeAction =
            resources.getString(R.string.cancel_reserve_action_negative)
        val positiveAction =
            resources.getString(R.string.cancel_reserve_action_positive)

        MaterialDialogsHelper.createAndShowAlertDialog(
            context = context,
            title = title,
            negativeAction = negativeAction,
            positiveAction = positiveAction,
            cancelable = true,
            onPositive = {
                viewModel.cancelReserve(objectId)
            },
        )
    }

    /**
     * Any open popup is dismissed first, so repeated taps on the "more" button never stack
     * windows.
     */
    private fun showPopupMenu(rentalCommands: List<RentCommand.ServerCommand>?, anchor: View) {
        dismissPopup()

        commandsPopup =
            MaterialDialogsHelper.createCommandsPopupWindow(
                rentalCommands,
                requireActivity(),
                commandsPopupAdapter
            )
        // Outside-touchable and focusable let a tap outside the popup or the back key close it; it
        // is shown as a dropdown under the anchor button.
        commandsPopup?.apply {
            isOutsideTouchable = true
            isFocusable = true
            showAsDropDown(anchor)
        }
    }

    /**
     * Safe to call when nothing is open; the reference is dropped even if the window had already
     * been closed some other way.
     */
    private fun dismissPopup() {
        commandsPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            commandsPopup = null
        }
    }

    /**
     * Computes the sheet's peek height from the header list and the timer view matching the
     * current state.
     */
    private fun calculateViews(isReservedOrRated: Boolean) {
        val view = binding.root
        // The bottoms are read when the delayed block runs, 300 ms after the call, not at call
        // time; delayOnLifecycle is used so the block is tied to the view's lifecycle.
        view.delayOnLifecycle(300) {
            // Example: header list bottom 120 and reserved timer bottom 300 give 120 + 300 + 100 =
            // 520; for a taken object with taken timer bottom 280 the result is 120 + 280 = 400,
            // with no extra 100.
            val topSpace =
                binding.recyclerViewMultiRent.bottom +
                        (if (isReservedOrRated) binding.rentInfoLayout.rentalStateTimerView.bottom else binding.rentInfoLayout.rentalStateTimerTakenView.bottom) +
                        (if (isReservedOrRated) 100 else 0)
            listener?.updateBottomSheetPeekHeight(topSpace)
        }
    }

    /**
     * Host contract: every screen, dialog, map update and bottom-sheet change this fragment
     * triggers goes through these methods, since the fragment opens nothing on its own except the
     * cancel dialog and the commands popup.
     */
    interface OnFragmentInteractionListener {
        fun setExpandedObjectMultiRentFragment()
        /**
         * Receives the rent-stop summary from showRentStopResultEvent, or null after a rent start
         * finishes loading.
         */
        fun updateRentStates(data: RentSummaryView?)
        fun showAcceptanceStatementScreen(acceptanceStatement: AcceptanceStatement)
        fun openTariffFullBottomScreen(
            tariffFullInfo: TariffFullInfo,
            analyticsBundleData: AnalyticsBundleData
        )

        fun addMoreObjectToRent()
        fun openBottomSingleTariffInfo(tariffContent: String)
        fun openInstructionsScreen(
            objectInfo: ObjectInfo,
            isRentFinishShow: Boolean,
            sourceEvent: String
        )

        fun openRentStartActivity(objectInfo: ObjectInfo)
        /**
         * messageError defaults to null for the success case; on failure this fragment passes the
         * error text and a retry listener, with no dismiss listener.
         */
        fun openRentalDebtorBottomDialogFragment(
            messageError: String? = null,
            onClickListener: View.OnClickListener?,
            onDialogDismissListener: View.OnClickListener?
        )

        fun openSupportBottomFragment(objectId: Long)
        fun showInsuranceRentalCurrentFragment(insuranceInfo: InsuranceInfo)
        fun showBottomDialogWithObjectCommand(commandSharingData: CommandSharingData)
        fun openRentStopActivity(objectInfo: ObjectInfo)
        fun openPreRentFinishBottomDialog(objectInfo: ObjectInfo)
        /**
         * Called only with a non-empty list; selectedObjectId is the id paired with the list by
         * the view model.
         */
        fun updateMapPersonalObjects(mObjects: List<ObjectInfo>, selectedObjectId: Long)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        /**
         * Receives the pixel sum computed in calculateViews.
         */
        fun updateBottomSheetPeekHeight(peekHeight: Int)

        /**
         * Called from both callbacks of the debtor dialog after a successful payment.
         */
        fun updateObjectsList()
    }
}
