/*
 * Shows an expanded notice about an object that could not be reserved. It takes no arguments and
 * has no listener, so nothing is reported back to the caller.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.not_found_for_reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.dalnorio.rightcar.databinding.BottomSheetFragmentErrorObjectNotFoundBinding
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

/**
 * Sheet telling that the object to reserve was not found; its only action closes it.
 */
class NotFoundObjectErrorBottomFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentErrorObjectNotFoundBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentErrorObjectNotFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root, true)
        // The one button only dismisses. The caller gets no callback, and an instance from
        // newInstance needs no setup before it is shown.
        binding.bottomDialogAction.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = NotFoundObjectErrorBottomFragment()
    }
}
