/*
 * Shows a card whose label reads "add" or "update" depending on whether the user's comment is
 * blank. Tapping the card opens the edit bottom sheet, prefilled with the current comment.
 * Applying text in the sheet stores it, refreshes the label and passes it to the outside callback.
 * updateComment and updateUiState set the comment from outside without calling that callback.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewUserCommentCardBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState

class ViewUserCommentCard @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

	private var onCommentChangedCallback: ((String) -> Unit)? = null

	/**
	 * Kept so the next edit dialog opens with the latest comment.
	 */
	private var currentUserComment: String = ""

	private val binding = ViewUserCommentCardBinding
		.bind(LayoutInflater.from(context).inflate(R.layout.view_user_comment_card, this, true))

	init {
		binding.root.setOnClickListener {
			showEditingDialog()
		}
		// The comment starts empty, so the card first shows the "add" label.
		showCurrentCommentView(currentUserComment)
	}

	fun setOnCommentChangedListener(onTextChangedCallback: (String) -> Unit) {
		this@ViewUserCommentCard.onCommentChangedCallback = onTextChangedCallback
	}

	fun updateComment(commentUser: String) {
		showCurrentCommentView(commentUser)
	}

	/**
	 * Shows or hides the card by the state and shows its comment, like updateComment.
	 */
	fun updateUiState(state: CommentUiState) {
		changeVisibility(state.isVisible())
		updateComment(state.getUserText())
	}

	private fun showCurrentCommentView(commentUser: String) {
		currentUserComment = commentUser
		// A whitespace-only comment counts as blank and shows "add".
		val textRes = if (commentUser.isNotBlank()) {
			BUTTON_TEXT_UPDATE_RES
		} else {
			BUTTON_TEXT_ADD_RES
		}
		binding.commentActionText.changeText(this.resources.getString(textRes))
	}

	private fun showEditingDialog() {
		val previousValue = currentUserComment
		val dialog = ViewEditCommentBottomSheetDialog.getInstance(previousValue)

		// The card sets a direct listener, so the dialog does not deliver through the fragment
		// result here.
		dialog.setOnTextAppliedListener { newComment ->
			currentUserComment = newComment
			showCurrentCommentView(newComment)
			onCommentChangedCallback?.invoke(newComment)
		}

		(context as? AppCompatActivity)?.let { activity ->
			val fragmentManager = activity.supportFragmentManager
			// The tag check stops repeated taps from stacking dialogs. When context is not itself
			// an AppCompatActivity, no dialog is shown.
			if (fragmentManager.findFragmentByTag(EDIT_TEXT_DIALOG_TAG) == null) {
				dialog.show(fragmentManager, EDIT_TEXT_DIALOG_TAG)
			}
		}
	}

	companion object {
		@StringRes
		private val BUTTON_TEXT_ADD_RES = R.string.inspection_fragment_comment_add

		@StringRes
		private val BUTTON_TEXT_UPDATE_RES = R.string.inspection_fragment_comment_update

		private const val EDIT_TEXT_DIALOG_TAG = "EditCommentTextBottomSheet"
	}

}
