/*
 * Shows the free objects at one station, taken from the StationInnerCommonData in the arguments.
 * onAttach injects the factory and keeps the host as listener, throwing if the host does not
 * implement the interface. onViewCreated reads the station, builds a fragment-scoped
 * StationObjectsViewModel through the assisted factory, and initViews fills the name, the plural
 * count and the list. Clicks go back to the host through listener, which onDetach clears.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentStationObjectsBinding
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.stations.StationInnerCommonData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects.ClusterObjectsAdapter
import io.dalnorio.rightcar.utils.BuildConfigUtils
import javax.inject.Inject

/**
 * The objects standing at one station. A tap on an object hands it to the host with the station
 * id and closes the sheet; the info icon opens the station's full description. The host must
 * implement OnFragmentInteractionListener.
 */
class StationObjectsBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The assisted factory turns one station's data into a StationObjectsViewModelFactory, which
     * is then given to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelInnerFactory: StationObjectsViewModelFactory.Factory

    private lateinit var viewModel: StationObjectsViewModel

    private lateinit var binding: BottomSheetFragmentStationObjectsBinding

    /**
     * Set in onAttach and nulled in onDetach; the safe calls in the click listeners allow for the
     * null state.
     */
    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Only the attach context is checked, not a parent fragment, so only the activity can
        // serve as the listener.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops the detached sheet from keeping the activity.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentStationObjectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root)

        val stationInnerCommonData = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_STATION, StationInnerCommonData::class.java)
            else it.getParcelable<Parcelable>(EXTRA_STATION) as? StationInnerCommonData
        }
        // Without station data there is nothing to list, so the sheet closes before the view model
        // is built.
        if (stationInnerCommonData == null) {
            dismiss()
            return
        }
        // Scoped to this fragment. After recreation the provider returns the model already stored,
        // and the new factory goes unused.
        viewModel = ViewModelProvider(
            this, viewModelInnerFactory.create(stationInnerCommonData)
        )[StationObjectsViewModel::class.java]

        initViews()
    }

    private fun initViews() {
        binding.stationNumberLabel.changeText(viewModel.stationName)
        val objects = viewModel.stationObjects
        // getQuantityString picks the plural form from objects.size and also formats the same
        // number into the text; for example, 3 objects selects the locale's form for 3 and inserts
        // "3".
        binding.stationObjectsCountLabel.text =
            resources.getQuantityString(R.plurals.station_objects_plural, objects.size, objects.size)
        // A tap hands the object and the station id to the host, then closes. updateData fills the
        // adapter with the list that the view model mapped once.
        binding.clusterObjectsRv.adapter = ClusterObjectsAdapter { objectsFreeCoords: ObjectsFreeCoords ->
            listener?.showObjectFromStation(objectsFreeCoords, viewModel.stationId)
            dismiss()
        }.apply { updateData(objects) }

        binding.stationInfoIcon.setOnClickListener {
            // stationFullDescriptionData is a getter, so each tap builds a new description from
            // the station item and its photos.
            listener?.openItemFullInfoBottomDialog(viewModel.stationFullDescriptionData)
        }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    /**
     * Implemented by the host activity; both methods are called only from click listeners, after
     * onAttach.
     */
    interface OnFragmentInteractionListener {
        fun showObjectFromStation(objectsFreeCoords: ObjectsFreeCoords, stationId: Long)
        fun openItemFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed)
    }

    companion object {
        private const val EXTRA_STATION = "station_inner_common_data"

        /**
         * The station goes into the arguments, so it is still there after the fragment is
         * recreated.
         */
        fun newInstance(stationInnerCommonData: StationInnerCommonData) = StationObjectsBottomDialogFragment().apply {
            arguments = bundleOf(EXTRA_STATION to stationInnerCommonData)
        }
    }
}
