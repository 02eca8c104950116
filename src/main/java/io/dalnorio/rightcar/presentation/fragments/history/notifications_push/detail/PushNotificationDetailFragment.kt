/*
 * Shows one push notification of the history. The notification id from the arguments builds the
 * view model through the assisted factory, and the view model loads the notification itself.
 * Progress and errors go through the shared observer, and an invalid token is sent to the host's
 * logout. The loaded notification fills in the date, title and message. The host must implement
 * OnFragmentInteractionListener, which is checked at attach.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentHistoryPushNotificationDetailBinding
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.fragments.history.observeProgressAndErrors
import javax.inject.Inject

/**
 * One push notification of the history: its date, title and message.
 */
class PushNotificationDetailFragment : DaggerFragment() {

    companion object {
        /**
         * Private, so newInstance is the only way to pass the id that onViewCreated reads.
         */
        private const val EXTRA_PUSH_NOTIFICATION_ID = "push_notification_id"

        /**
         * onViewCreated reads the id with requireArguments, which throws if the fragment was built
         * without these arguments.
         */
        fun newInstance(pushNotificationId: Long) = PushNotificationDetailFragment().apply {
            arguments = bundleOf(EXTRA_PUSH_NOTIFICATION_ID to pushNotificationId)
        }
    }

    @Inject
    lateinit var viewModelInnerFactory: PushNotificationDetailViewModelFactory.Factory

    private lateinit var viewModel: PushNotificationDetailViewModel

    private lateinit var binding: FragmentHistoryPushNotificationDetailBinding

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryPushNotificationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }

        // getLong returns 0 when the key is missing from the arguments.
        val pushNotificationId = requireArguments().getLong(EXTRA_PUSH_NOTIFICATION_ID)
        // On recreation ViewModelProvider returns the view model it already holds, so the
        // notification is not loaded a second time.
        viewModel = ViewModelProvider(this, viewModelInnerFactory.create(pushNotificationId))
            .get(PushNotificationDetailViewModel::class.java)

        // Passing the logout lambda makes an invalid token end the session instead of showing a
        // retry snackbar.
        observeProgressAndErrors(
            viewModel,
            { listener?.showProgressDialog(it) },
            { listener?.hideProgressDialog() },
            { listener?.logout() }
        )

        // Each text view is set through showTextOrGoneView.
        viewModel.pushNotification.observe(viewLifecycleOwner) { pushNotification ->
            binding.dateLabel.showTextOrGoneView(pushNotification.dateAndTimeValue)
            binding.title.showTextOrGoneView(pushNotification.title)
            binding.description.showTextOrGoneView(pushNotification.message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails at attach.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()
    }
}
