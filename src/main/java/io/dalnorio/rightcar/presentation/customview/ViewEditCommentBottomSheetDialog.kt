/*
 * Shows a bottom sheet where the user types or edits a comment, prefilled from the text passed to
 * getInstance, which stores it in the arguments read back in onCreate. After the view is inflated,
 * initViews wires the text field and buttons, then setupWindow resizes for the keyboard and
 * expands the sheet. The action button starts disabled and reacts to edits. A click delivers the
 * text to the listener set through setOnTextAppliedListener, or as a fragment result when none is
 * set, then dismisses.
 */
package io.dalnorio.rightcar.presentation.customview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentEditCommentBinding
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.hideKeyBoard
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment

class ViewEditCommentBottomSheetDialog : BaseBottomSheetDialogFragment() {

	private lateinit var binding: BottomSheetFragmentEditCommentBinding
	private var initialText: String? = null
	/**
	 * Held only in this instance, so a dialog recreated by the fragment manager has no listener
	 * and falls back to the fragment result.
	 */
	private var onTextApplied: ((String) -> Unit)? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			initialText = it.getString(EXTRA_INITIAL_TEXT)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetFragmentEditCommentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		setupWindow()
	}

	private fun setupWindow() {
		dialog?.window?.apply {
			this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		}
		setInitExpandedState(binding.root)
	}

	private fun initViews() {
		// A null or whitespace-only initial text, such as "  ", picks the "add" label; any other
		// text picks "update".
		val buttonTextRes = if (!initialText.isNullOrBlank()) {
			DIALOG_EDIT_TEXT_UPDATE_RES
		} else {
			DIALOG_EDIT_TEXT_ADD_RES
		}

		val initialValue = initialText
		binding.textAreaET.apply {
			// The prefill is set before the watcher is added, so it does not fire the watcher and
			// the button keeps the disabled state set below.
			changeText(initialValue)
			addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {
				}

				override fun onTextChanged(
					s: CharSequence?,
					start: Int,
					before: Int,
					count: Int
				) {
				}

				// The button is enabled only while the text differs from the initial text. With
				// initial "abc", typing "abcd" enables it and deleting back to "abc" disables it.
				// With a null initial text, any text, even empty, differs and enables it.
				override fun afterTextChanged(s: Editable?) {
					binding.bottomDialogAction.changeEnabledState(
						s != null && s.toString() != initialText
					)
				}
			})
		}

		binding.bottomDialogAction.apply {
			setText(buttonTextRes)

			setOnClickListener {
				val updatedComment = binding.textAreaET.text.toString()

				// Without a listener the comment is delivered as a fragment result
				if (onTextApplied == null) {
					// A receiver must use this request key and bundle key to read the comment.
					setFragmentResult(
						"request_user_comment_update",
						bundleOf("bundle_user_comment_update_text" to updatedComment)
					)
				} else {
					onTextApplied?.invoke(updatedComment)
				}

				dismiss()
			}

			// Disabled until the first edit, so an unchanged comment cannot be applied.
			changeEnabledState(false)
		}

		binding.bottomDialogClose.setOnClickListener { dismiss() }
	}

	fun setOnTextAppliedListener(listener: (String) -> Unit) {
		onTextApplied = listener
	}

	override fun onDestroy() {
		// Runs before super so the activity's keyboard is hidden while the dialog is torn down.
		activity?.hideKeyBoard()
		super.onDestroy()
	}

	companion object {
		private val DIALOG_EDIT_TEXT_ADD_RES = R.string.comment_input_dialog_action_add
		private val DIALOG_EDIT_TEXT_UPDATE_RES =
			R.string.comment_input_dialog_action_update

		private const val EXTRA_INITIAL_TEXT = "initial_text"

		/**
		 * With no argument, the stored null gives an empty field and the "add" label.
		 */
		fun getInstance(initialText: String? = null) = ViewEditCommentBottomSheetDialog().apply {
			arguments = Bundle().apply {
				putString(EXTRA_INITIAL_TEXT, initialText)
			}
		}
	}

}
