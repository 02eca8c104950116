/*
 * Shows an office's title, address, phone, description and opening hours in a bottom sheet, built
 * from a GeofenceItem passed through the fragment arguments. The item is read in onCreate,
 * rendered in onViewCreated, and read again by openMaps at tap time; onDismiss clears it. The host
 * context must implement OnFragmentInteractionListener, or onAttach throws. The address row and
 * the primary button open a maps intent at the item's shape centre, and the secondary button
 * dismisses the sheet.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.hospital_office_info

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dagger.android.support.AndroidSupportInjection
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentOfficeInfoBinding
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.geofence.Hours
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.ContactsUtils
import io.dalnorio.rightcar.utils.adapters.OfficeInfoAdapter

class OfficeInfoBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Null when the argument is missing or of another type, and again after the dialog is
     * dismissed.
     */
    private var mGeofenceItem: GeofenceItem? = null
    private lateinit var binding: BottomSheetFragmentOfficeInfoBinding

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Attaching to a context that lacks the interface fails immediately rather than later.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        mGeofenceItem = null
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same version split as in newInstance's counterpart: a typed read on API 33+ and a safe
        // cast below it.
        mGeofenceItem = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_GEOFENCE_ITEM, GeofenceItem::class.java)
            else it.getParcelable<Parcelable>(EXTRA_GEOFENCE_ITEM) as? GeofenceItem
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BottomSheetFragmentOfficeInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)
        initView(mGeofenceItem)
    }

    private fun initView(geofenceItem: GeofenceItem?) {
        // With no item, the layout stays as inflated and neither button gets a listener.
        if (geofenceItem == null) return

        initList(geofenceItem.getHours())

        binding.layout_2.officeTitle.text = geofenceItem.getGeofenceTitle() ?: ""

        val office_address = geofenceItem.getAddress()
        // An empty or null address leaves the view's inflated text and adds no click handler. The
        // phone row below follows the same rule.
        if (!office_address.isNullOrEmpty()) {
            binding.layout_2.officeAddress.text = office_address
            binding.layout_2.officeAddress.setOnClickListener { openMaps() }
        }

        val office_phone = geofenceItem.getPhone()
        if (!office_phone.isNullOrEmpty()) {
            binding.layout_2.officePhone.text = office_phone
            binding.layout_2.officePhone.setOnClickListener {
                // Dials the phone value captured when the view was built, not the one currently on
                // screen.
                ContactsUtils.openPhoneApp(
                    binding.layout_2.officePhone.context,
                    office_phone
                )
            }
        }

        val office_description = geofenceItem.getContent()
        // An empty description hides the view. Otherwise only the text is set and visibility is
        // left unchanged.
        if (office_description.isNullOrEmpty()) {
            binding.layout_2.officeContent.changeVisibility(false)
        } else{
            binding.layout_2.officeContent.text = office_description
        }


        binding.layout_2.primaryButton.setOnClickListener { openMaps() }
        binding.layout_2.secondaryButton.setOnClickListener { closeDialog() }
    }

    private fun closeDialog() {
        dismiss()
    }

    private fun initList(data: List<Hours>?) {
        // Each call creates a new adapter. Null hours are shown as an empty list.
        myAdapter = OfficeInfoAdapter()
        binding.layout_2.recyclerView.adapter = myAdapter
        myAdapter?.updateData(data ?: emptyList())
    }

    private var myAdapter: OfficeInfoAdapter? = null

    private fun openMaps() {
        val shapeCenterPoint: LatLngNew? = mGeofenceItem?.getShapeCenterPoint()
        // A null centre point, or an item already cleared by onDismiss, shows a toast instead.
        // With a point but no activity, nothing happens.
        when {
            shapeCenterPoint != null -> activity?.let {
                it.openMapsIntent(latitude = shapeCenterPoint.latitude, longitude = shapeCenterPoint.longitude)
            }
            else -> Toast.makeText(binding.root.context, resources.getString(R.string.coordinates_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Has no members; it is only checked as a type in onAttach.
     */
    interface OnFragmentInteractionListener

    companion object {
        private const val EXTRA_GEOFENCE_ITEM = "geofence_item"

        /**
         * The item is stored under EXTRA_GEOFENCE_ITEM, the key that onCreate reads.
         */
        fun newInstance(geofenceItem: GeofenceItem): OfficeInfoBottomDialogFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_GEOFENCE_ITEM, geofenceItem)

            val fragment = OfficeInfoBottomDialogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
