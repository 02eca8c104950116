/*
 * Shows a tariff builder screen where the user picks time and mileage variants from two horizontal
 * lists and then reserves an object, while TariffConstructorViewModel holds the pricing and
 * reservation logic. The host activity must implement OnFragmentInteractionListener and receives
 * progress-dialog requests, the return-to-map request and requests to open full tariff info
 * sheets. newInstance writes the arguments, and onViewCreated reads them to build the view model
 * before it wires the views. Observers that handle one-shot events call the view model's matching
 * clear method before acting on the value.
 */
package io.dalnorio.rightcar.presentation.fragments.tariffs.constructor

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentTariffConstructorBinding
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.setSpannableTextInQuotesWithLink
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.TariffConstructorVariantsMileageAdapter
import io.dalnorio.rightcar.utils.adapters.TariffConstructorVariantsTimeAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MyOuterHorizontalSpaceItemDecoration
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

class TariffConstructorFragment : BaseFragment() {


    /**
     * Inflated in onCreateView. Reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentTariffConstructorBinding
    /**
     * Assigned in initViewModels, which runs before initViews, so the click lambdas created in
     * initViews always find it set.
     */
    lateinit var viewModel: TariffConstructorViewModel


    /**
     * Takes the per-screen arguments in create and returns the factory that ViewModelProvider uses
     * to build TariffConstructorViewModel.
     */
    @Inject
    lateinit var viewModelInnerFactory: TariffConstructorViewModelFactory.Factory


    /**
     * Each list has its own layout manager, and the same instance is also passed to that list's
     * adapter constructor.
     */
    private lateinit var linearLayoutManagerTime: LinearLayoutManager
    private lateinit var linearLayoutManagerMileage: LinearLayoutManager


    /**
     * Both adapters report the variant the user selects back to the view model through their
     * lambdas.
     */
    private lateinit var adapterConstructorTime: TariffConstructorVariantsTimeAdapter
    private lateinit var adapterConstructorMileage: TariffConstructorVariantsMileageAdapter


    /**
     * Set in onAttach and cleared in onDetach. Every call uses ?., so a callback arriving while
     * detached is dropped.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Fails at attach time with a RuntimeException if the host does not implement the listener,
     * rather than failing later on the first callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    /**
     * Drops the reference so the fragment does not keep the activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTariffConstructorBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * The view model is created and observed first, then the views are wired. LiveData delivers
     * values only once the view lifecycle reaches STARTED, so the adapters exist before any list
     * observer calls updateData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to chapter "rental" when the arguments or the key are missing, so later
        // analytics code always gets a value.
        val analyticsBundleData = arguments?.getParcelableCompat(
            "analytic_bundle",
            AnalyticsBundleData::class.java
        ) ?: AnalyticsBundleData("rental")
        initViewModels(analyticsBundleData)
        initViews()
        sendOpenScreenAnalyticEvent(analyticsBundleData)
    }


    private fun initViews() {
        binding.toolbarMain.toolbarInner.apply {
            toolbarTitle.changeVisibility(true)


            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener {
                // Does nothing if the fragment is already detached, because activity is then null.
                activity?.onBackPressed()
            }


            toolbarInfoBtn.changeVisibility(true)
            toolbarInfoBtn.setOnClickListener {
                // The result comes back through the openTariffFullInfoNewScreenEvent observer, not
                // through a return value.
                viewModel.openFullTariffInfoForTariffConstructor()
            }
        }


        // A failed reservation comes back through objectReserveErrorResponseLiveData, whose snack
        // bar retries this same call.
        binding.reserveBtn.setOnClickListener {
            viewModel.reserveObject()
        }


        // The quoted part of the string becomes a link. The callback gets an isClicked flag, and
        // only true opens the minutes tariff info.
        binding.tariffConstructorSomeDescriptionText.apply {
            val description = resources.getString(
                R.string.tariff_constructor_screen_constructor_logic_description
            )
            text = description.setSpannableTextInQuotesWithLink { isClicked ->
                if (isClicked) {
                    viewModel.openFullTariffInfoForMinutesFromTariffConstructor()
                    //сбрасываем и восстанавливаем доступность view после нажатия
                    isEnabled = false
                    isEnabled = true
                }
            }
            // ClickableSpan links only receive taps when the TextView uses LinkMovementMethod.
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }


        linearLayoutManagerTime =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        linearLayoutManagerMileage =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // The time and mileage selections go to separate view model handlers.
        adapterConstructorTime =
            TariffConstructorVariantsTimeAdapter(linearLayoutManagerTime) { variantTime ->
                viewModel.handleChangesFromAdapterWithTimes(variantTime)
            }
        adapterConstructorMileage = TariffConstructorVariantsMileageAdapter(
            linearLayoutManagerMileage
        ) { variantMileage ->
            viewModel.handleChangesFromAdapterWithMileages(variantMileage)
        }
        // One decoration instance is added to both lists, so both get the same outer spacing.
        val itemDecorationHorizontalSimple =
            MyOuterHorizontalSpaceItemDecoration(8.toDp(binding.root.context), 8.toDp(binding.root.context))
        binding.constructorTimesRV.apply {
            adapter = adapterConstructorTime
            layoutManager = linearLayoutManagerTime
            addItemDecoration(itemDecorationHorizontalSimple)
            // Keeps the horizontal list out of nested scrolling with any scrolling parent.
            isNestedScrollingEnabled = false
        }
        binding.constructorMileageRV.apply {
            adapter = adapterConstructorMileage
            layoutManager = linearLayoutManagerMileage
            addItemDecoration(itemDecorationHorizontalSimple)
            isNestedScrollingEnabled = false
        }
    }


    private fun initViewModels(analyticsBundleData: AnalyticsBundleData) {


        // getLong returns 0 for an absent key, so this !! fails only when arguments itself is
        // null. A missing Tariffs value fails on the next two reads, so the fragment must come
        // from newInstance.
        val objectId = arguments?.getLong(EXTRA_OBJECT_ID)!!
        val tariffConstructorInfo =
            arguments?.getParcelableCompat(EXTRA_TARIFF_CONSTRUCTOR_INFO, Tariffs::class.java)!!
        val tariffMinutesInfo =
            arguments?.getParcelableCompat(EXTRA_TARIFF_MINUTES_INFO, Tariffs::class.java)!!
        // The insurance id and coordinates are optional and reach the factory as null when absent.
        val factory = viewModelInnerFactory.create(
            objectId = objectId,
            tariffConstructorInfo = tariffConstructorInfo,
            tariffMinutesInfo = tariffMinutesInfo,
            selectedInsuranceId = arguments?.getString(EXTRA_INSURANCE_ID),
            userLat = arguments?.getString(EXTRA_USER_LATITUDE),
            userLng = arguments?.getString(EXTRA_USER_LONGITUDE)
        )
        // Scoped to this fragment. If a view model already exists, for example after rotation, it
        // is reused and this factory is not used again.
        viewModel =
            ViewModelProvider(this, factory)[TariffConstructorViewModel::class.java]
        //обновляем в модели данные по аналитике ---
        viewModel.initAnalyticBundleData(analyticsBundleData)
        //для отображения единственного прогресс-диалога на активити
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            // A null wrapper or blank text hides the dialog. For example, a value of null gives
            // text null and calls hideProgressDialog.
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(text)
            } else {
                listener?.hideProgressDialog()
            }
        }
        //слушаем события об аналитике
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) {
            // The event is cleared on the view model before it is sent, so the same value is not
            // sent twice by this observer.
            it?.let { sendCustomEvent ->
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(sendCustomEvent)
            }
        }
        // Null or blank labels are ignored, so the previous title stays.
        viewModel.toolbarLabel.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrBlank()) binding.toolbarMain.toolbarInner.toolbarTitle.changeText(
                text
            )
        }
        viewModel.currentPacketAmountInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.tariffFullAmount.changeText(it.getAmountValueWithCurrency())
        }
        //стоимость 1-го километра при перерасходе в установленных рамках
        viewModel.currentOverrunVariantAmountInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.tariffOverrunDescription.changeText(
                binding.root.context.resources.getString(
                    R.string.tariff_constructor_screen_overrun_amount_pattern,
                    it.getAmountValueWithCurrency()
                )
            )
        }
        //лимит бесплатной брони
        viewModel.freeReserveLimitLongValue.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A limit of zero or below hides the line. Otherwise seconds become minutes, for
            // example 300 gives 5.
            if (it <= 0) {
                binding.tariffFreeReserveDescription.changeVisibility(false)
            } else {
                //полученное значение приходит в секундах -> переводим в минуты
                val value = it / 60
                binding.tariffFreeReserveDescription.changeText(
                    binding.tariffFreeReserveDescription.context.resources.getString(
                        R.string.tariff_constructor_screen_free_reserve_description_pattern,
                        value.toString()
                    )
                )
                binding.tariffFreeReserveDescription.changeVisibility(true)
            }
        }
        // A null or empty list hides the RecyclerView but leaves the adapter's previous data in
        // place.
        viewModel.tariffConstructorTimesList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.constructorTimesRV.changeVisibility(true)
                adapterConstructorTime.updateData(it)
            } else {
                binding.constructorTimesRV.changeVisibility(false)
            }
        }
        viewModel.tariffConstructorMileagesList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.constructorMileageRV.changeVisibility(true)
                adapterConstructorMileage.updateData(it)
            } else {
                binding.constructorMileageRV.changeVisibility(false)
            }
        }
        viewModel.calculationRequestErrorSingleEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Successful results are ignored here, and only failures show the error snack bar with
            // a retry action.
            if (!it.isSuccess) {
                viewModel.clearCalculationRequestErrorSingleEvent()
                //показываем и даем возможность попробовать поперекладывать ползунки ещё...
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    activity,
                    null,
                    {
                        //пробуем расчет сначала
                        viewModel.calculateFromServerAmountOfConstructorValues()
                    }
                )
            }
        }
        viewModel.objectReserveErrorResponseLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Same pattern as the calculation error. The retry action calls reserveObject again
            // with the view model's current state.
            if (!it.isSuccess) {
                viewModel.clearObjectReserveErrorResponseLiveData()
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it,
                    binding.root,
                    activity,
                    null,
                    {
                        //пробуем забронировать сначала
                        viewModel.reserveObject()
                    }
                )
            }
        }
        viewModel.backToMapWithUpdateObjectsEvent.observe(viewLifecycleOwner) {
            // Only true acts. Null and false are ignored.
            if (it == true) {
                viewModel.clearBackToMapWithUpdateObjectsEvent()
                //дополнительный момент - выходим на карту и обновляем объекты
                listener?.updateObjectsAfterCloseThisActivity()
            }
        }
        //слушаем для открытия экрана
        viewModel.openTariffFullInfoNewScreenEvent.observe(viewLifecycleOwner) {
            // Both info events call the same listener method and differ only in the source tag
            // passed in AnalyticsBundleData.
            it ?: return@observe
            viewModel.clearOpenTariffFullInfoNewScreenEvent()
            val bundleData =
                AnalyticsBundleData(analyticsBundleData.chapter, "tariff_constructor_full")
            listener?.openTariffFullBottomScreen(it, bundleData)
        }
        viewModel.openTariffMinutesInfoNewScreenEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            viewModel.clearOpenTariffMinutesInfoNewScreenEvent()
            val bundleData =
                AnalyticsBundleData(analyticsBundleData.chapter, "tariff_constructor_minutes")
            listener?.openTariffFullBottomScreen(it, bundleData)
        }
    }


    /**
     * The null guard does not trigger from onViewCreated, because that caller always passes the
     * value or the "rental" fallback.
     */
    private fun sendOpenScreenAnalyticEvent(analyticsBundleData: AnalyticsBundleData?) {
        analyticsBundleData ?: return
        sendFragmentAnalyticEvent(
            event = FlowSharingRentalAnalyticsEvent.generateOpenFeedbackScreenEvent(
                chapter = analyticsBundleData.chapter,
                sourceEvent = analyticsBundleData.sourceEventNotNull
            )
        )
    }


    //на Android 13+ используем типизированный getParcelable
    private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(
        key: String,
        clazz: Class<T>
    ): T? = if (BuildConfigUtils.isAtLeastT33()) {
        getParcelable(key, clazz)
    } else {
        // Before API 33, uses the untyped read with a safe cast, so a stored value of another type
        // yields null instead of throwing.
        getParcelable<Parcelable>(key) as? T
    }


    /**
     * Contract the host activity must fulfil. onAttach enforces it.
     */
    interface OnFragmentInteractionListener {
        /**
         * From this fragment it is called only with non-blank text. Null or blank text leads to
         * hideProgressDialog instead.
         */
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        /**
         * Called once per true backToMapWithUpdateObjectsEvent, after the event is cleared.
         */
        fun updateObjectsAfterCloseThisActivity()
        /**
         * The parameter type allows null, but the observers here return early on null, so they
         * always pass a value.
         */
        fun openTariffFullBottomScreen(
            tariffFullInfo: TariffFullInfo?,
            analyticsBundleData: AnalyticsBundleData
        )
    }


    /**
     * The keys are private and shared by newInstance and initViewModels. The analytics key is a
     * literal repeated in newInstance and onViewCreated.
     */
    companion object {
        private const val EXTRA_OBJECT_ID = "object_id"
        private const val EXTRA_TARIFF_CONSTRUCTOR_INFO = "constructor_info"
        private const val EXTRA_TARIFF_MINUTES_INFO = "minutes_info"
        private const val EXTRA_INSURANCE_ID = "insurance_id"
        private const val EXTRA_USER_LATITUDE = "user_lat"
        private const val EXTRA_USER_LONGITUDE = "user_lng"


        /**
         * The only way to supply the required arguments. Without them, initViewModels throws.
         */
        fun newInstance(
            objectId: Long,
            tariffConstructorInfo: Tariffs,
            tariffMinutesInfo: Tariffs,
            selectedInsuranceId: String?,
            userLatitude: String?,
            userLongitude: String?,
            analyticsBundleData: AnalyticsBundleData
        ) = TariffConstructorFragment().apply {
            // Null strings are stored as null and read back as null, which the view model factory
            // accepts.
            arguments = Bundle().apply {
                putLong(EXTRA_OBJECT_ID, objectId)
                putParcelable(EXTRA_TARIFF_CONSTRUCTOR_INFO, tariffConstructorInfo)
                putParcelable(EXTRA_TARIFF_MINUTES_INFO, tariffMinutesInfo)
                putString(EXTRA_INSURANCE_ID, selectedInsuranceId)
                putString(EXTRA_USER_LATITUDE, userLatitude)
                putString(EXTRA_USER_LONGITUDE, userLongitude)
                // This key must match the literal read in onViewCreated, or the "rental" fallback
                // is used.
                putParcelable("analytic_bundle", analyticsBundleData)
            }
        }
    }
}
