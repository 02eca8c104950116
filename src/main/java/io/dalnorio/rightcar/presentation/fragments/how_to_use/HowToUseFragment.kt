package io.dalnorio.rightcar.presentation.fragments.how_to_use

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentHowToUseBinding

/**
 * The onboarding page: how the service works. Its button leaves the screen the way Back does, so
 * on the first open it leads to login.
 */
class HowToUseFragment : Fragment() {

    companion object {
        fun newInstance() = HowToUseFragment()
    }

    private lateinit var binding: FragmentHowToUseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHowToUseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.how_to_use_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { requireActivity().onBackPressed() }
        binding.skipButton.setOnClickListener { requireActivity().onBackPressed() }
    }
}
