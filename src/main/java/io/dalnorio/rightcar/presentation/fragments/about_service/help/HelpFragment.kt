/*
 * Shows a static help screen: a toolbar with a back button and one entry that asks the host to
 * open the FAQ. It has no view model and loads no data, and every action goes through the host or
 * the activity.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentHelpBinding

/**
 * The help screen: its entry leads to the FAQ.
 */
class HelpFragment : Fragment() {

    companion object {
        fun newInstance() = HelpFragment()
    }

    private lateinit var binding: FragmentHelpBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A soft cast: if the host does not implement the interface, taps on the help entry do
        // nothing.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host on detach keeps a tap that arrives late from reaching an old activity.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.help_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        // The fragment does not open the FAQ itself; the host decides how to show it.
        binding.helpItem.setOnClickListener { listener?.openFaqFragment() }
    }

    /**
     * Implemented by the host, which opens the FAQ or logs out.
     */
    interface OnFragmentInteractionListener {
        fun openFaqFragment()
        fun logout()
    }
}
