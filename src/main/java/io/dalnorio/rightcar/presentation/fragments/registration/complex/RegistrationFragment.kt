/*
 * Builds the registration form at run time from the fields the view model publishes. Each named
 * photo field gets a camera button and each other named field gets a text input, all in one
 * container. photoFieldNames and photoButtons share positions; the camera returns that position,
 * so cameraLauncher can store the file path in photos under the field's name. The send button
 * passes the trimmed texts and the photo paths to sendDocuments. Errors show a snackbar with a
 * retry, and the done event asks the host to move on.
 */
package io.dalnorio.rightcar.presentation.fragments.registration.complex

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentRegistrationBinding
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityInputSettings
import javax.inject.Inject

/**
 * Fills the fields of a registration level (a text input per text field, a camera button per
 * photo field) and sends them; when done the host moves on.
 */
class RegistrationFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_PROFILE_REGISTRATION_INFO = "profile_registration_info"

        /**
         * The info may be null; the view model then loads the base level's saved setup instead.
         */
        fun newInstance(profileRegistrationInfo: ProfileRegistrationInfo? = null) = RegistrationFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_PROFILE_REGISTRATION_INFO, profileRegistrationInfo) }
        }
    }

    @Inject
    lateinit var viewModelFactory: RegistrationFragmentViewModelFactory
    private lateinit var viewModel: RegistrationFragmentViewModel
    private lateinit var binding: FragmentRegistrationBinding
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Maps field name to input, keeps the order in which inputs were added, and is rebuilt on
     * every fields update.
     */
    private val inputs = LinkedHashMap<String, AppCompatEditText>()
    private val photoFieldNames = ArrayList<String>()
    private val photoButtons = ArrayList<MaterialButton>()
    /**
     * Maps field name to absolute photo path. It is not cleared when the fields are rebuilt, so
     * photos already taken are still sent after a refresh.
     */
    private val photos = HashMap<String, String>()

    /**
     * The camera answers with the photo field's position and the file it wrote.
     */
    private val cameraLauncher = registerForActivityResult(CameraActivityContract()) { (position, pictureName) ->
        if (position !in photoFieldNames.indices || pictureName == null) return@registerForActivityResult
        // Results with an out-of-range position or no picture name have already returned above, so
        // the index here is valid.
        photos[photoFieldNames[position]] = CameraPermissionHelper.getOrCreateImageFile(requireContext(), pictureName).absolutePath
        // Relabels the button so the user can see which photo fields are already done.
        photoButtons[position].setText(R.string.registration_photo_taken)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.registration_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }

        // When BuildConfigUtils.isAtLeastT33 holds, the typed getParcelable overload is used;
        // otherwise the deprecated untyped one is used.
        val info = if (BuildConfigUtils.isAtLeastT33()) {
            requireArguments().getParcelable(EXTRA_PROFILE_REGISTRATION_INFO, ProfileRegistrationInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(EXTRA_PROFILE_REGISTRATION_INFO)
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[RegistrationFragmentViewModel::class.java]
        // Runs on every view creation, but the view model ignores it once fields are set, so a
        // recreated view keeps its form.
        viewModel.initRegistration(info)

        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            if (!title.isNullOrBlank()) binding.toolbarView.setTitleText(title)
        }
        viewModel.fieldsLiveData.observe(viewLifecycleOwner) { fields ->
            binding.allFields.removeAllViews()
            // Everything tied to the old fields is dropped first, so positions restart at zero and
            // match the new buttons.
            inputs.clear()
            photoFieldNames.clear()
            photoButtons.clear()
            // All photo buttons come before all text inputs, whatever order the fields arrive in;
            // fields without a name are skipped because results are keyed by name.
            fields.filter { it.isInputTypePhoto && !it.fieldName.isNullOrBlank() }.forEach { field ->
                val position = photoFieldNames.size
                val button = MaterialButton(requireContext()).apply {
                    text = field.label ?: field.hint
                    setOnClickListener {
                        cameraLauncher.launch(
                            CameraActivityInputSettings("${field.fieldName}.jpg", position, false, null, viewModel.photosMaxSize, null)
                        )
                    }
                }
                binding.allFields.addView(button)
                photoFieldNames.add(field.fieldName!!)
                photoButtons.add(button)
            }
            fields.filter { !it.isInputTypePhoto && !it.fieldName.isNullOrBlank() }.forEach { field ->
                val input = AppCompatEditText(requireContext()).apply {
                    hint = field.label ?: field.hint
                    // Text-area fields accept several lines; the others accept a single line.
                    inputType = if (field.isInputTypeTextArea)
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    else InputType.TYPE_CLASS_TEXT
                }
                binding.allFields.addView(input)
                inputs[field.fieldName!!] = input
            }
        }
        binding.registrationSendDocumentsButton.setOnClickListener {
            // Reads each input's text when the button is clicked, trimmed, keyed by field name.
            viewModel.sendDocuments(inputs.mapValues { it.value.text?.toString().orEmpty().trim() }, photos)
        }
        viewModel.progressDialogText.observe(viewLifecycleOwner) { binding.toolbarView.setProgressVisible(it != null) }
        viewModel.currentRequestError.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            // The snackbar's retry applies the callback registered for this request's tag.
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                data.failureAsNetworkResult, binding.root, activity, null,
                { viewModel.applyRequestErrorCallback(data.requestTag) }
            )
            // Cleared after showing, so the error appears once.
            viewModel.clearCurrentError(data.requestTag)
        }
        viewModel.registrationDoneEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                // Cleared before leaving, so the move to the main screen is requested once.
                viewModel.clearRegistrationDoneEvent()
                listener?.moveToMainActivity()
            }
        }
    }

    /**
     * Implemented by the host, which decides where the app goes after registration.
     */
    interface OnFragmentInteractionListener {
        fun moveToMainActivity()
    }
}
