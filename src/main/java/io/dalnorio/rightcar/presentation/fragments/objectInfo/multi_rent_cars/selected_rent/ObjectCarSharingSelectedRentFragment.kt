/*
 * Shows the rental card for a car-sharing object that the user has reserved, taken or parked, and
 * turns its button presses into view-model calls and host navigation. Object data comes from the
 * activity-scoped MainRentViewModel through initObjectInfoData into the fragment's own
 * ObjectSelectedRentViewModel, whose objectInfo LiveData redraws every section through
 * updateSelectedObjectInfo. One-shot events such as open requests and request results are
 * observed, cleared on the view model and passed to the host through
 * OnFragmentInteractionListener. The binding lives only between onCreateView and onDestroyView,
 * and initViews runs before initViewModels so the adapters exist before any observer can use them.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.BottomSheetLayoutRentedCarBinding
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModel
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModelFactory
import io.dalnorio.rightcar.utils.adapters.CommandMiniAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MyOuterHorizontalSpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffDetailsAdapterForCard
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import javax.inject.Inject

/**
 * The injected factories must be filled before onViewCreated, because initViewModels reads them
 * directly and reading an unset lateinit property throws.
 */
class ObjectCarSharingSelectedRentFragment : BaseFragment() {

    /**
     * Creates the fragment-scoped ObjectSelectedRentViewModel that owns this screen's object data,
     * requests and one-shot events.
     */
    @Inject
    lateinit var mViewModelFactory: ObjectSelectedRentViewModelFactory

    @Inject
    lateinit var rentSummaryViewModelFactory: RentSummaryViewModelFactory

    /**
     * Used with the activity as the ViewModelStore, so this fragment shares one MainRentViewModel
     * with everything else in the same activity.
     */
    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory

    /**
     * Public and lateinit: it is assigned only in initViewModels, so reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ObjectSelectedRentViewModel

    private lateinit var mainRentViewModel: MainRentViewModel

    private lateinit var rentSummaryViewModel: RentSummaryViewModel

    /**
     * Created in initViews and refilled by showTariffInformation each time the tariff changes.
     */
    private lateinit var tariffDetailsAdapter: TariffDetailsAdapterForCard

    private lateinit var commandsAdapter: CommandMiniAdapter

    /**
     * Nullable backing field, so the view hierarchy can be released in onDestroyView while the
     * fragment instance stays alive.
     */
    private var _binding: BottomSheetLayoutRentedCarBinding? = null
    /**
     * Non-null accessor for the backing field; it throws NullPointerException if used outside the
     * onCreateView to onDestroyView window.
     */
    private val binding: BottomSheetLayoutRentedCarBinding get() = _binding!!
    /**
     * Every call goes through ?. so, until setInteractionListener is called, navigation requests
     * are dropped without error.
     */
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = BottomSheetLayoutRentedCarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and click listeners are set up first, so observers registered next can safely
        // call updateData on them.
        initViews()
        initViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops a fragment kept on the back stack from holding its destroyed
        // views.
        _binding = null
    }

    private fun initViewModels() {
        // Activity scope makes the rented object and the update timer shared state; a detached
        // fragment has no activity and throws here.
        mainRentViewModel =
            activity?.let {
                ViewModelProvider(it, mainRentViewModelFactory).get(MainRentViewModel::class.java)
            } ?: throw Exception("Invalid Activity")

        rentSummaryViewModel =
            activity?.let {
                // Activity scope lets the rent summary set here be read by another screen in the
                // same activity.
                ViewModelProvider(it, rentSummaryViewModelFactory).get(RentSummaryViewModel::class.java)
            } ?: throw Exception("Invalid Activity")

        viewModel = ViewModelProvider(this, mViewModelFactory).get(ObjectSelectedRentViewModel::class.java)
        // Each new object from the shared model is copied into this fragment's model, which then
        // emits objectInfo; rendering never reads the shared model's object directly.
        mainRentViewModel.rentedObjectInfo.observe(
            viewLifecycleOwner
        ) { objectInfo -> viewModel.initObjectInfoData(objectInfo) }

        //////////////
        //PROGRESS VIEW
        //////////////

        viewModel.progressDialogText.observe(
            viewLifecycleOwner
        ) {
            // The text is resolved with a context; null, empty or blank text hides the progress
            // dialog, and any other text shows it.
            val text = it?.getText(binding.root.context)
            if (text.isNullOrBlank()) listener?.hideProgressDialog() else listener?.showProgressDialog(text)
        }

        //////////////
        //CLICKS
        //////////////

        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) {
            it?.let {
                // The event is cleared before it is handled, so a value delivered again to a new
                // view lifecycle does not send the analytics event twice.
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        }

        viewModel.openTariffScreenIntent.observe(viewLifecycleOwner) {
            it?.let {
                // The tariff content string goes to the host first, then the event is cleared so
                // it does not open again when the view is recreated.
                listener?.openBottomSingleTariffInfo(it)
                viewModel.clearOpenTariffOldScreenIntent()
            }
        }

        viewModel.openTariffFullInfoNewScreenEvent.observe(viewLifecycleOwner) {
            it?.let { tariff ->
                listener?.openTariffFullBottomScreen(
                    tariff,
                    AnalyticsBundleData(
                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        sourceEvent = viewModel.objectInfo.value?.getSourceEventWithStatus(
                            isCarSharing = true
                        )
                    )
                )
                viewModel.clearOpenTariffFullInfoNewScreenEvent()
            }
        }

        viewModel.openProblemsScreenIntent.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.clearOpenProblemsScreenIntent()
                listener?.openSupportBottomFragment(it)
                // The support-screen analytics event always uses the fixed SOURCE_NAME, whichever
                // object state is shown.
                sendFragmentAnalyticEvent(
                    FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        sourceEvent = SOURCE_NAME
                    )
                )
            }
        }

        viewModel.openAnotherMapAppIntent.observe(viewLifecycleOwner) {
            it?.let {
                // Launches an external map at the object's coordinates; with no activity attached
                // nothing opens, but the event is still cleared.
                activity?.openMapsIntent(it.latitude, it.longitude)
                viewModel.clearOpenAnotherMapAppIntent()
            }
        }

        viewModel.openBottomSheetCommandScreenIntent.observe(viewLifecycleOwner) {
            it?.let {
                listener?.showBottomDialogWithObjectCommand(it)
                viewModel.clearOpenBottomSheetCommandScreenIntent()
            }
        }

        //////////////
        //RENT COMPLETE
        //////////////

        viewModel.rentStopResultFailure.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // The event is cleared on every non-null value, but only a failed result shows the
            // error snack bar; a successful value does nothing here.
            viewModel.clearRentStopResultFailure()
            if (!result.isSuccess) {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
            }
        }

        viewModel.showRentStopResultEvent.observe(viewLifecycleOwner) { rentSummaryView ->
            if (rentSummaryView == null) return@observe
            viewModel.clearShowRentStopResultEvent()
            // The summary goes to the shared RentSummaryViewModel for another screen to show, then
            // the shared polling restarts so the ended rental comes back through rentedObjectInfo.
            rentSummaryViewModel.setRentSummary(rentSummaryView)
            mainRentViewModel.startTimerForUpdates()
        }

        //////////////
        //RENT TIMER
        //////////////

        viewModel.objectRentalTimerLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.rentInfoLayout.apply {
                    // Exactly one timer view is visible: the reserved view for the reserved state,
                    // and the taken view for every other timer state.
                    if (it.isReservedState()) {
                        rentalStateTimerView.changeVisibility(true)
                        rentalStateTimerView.updateRentalStateTimerData(it)

                        rentalStateTimerTakenView.changeVisibility(false)
                    } else {
                        rentalStateTimerView.changeVisibility(false)

                        rentalStateTimerTakenView.changeVisibility(true)
                        rentalStateTimerTakenView.updateRentalStateTimerData(it)
                    }
                }
            }
        }

        //////////////
        //DEBTOR
        //////////////

        viewModel.rentalDebtorPayRequestResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // On success both the dialog's button and its dismissal restart shared polling, so the
            // paid debt disappears once fresh object data arrives.
            if (result.isSuccess)
                listener?.openRentalDebtorBottomDialogFragment(
                    onDialogDismissListener = {
                        mainRentViewModel.startTimerForUpdates()
                    },
                    onClickListener = {
                        mainRentViewModel.startTimerForUpdates()
                    },
                )
            else {
                // Failure branches run in order: reasons the helper supports show its snack bar;
                // otherwise a non-blank message reopens the debtor dialog with a retry-pay button;
                // otherwise the generic snack bar is shown.
                val errorMessage = result.failure?.getErrorMessageText()
                if (BottomDialogsHelper.isReasonsContainsSupportedItems(result.failure?.reasons))
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
                else
                    if (!errorMessage.isNullOrBlank()) {
                        listener?.openRentalDebtorBottomDialogFragment(
                            messageError = errorMessage,
                            onClickListener = {
                                viewModel.payRentalDebtor()
                            },
                            onDialogDismissListener = null
                        )
                    } else BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
            }
            // Cleared after every branch, so the null check above stops the same result being
            // handled again.
            viewModel.clearRentalDebtorPayRequestResult()
        }

        //////////////
        //OBJECT INFO
        //////////////

        viewModel.rentStopValidateLiveData.observe(viewLifecycleOwner) {
            // Only failures are shown here, and the snack bar's action repeats the validation
            // request through sendRendStopValidateRequest.
            updateScreenAfterCheckRentStop(it)
        }

        viewModel.objectInfo.observe(viewLifecycleOwner) {
            // Null is passed through as well, and then most sections hide themselves.
            updateSelectedObjectInfo(it)
        }

        //////////////
        //RENT STOP
        //////////////

        viewModel.isNeedOpenRentStopPhotosFragment.observe(viewLifecycleOwner) {
            it?.let {
                // Cleared before navigating, so the rent-stop screen opens once per event with the
                // analytics data carried in the event.
                viewModel.clearIsNeedOpenRentStopPhotosFragment()
                listener?.moveToRentStopFragment(it)
            }
        }

        //////////////
        //RENT CHANGE STATE
        //////////////

        viewModel.objectStateChangeLiveData.observe(viewLifecycleOwner) {
            // A successful state change restarts shared polling, so the new state reaches this
            // screen through rentedObjectInfo rather than from this result.
            updateUiAfterChangeState(it)
        }

        //////////////
        //DOCUMENT
        //////////////

        viewModel.receiptRequestResultEvent.observe(viewLifecycleOwner) {
            // A successful result passes the acceptance statement to the shared model, and a
            // failure shows the error snack bar.
            updateUiAfterGetReceiptAcceptance(it)
        }
    }

    private fun initViews() {
        // 8 dp is converted to pixels for the spacing between rows of the tariff details list.
        val dp8 = 8.toDp(binding.root.context)
        val myHorizontalListSpaceItemDecoration =
            MySpaceItemDecoration(dp8, MySpaceItemDecoration.Orientation.VERTICAL)

        tariffDetailsAdapter = TariffDetailsAdapterForCard()
        binding.rentInfoLayout.objectTariffInfoCard.apply {
            tariffDetailsRV.adapter = tariffDetailsAdapter
            tariffDetailsRV.addItemDecoration(myHorizontalListSpaceItemDecoration)
            // The info icon only asks the view model to start the event; opening happens in the
            // openTariffScreenIntent observer.
            tariffInfoIcon.setOnClickListener {
                viewModel.startOpenTariffScreenIntent()
            }
        }

        binding.rentInfoLayout.additionalHelpersLayout.helperSupport.setOnClickListener {
            viewModel.startOpenProblemsScreenIntent()
        }

        // This helper is shown only in the taken and park states; showHelpersInformation controls
        // its visibility.
        binding.rentInfoLayout.additionalHelpersLayout.helperDocuments.setOnClickListener {
            viewModel.openAcceptanceStatement()
        }

        // Pay uses the same view-model call as the retry in the debtor failure dialog, and both
        // results arrive at rentalDebtorPayRequestResult.
        binding.rentInfoLayout.objectRentStateDebtorCard.debtorPayAction.setOnClickListener {
            viewModel.payRentalDebtor()
        }

        binding.rentInfoLayout.objectGetDirectionInfoCard.setOnClickListener {
            viewModel.startOpenAnotherMapAppIntent()
        }

        ///////////////////
        //COMMANDS
        //////////////////
        val spacing8 =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_8)
        val spacing16 =
            binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16)
        // Both spacings are dimension resources already in pixels, so they need no dp conversion.
        val myOuterHorizontalListSpaceItemDecoration =
            MyOuterHorizontalSpaceItemDecoration(spacing8, spacing16)

        // Only server commands open the command sheet; taps on any other RentCommand type are
        // ignored.
        commandsAdapter = CommandMiniAdapter { command ->
            if (command is RentCommand.ServerCommand)
                viewModel.startOpenBottomSheetCommandScreenIntent(command.command)
        }

        binding.rentInfoLayout.commandRV.apply {
            addItemDecoration(myOuterHorizontalListSpaceItemDecoration)
            adapter = commandsAdapter
            // The list does not take part in nested scrolling with its scrolling parent.
            isNestedScrollingEnabled = false
        }
    }

    private fun updateSelectedObjectInfo(objectInfo: ObjectInfo?) {
        // Sections are redrawn in a fixed order; initCost runs only for a non-null object, so the
        // cost label keeps its last text when the object becomes null.
        showObjectInformation(objectInfo)
        val tariffInfo = objectInfo?.tariffRentalInfo
        showCommandsInformation(commandList = objectInfo?.onlyServerCommands)
        showRentalDebtorInformation(objectInfo?.rental?.rentalDebtorInfo)
        // A null object counts as not reserved, so the hold text is hidden.
        val isObjectReservedNow = objectInfo != null && objectInfo.isReserved
        // The full hold value is read from the tariff data with the flag true and is shown only
        // while the object is reserved.
        showHoldInformation(isObjectReservedNow, tariffInfo?.tariffData?.getFullHoldValue(true))
        // A packet rental selects the packet tariff generator; a null rental or a null flag
        // selects the per-minute one.
        val isPacketRent = objectInfo != null && objectInfo.rental?.isPacketType == true
        showTariffInformation(tariffInfo, isPacketRent)
        showButtonsInformation(objectInfo)
        showHelpersInformation(objectInfo)
        showDirectionsRoute(objectInfo)
        if (objectInfo == null) return
        initCost(objectInfo.rental)
    }

    private fun showCommandsInformation(commandList: List<RentCommand.ServerCommand>?) {
        // A null list becomes empty so the adapter is cleared, and the list is hidden for a null
        // or empty list.
        commandsAdapter.updateData(commandList ?: emptyList())
        binding.rentInfoLayout.commandRV.changeVisibility(!commandList.isNullOrEmpty())
    }

    private fun showObjectInformation(objectInfo: ObjectInfo?) {
        binding.rentInfoLayout.apply {
            // A null object leaves the card showing whatever it showed last.
            objectInfo?.let {
                objectInfoSharingView.setObjectInfo(
                    with(ObjectCardViewData) { it.getObjectCardViewData() }
                )
            }
        }
    }

    private fun showRentalDebtorInformation(debtorInfo: AmountCurrencyData?) {
        // The debtor card is visible exactly when debt data exists, with currency and amount shown
        // in separate views.
        if (debtorInfo != null)
            binding.rentInfoLayout.objectRentStateDebtorCard.apply {
                root.changeVisibility(true)
                debtorUnits.changeText(debtorInfo.getCurrency())
                debtorValue.changeText(debtorInfo.getAmount())
            }
        else {
            binding.rentInfoLayout.objectRentStateDebtorCard.root.changeVisibility(false)
        }
    }

    private fun showHoldInformation(isObjectReservedNow: Boolean, holdInfo: String?) {
        binding.rentInfoLayout.reservedStateHoldDescription.apply {
            // Both conditions must hold: a reserved object with a hold value "X" shows the pattern
            // filled with "X", while a taken object or a blank value hides the text.
            if (isObjectReservedNow && !holdInfo.isNullOrBlank()) {
                changeText(
                    context.resources.getString(
                        R.string.object_info_rented_reserved_state_hold_description_text_pattern,
                        holdInfo
                    )
                )
                changeVisibility(true)
            } else changeVisibility(false)
        }
    }

    private fun showTariffInformation(tariffInfo: Tariff?, isPacketRent: Boolean) {
        // No tariff hides the card. Otherwise the label is always set, but the card is shown only
        // when the generated details list is not empty.
        if (tariffInfo == null) binding.rentInfoLayout.objectTariffInfoCard.root.changeVisibility(
            false
        )
        else {
            val tariffFullInfo = if (isPacketRent) {
                TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketCarSharing(
                    tariffInfo
                )
            } else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesCarSharing(
                tariffInfo
            )
            binding.rentInfoLayout.objectTariffInfoCard.tariffLabel.changeText(
                tariffFullInfo.getTariffNameWithPattern(binding.root.context)
            )

            binding.rentInfoLayout.objectTariffInfoCard.root.changeVisibility(
                tariffFullInfo.tariffDetails.isNotEmpty()
            )
            tariffDetailsAdapter.updateData(tariffFullInfo.tariffDetails)
        }
    }

    /**
     * Picks one of four layouts from the state flags, checked in order reserved, taken, park:
     * reserved shows cancel and go-rent, taken shows complete and maybe park, park shows complete
     * and maybe open, and anything else hides all six.
     */
    private fun showButtonsInformation(objectInfo: ObjectInfo?) {
        if (objectInfo != null && objectInfo.isReserved) {
            binding.rentInfoLayout.apply {
                reservedStateCancelReserveBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        // The dialog reads the current objectInfo when clicked, so its texts match
                        // the state at click time rather than at render time.
                        openRentCancelConfirmationDialog()
                    }
                }
                reservedStateGoRentBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        viewModel.reservedToRate()
                    }
                }

                rentedTakenStateGoParkBnt.changeVisibility(false)
                rentedTakenStateRentCompleteBnt.changeVisibility(false)

                rentedParkStateGoTakenBnt.changeVisibility(false)
                rentedParkStateRentCompleteBnt.changeVisibility(false)
            }
        } else if (objectInfo != null && objectInfo.isTaken) {
            binding.rentInfoLayout.apply {
                reservedStateCancelReserveBnt.changeVisibility(false)
                reservedStateGoRentBnt.changeVisibility(false)

                rentedParkStateGoTakenBnt.changeVisibility(false)
                rentedParkStateRentCompleteBnt.changeVisibility(false)

                rentedTakenStateRentCompleteBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        openRentCancelConfirmationDialog()
                    }
                }

                // Uses the first parking command in the list; the lambda below captures this
                // command and this objectInfo, and each redraw sets a new listener.
                val parkCommand =
                    objectInfo.commandList?.firstOrNull { it.isCommandParking() }
                if (parkCommand == null) rentedTakenStateGoParkBnt.changeVisibility(false)
                else {
                    // Changes the shared command object itself, so the lock-code description
                    // pattern travels with the command into the command dialog.
                    parkCommand.dialogTextDescriptionForLock =
                        resources.getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern)
                    rentedTakenStateGoParkBnt.apply {
                        changeVisibility(true)
                        setOnClickListener {
                            listener?.showBottomDialogWithObjectCommand(
                                CommandSharingData(
                                    command = parkCommand,
                                    objectId = objectInfo.id,
                                    lockCode = objectInfo.lockCode,
                                    analyticsBundleData = AnalyticsBundleData(
                                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                                        sourceEvent = objectInfo.getSourceEventWithStatus(isCarSharing = true)
                                    )
                                )
                            )
                        }
                    }
                }
            }
        } else if (objectInfo != null && objectInfo.isPark) {
            binding.rentInfoLayout.apply {
                reservedStateCancelReserveBnt.changeVisibility(false)
                reservedStateGoRentBnt.changeVisibility(false)

                rentedTakenStateGoParkBnt.changeVisibility(false)
                rentedTakenStateRentCompleteBnt.changeVisibility(false)

                rentedParkStateRentCompleteBnt.apply {
                    changeVisibility(true)
                    setOnClickListener {
                        openRentCancelConfirmationDialog()
                    }
                }

                // Same as the taken branch, but it looks for the first open command so a parked
                // car can be taken again.
                val openCommand =
                    objectInfo.commandList?.firstOrNull { it.isCommandOpen() }
                if (openCommand == null) rentedParkStateGoTakenBnt.changeVisibility(false)
                else {
                    openCommand.dialogTextDescriptionForLock =
                        resources.getString(R.string.object_info_rented_state_rental_mechanic_lock_code_text_pattern)
                    rentedParkStateGoTakenBnt.apply {
                        changeVisibility(true)
                        setOnClickListener {
                            listener?.showBottomDialogWithObjectCommand(
                                CommandSharingData(
                                    command = openCommand,
                                    objectId = objectInfo.id,
                                    lockCode = objectInfo.lockCode,
                                    analyticsBundleData = AnalyticsBundleData(
                                        chapter = FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                                        sourceEvent = objectInfo.getSourceEventWithStatus(isCarSharing = true)
                                    )
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Covers a null object and any state that is not reserved, taken or park; every state
            // button is hidden.
            binding.rentInfoLayout.apply {
                reservedStateCancelReserveBnt.changeVisibility(false)
                reservedStateGoRentBnt.changeVisibility(false)

                rentedTakenStateGoParkBnt.changeVisibility(false)
                rentedTakenStateRentCompleteBnt.changeVisibility(false)
                rentedParkStateGoTakenBnt.changeVisibility(false)
                rentedParkStateRentCompleteBnt.changeVisibility(false)
            }
        }
    }

    private fun showHelpersInformation(objectInfo: ObjectInfo?) {
        // For a null object the documents helper keeps its previous visibility.
        if (objectInfo != null)
            binding.rentInfoLayout.additionalHelpersLayout.helperDocuments.changeVisibility(
                objectInfo.isTaken || objectInfo.isPark
            )
    }

    private fun showDirectionsRoute(objectInfo: ObjectInfo?) {
        val objectAddress = objectInfo?.address
        if (objectInfo == null) binding.rentInfoLayout.objectGetDirectionInfoCard.changeVisibility(
            false
        )
        else {
            binding.rentInfoLayout.apply {
                // The route card needs a non-blank address; the coordinates used by its click come
                // from the view model, not from this text.
                if (objectAddress.isNullOrBlank()) {
                    objectGetDirectionInfoCard.changeVisibility(false)
                } else {
                    objectGetDirectionInfoCard.changeVisibility(true)
                    objectGetDirectionInfoAddress.text = objectAddress
                }
            }
        }
    }

    private fun initCost(rental: RentDetails?) {
        // A null rental or null cost fills the amount pattern with an empty string instead of
        // hiding the label.
        binding.rentInfoLayout.currentRentSumTV.changeText(
            binding.root.context.resources.getString(
                R.string.object_info_rented_state_rental_amount_label_pattern,
                rental?.fullAmountCost ?: ""
            )
        )
    }

    private fun updateScreenAfterCheckRentStop(result: NetworkResultNew<Message>?) {
        if (result == null) return
        if (!result.isSuccess) {
            // The null argument is passed through to the helper, and the lambda gives the snack
            // bar a retry that repeats the rent-stop validation.
            BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity, null,
                {
                    sendRendStopValidateRequest()
                })
        }
    }

    private fun sendRendStopValidateRequest() {
        viewModel.checkRentStopValidate()
    }

    private fun openRentCancelConfirmationDialog() {
        // With no current object no dialog is shown, because the texts depend on the reserved
        // state.
        val rentedObject = viewModel.objectInfo.value ?: return

        MaterialDialogsHelper.createAndShowAlertDialog(
            context = requireContext(),
            title = if (rentedObject.isReserved) {
                resources.getString(R.string.cancel_reserve_title_dialog)
            } else {
                resources.getString(R.string.finish_rent_title_dialog)
            },
            positiveAction = if (rentedObject.isReserved) {
                resources.getString(R.string.cancel_reserve_action_positive)
            } else {
                resources.getString(R.string.finish_rent_action_positive)
            },
            negativeAction = if (rentedObject.isReserved) {
                resources.getString(R.string.cancel_reserve_action_negative)
            } else {
                resources.getString(R.string.finish_rent_action_negative)
            },
            onPositive = {
                viewModel.sendCancelRentObjectRequest()
            },
        )
    }

    /**
     * RESULT UPDATES
     * */
    private fun updateUiAfterChangeState(result: NetworkResultNew<Message>?) {
        // The result is not cleared here, so the same value delivered to a recreated view is
        // handled again.
        result ?: return
        if (result.isSuccess) {
            mainRentViewModel.startTimerForUpdates()
        } else {
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                result,
                binding.root,
                activity
            )
        }
    }

    private fun updateUiAfterGetReceiptAcceptance(result: NetworkResultNew<AcceptanceStatement>?) {
        result ?: return

        if (result.isSuccess) {
            // Cleared in both branches before acting, so the statement or error is handled once
            // per request.
            viewModel.clearReceiptRequestResultEvent()
            mainRentViewModel.putAcceptanceStatementRentData(result.data)
        } else {
            viewModel.clearReceiptRequestResultEvent()
            BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
        }
    }

    /**
     * Must be called by the host; without it every listener call in this fragment is skipped.
     */
    fun setInteractionListener(listener: OnFragmentInteractionListener) {
        this.listener = listener
    }

    /**
     * Host callbacks for navigation and dialogs that this fragment cannot open itself.
     */
    interface OnFragmentInteractionListener {
        fun openBottomSingleTariffInfo(tariffContent: String)
        fun openTariffFullBottomScreen(
            tariffFullInfo: TariffFullInfo,
            analyticsBundleData: AnalyticsBundleData
        )
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        /**
         * messageError defaults to null, which the success path uses; the failure path passes the
         * server message and a retry click.
         */
        fun openRentalDebtorBottomDialogFragment(
            messageError: String? = null,
            onClickListener: View.OnClickListener?,
            onDialogDismissListener: View.OnClickListener?
        )
        fun moveToRentStopFragment(analyticsBundleData: AnalyticsBundleData)
        fun showBottomDialogWithObjectCommand(commandSharingData: CommandSharingData)
        /**
         * Receives the object id value carried by openProblemsScreenIntent.
         */
        fun openSupportBottomFragment(objectId: Long)
    }

    companion object {

        /**
         * Fixed analytics source sent with the support-screen event.
         */
        private const val SOURCE_NAME = "carsharing_rental_screen"

        /**
         * Takes no parameters, so the arguments bundle is created empty.
         */
        fun newInstance() =
            ObjectCarSharingSelectedRentFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
