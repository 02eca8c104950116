/*
 * Shows the FAQ list. The fragment gets FaqViewModel through the injected factory in
 * onViewCreated. It observes the view model's progress text, items and load errors with the view's
 * lifecycle, and hands the items to a private adapter that binds one question and answer per row.
 * When a load fails, the fragment either asks the host to log out, if the result marks the token
 * invalid, or shows an error snackbar whose action calls loadFaq again.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentFaqBinding
import io.dalnorio.rightcar.databinding.HelpItemLayoutBinding
import io.dalnorio.rightcar.domain.models.help.HelpItemData
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

/**
 * The FAQ: each question with its answer.
 */
class FaqFragment : DaggerFragment() {

    companion object {
        fun newInstance() = FaqFragment()
    }

    @Inject
    lateinit var mViewModelFactory: FaqViewModelFactory
    private lateinit var viewModel: FaqViewModel
    private lateinit var binding: FragmentFaqBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is soft: a host that does not implement the interface leaves listener null, and
        // a logout request is then dropped without an error.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment holds no reference to the old host.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.faq_title)
        binding.toolbarView.setBackVisible(true)
        // With no attached activity the safe call does nothing.
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        val faqAdapter = FaqAdapter()
        binding.rvHelp.adapter = faqAdapter
        // Observers are registered with viewLifecycleOwner, so they are removed when the view is
        // destroyed and are added again on the next onViewCreated.
        viewModel = ViewModelProvider(this, mViewModelFactory)[FaqViewModel::class.java]
        // Only null hides the toolbar progress; any non-null text, even an empty one, shows it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) { binding.toolbarView.setProgressVisible(it != null) }
        viewModel.faqItems.observe(viewLifecycleOwner) { faqAdapter.items = it }
        // Null values are skipped, and the event is cleared before it is handled, so one failure
        // leads to one logout or one snackbar.
        viewModel.loadErrorEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            viewModel.clearLoadErrorEvent()
            // Token invalid goes to the host; any other failure gets a snackbar whose retry runs
            // loadFaq again on the same view model.
            if (result.isTokenInvalidate) listener?.logout()
            else BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity, null, { viewModel.loadFaq() })
        }
    }

    /**
     * Questions and answers as plain rows.
     */
    private class FaqAdapter : RecyclerView.Adapter<FaqAdapter.Holder>() {
        var items: List<HelpItemData> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows, because no item diff is computed.
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(HelpItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Both fields of HelpItemData at the same position fill one row, the question as title
            // and the answer as description.
            holder.binding.helpItemTitle.text = items[position].question
            holder.binding.helpItemDescription.text = items[position].answer
        }

        override fun getItemCount() = items.size

        class Holder(val binding: HelpItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Implemented by the host, which logs out when the token is no longer valid.
     */
    interface OnFragmentInteractionListener {
        fun logout()
    }
}
