package io.dalnorio.rightcar.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.DialogDataFullscreenBinding
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.domain.models.region.Region
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.utils.adapters.CommandsPopupAdapter

/**
 * Material dialogs of the screens: alerts, the server notification, the date picker, the region selector,
 * the data-push dialogs and the popup of the rented object's commands.
 */
object MaterialDialogsHelper {

    /**
     * An alert with the buttons whose texts are given; each button closes it after its action.
     */
    fun createAndShowAlertDialog(
        context: Context,
        title: String? = null,
        content: String? = null,
        positiveAction: String? = null,
        negativeAction: String? = null,
        neutralAction: String? = null,
        cancelable: Boolean = true,
        onNegative: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onPositive: (() -> Unit)? = null
    ) {
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(cancelable)
            .setOnDismissListener { onDismiss?.invoke() }
        if (positiveAction != null) builder.setPositiveButton(positiveAction) { _, _ -> onPositive?.invoke() }
        if (negativeAction != null) builder.setNegativeButton(negativeAction) { _, _ -> onNegative?.invoke() }
        if (neutralAction != null) builder.setNeutralButton(neutralAction, null)
        builder.show()
    }

    /**
     * A server notification: the main button runs [dialogCallbackMain]; every close (after the main
     * button, the "not now" button when [showAdditionalButton], back, a touch outside) runs
     * [dialogCallbackDismiss].
     */
    fun createAndShowServerNotificationDialog(
        context: Context,
        message: String?,
        buttonText: String,
        showAdditionalButton: Boolean,
        dialogCallbackMain: () -> Unit,
        dialogCallbackDismiss: () -> Unit
    ) {
        val builder = MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> dialogCallbackMain() }
            .setOnDismissListener { dialogCallbackDismiss() }
        if (showAdditionalButton) {
            builder.setNegativeButton(R.string.server_notification_subscription_dialog_button_not_now_text, null)
        }
        builder.show()
    }

    /**
     * A date picker up to [maxDateMilliSeconds]; the chosen date goes to [onDateSelected] as dd.MM.yyyy.
     */
    fun createAndShowDatePickerDialog(
        title: String,
        fragmentManager: FragmentManager,
        tag: String,
        maxDateMilliSeconds: Long,
        selectedDateMilliSeconds: Long?,
        onDateSelected: (String) -> Unit
    ) {
        val constraints = CalendarConstraints.Builder()
            .setEnd(maxDateMilliSeconds)
            .setValidator(DateValidatorPointBackward.before(maxDateMilliSeconds))
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setCalendarConstraints(constraints)
            .setSelection(selectedDateMilliSeconds ?: minOf(MaterialDatePicker.todayInUtcMilliseconds(), maxDateMilliSeconds))
            .build()
        picker.addOnPositiveButtonClickListener { onDateSelected(TimeExtensions.getDateDDMMYYYY(it)) }
        picker.show(fragmentManager, tag)
    }

    /**
     * A single-choice list of the regions (the pair's second is the current region's code); a choice
     * closes it and goes to [callback].
     */
    fun createdAndShowRegionsSelectorDialog(
        context: Context,
        regionDataList: Pair<List<Region>, String>,
        callback: (Region) -> Unit
    ) {
        val regions = regionDataList.first
        val titles = regions.map { it.title.orEmpty() }.toTypedArray()
        val checkedItem = regions.indexOfFirst { it.code == regionDataList.second }
        MaterialAlertDialogBuilder(context)
            .setSingleChoiceItems(titles, checkedItem) { dialog, which ->
                dialog.dismiss()
                callback(regions[which])
            }
            .show()
    }

    /**
     * A popup listing [commands] through [adapter]; the caller shows it.
     */
    fun createCommandsPopupWindow(
        commands: List<RentCommand.ServerCommand>?,
        activity: Activity,
        adapter: CommandsPopupAdapter
    ): PopupWindow {
        val view = LayoutInflater.from(activity).inflate(R.layout.commands_popup_recycler_view_card, null)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        adapter.updateData(commands.orEmpty())
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A full-screen data push: [imageLink] as background, title, content and a button that runs
     * [action] and closes it.
     */
    fun createAndShowDataPushFullScreenDialog(
        activity: Activity,
        title: String?,
        content: String?,
        buttonText: String?,
        imageLink: String,
        wrapInScrollView: Boolean,
        isCancelable: Boolean,
        action: () -> Unit
    ) {
        val binding = DialogDataFullscreenBinding.inflate(LayoutInflater.from(activity))
        val dialog = Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        binding.dialogTitle.text = title
        binding.dialogContent.text = content
        binding.dialogButton.text = buttonText
        binding.dialogButton.setOnClickListener {
            action()
            dialog.dismiss()
        }
        Glide.with(binding.imageFullScreenBackground).load(imageLink.ifBlank { null })
            .into(binding.imageFullScreenBackground)
        dialog.setContentView(if (wrapInScrollView) ScrollView(activity).apply { addView(binding.root) } else binding.root)
        dialog.setCancelable(isCancelable)
        dialog.show()
    }

    /**
     * An alert with one button that runs [action]; it closes the alert only when [isAutoDismiss].
     */
    fun createAndShowSimpleAlertDialog(
        activity: Activity,
        title: String?,
        content: String?,
        buttonText: String?,
        isCancelable: Boolean,
        isAutoDismiss: Boolean,
        action: () -> Unit
    ) {
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(isCancelable)
            .setPositiveButton(buttonText, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            action()
            if (isAutoDismiss) dialog.dismiss()
        }
    }
}
