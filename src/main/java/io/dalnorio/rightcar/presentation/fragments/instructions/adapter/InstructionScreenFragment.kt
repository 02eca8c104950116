/*
 * Shows a list of rental instructions for one vehicle object, with a toolbar that changes to
 * match. newInstance stores an ObjectInstructionsData in the arguments bundle under EXTRA_DATA,
 * and onCreate reads it back into currentData. onViewCreated then calls showData, which sets the
 * toolbar title and back arrow and fills the RecyclerView through InstructionsAdapter with items
 * built by InstructionsUtils. The lateinit binding is assigned in onCreateView, so showData must
 * only run after the view has been inflated.
 */
package io.dalnorio.rightcar.presentation.fragments.instructions.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentInstructionsScreenBinding
import io.dalnorio.rightcar.domain.models.inner.instructions.ObjectInstructionsData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.InstructionsAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.InstructionsUtils

class InstructionScreenFragment : Fragment() {
    private lateinit var binding: FragmentInstructionsScreenBinding
    /**
     * Stays null when the arguments are missing or hold nothing under EXTRA_DATA; showData then
     * leaves the layout exactly as inflated.
     */
    private var currentData: ObjectInstructionsData? = null
    private lateinit var instructionsAdapter: InstructionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentData = arguments?.run {
            // Picks the class-typed getParcelable overload when the check passes and falls back to
            // the deprecated untyped call otherwise; both read the same EXTRA_DATA key.
            if (BuildConfigUtils.isAtLeastT33()) {
                getParcelable(EXTRA_DATA, ObjectInstructionsData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<ObjectInstructionsData>(EXTRA_DATA)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstructionsScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showData()
    }

    private fun showData() {
        currentData?.let {
            // The title depends on two flags, start or finish and booking active or not, so one of
            // four string resources is shown.
            val toolbarInner = binding.toolbar.toolbarInner
            //title
            if (it.isInstructionsForStartRent()) {
                // instructions for start rent
                val titleRes = if (it.isBookingActive()) R.string.rent_common_instructions_booking_start_title else R.string.rent_common_instructions_start_title
                toolbarInner.toolbarTitle.apply {
                    changeText(toolbarInner.root.context.resources.getString(titleRes))
                    changeVisibility(true)
                }

                toolbarInner.toolbarBackArrowLeft.apply {
                    changeVisibility(true)
                    // Back press goes to the host activity; if the fragment is detached, activity
                    // is null and the tap does nothing.
                    toolbarInner.toolbarBackArrowLeft.setOnClickListener {
                        activity?.onBackPressed()
                    }
                }

            } else if (it.isInstructionsForFinishRent()) {
                // instructions for stop rent
                val titleRes = if (it.isBookingActive()) R.string.rent_common_instructions_booking_stop_title else R.string.rent_common_instructions_stop_title

                toolbarInner.toolbarTitle.apply {
                    changeText(toolbarInner.root.context.resources.getString(titleRes))
                    changeVisibility(true)
                }

                toolbarInner.toolbarBackArrowLeft.apply {
                    changeVisibility(true)
                    toolbarInner.toolbarBackArrowLeft.setOnClickListener {
                        activity?.onBackPressed()
                    }
                }
            } else {
                // If the instructions are neither for start nor finish, the title and back arrow
                // are hidden, but the list below is still filled.
                toolbarInner.toolbarTitle.changeVisibility(false)
                toolbarInner.toolbarBackArrowLeft.changeVisibility(false)
            }

            //instructions
            val paddingStart = 16

            // Spacing between list items is 16 converted with toDp using the root context.
            val dividerItemDecoration =
                MySpaceItemDecoration(paddingStart.toDp(binding.root.context), MySpaceItemDecoration.Orientation.VERTICAL)

            binding.recyclerView.apply {
                // A fresh adapter and decoration are attached every time the view is created, so
                // each new view starts with one decoration.
                instructionsAdapter = InstructionsAdapter()
                adapter = instructionsAdapter
                addItemDecoration(dividerItemDecoration)

                // Booking instructions depend only on start versus finish. Sharing instructions
                // also use vehicle type, lock type and lock code. When neither start nor finish
                // applies, isRentStartInstructions is false, so the finish variant is generated.
                if (it.isBookingActive()) {
                    val data = InstructionsUtils.generateInstructionsForBooking(
                        context = binding.root.context,
                        isRentStartInstructions = it.isInstructionsForStartRent()
                    )
                    instructionsAdapter.updateData(data)
                } else {
                    it.getLockTypeEnumValue().let { lockTypeEnum ->
                        val data = InstructionsUtils.generateInstructionsForSharing(
                            context = binding.root.context,
                            vehicleType = it.getObjectVehicleType(),
                            lockTypeEnum = lockTypeEnum,
                            isRentStartInstructions = it.isInstructionsForStartRent(),
                            lockCode = it.lockCode
                        )
                        instructionsAdapter.updateData(data)
                    }
                }
            }
        }
    }

    companion object {
        const val EXTRA_DATA = "data"

        /**
         * Putting the data into arguments rather than a field lets the framework restore it when
         * it recreates the fragment, and onCreate reads it again.
         */
        fun newInstance(objectInstructionsData: ObjectInstructionsData) =
            InstructionScreenFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(EXTRA_DATA, objectInstructionsData)
                arguments = bundle
            }
    }
}
