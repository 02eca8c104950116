/*
 * Provides String and Context helpers that pull numeric codes out of text, build styled
 * SpannableStrings for labels, choose image file names, capitalize, and convert Base64. The span
 * builders find their target with indexOf and set spans only when it is found, so a missing target
 * returns the text unstyled. Both Base64 helpers use UTF-8 and Base64.DEFAULT flags.
 */
package io.dalnorio.rightcar.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.View

import androidx.core.content.ContextCompat

import io.dalnorio.rightcar.R

import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.getSmsCodeFromMessage(): String? {

    // Finds the first run of six digits anywhere with no word boundary, so "code 12345678" yields
    // "123456".
    val code = Regex("\\d{6}").find(input = this)

    return code?.value // null if no 6-digit code was found

}

fun String.getQrCodeFromText6Digits(): String? {

    val code = Regex("\\d{6}").find(input = this)

    return code?.value

}

/**
 * Takes the last run of six or more digits and keeps its final six characters.
 */
fun String.getQrCodeFromTextLast6Digits(): String? {

    val text = this

    // numbers and last element
    val temp = Regex("""\d{6,}""").findAll(text).lastOrNull()?.value

    // Example: "id 1234567890" gives the run "1234567890" of length 10, and substring(4, 10)
    // returns "567890"; a run of exactly six is returned as is, and no run gives null.
    if (temp?.length ?: 0 > 6)
        return (temp)?.substring(
            (temp.length - 6), (temp.length))

    return (temp)

}

/**
 * Set <<spannable-text>> as link.
 * Need to instruments at call place by clickedListener
 */
fun String.setSpannableTextInQuotesWithLink(onLinkClicked: (clicked: Boolean) -> Unit): SpannableString {

    // The greedy .* makes the match run from the first opening guillemet to the last closing one.
    val regex = Regex("(\u00ab.*\u00bb)")

    @Suppress("RegExpRedundantEscape")
    val secondaryRegex = "(“.*”)"
        .toRegex()

    val spannable = SpannableString(this)

    var foundedResult = ""

    // Guillemets win; curly quotes are searched only when no « appears in the text.
    if (this.contains("\u00ab")) {

        foundedResult = regex.findAll(this).firstOrNull()?.value ?: ""

    } else if (this.contains("“")) {

        foundedResult = secondaryRegex.findAll(this).firstOrNull()?.value ?: ""

    }

    if (foundedResult.isBlank()) return spannable

    // The outer quote characters are removed only when there is content between them.
    if (foundedResult.length > 2)
        foundedResult = foundedResult.substring(1, (foundedResult.length - 1))

    if (foundedResult.isBlank()) return spannable

    val textSpanner = object : ClickableSpan() {
        override fun onClick(widget: View) {

            onLinkClicked(true)

        }
    }

    // The span covers the first occurrence of the inner text in the whole string; for "Accept
    // «terms»" that is indices 8 to 13.
    val startIndex = this.indexOf(foundedResult)
    val endIndex = (startIndex + foundedResult.length)

    spannable.setSpan(
        textSpanner, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable

}

fun String.getSpannableTextForMechanicLock(codeLock: String, selectedTextSize: Int): SpannableString {

    // The span runs from the first occurrence of codeLock to the end of the string, so any text
    // after the code also becomes larger and bold.
    val startIndex = this.indexOf(codeLock)
    val endIndex = this.length

    val spannableTextSecondary = SpannableString(this)

    if (startIndex >= 0) {

        spannableTextSecondary.setSpan(
            AbsoluteSizeSpan(selectedTextSize), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableTextSecondary.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }

    return spannableTextSecondary

}

fun Context.getSpannableTextForPoweredBy(): SpannableString {

    val mainString = resources.getText(R.string.powered_by)

    // Only the text before the brand name gets the secondary color. The brand part keeps the
    // default color, and without the brand name nothing is colored.
    val startIndex = mainString.indexOf("Dalnorio")

    val spannableText = SpannableString(mainString)

    if (startIndex > 0) {
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.color_text_secondary)
            ), 0, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableText

}

fun getSimpleTextForBookingSliderLabel(context: Context, hoursFrom: String, hoursTo: String): String {
    return context.resources.getString(R.string.booking_search_screen_slider_label_pattern, hoursFrom, hoursTo)
}

fun getSpannableTextForBookingSliderLabel(
    context: Context,
    hoursFrom: String,
    hoursTo: String): SpannableString {

    val mainString =
        context.resources.getString(R.string.booking_search_screen_slider_label_pattern, hoursFrom, hoursTo)

    // If hoursFrom equals hoursTo, both lookups return the same index and the same range is
    // colored twice.
    val startIndexFrom = mainString.indexOf(hoursFrom)
    val startIndexTo = mainString.indexOf(hoursTo)

    val spannableText = SpannableString(mainString)

    if (startIndexFrom < mainString.length && startIndexFrom > -1) {
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_accent)
            ), startIndexFrom, (startIndexFrom + hoursFrom.length), Spanning
        )
    }

    if (startIndexTo < mainString.length && startIndexTo > -1) {
        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_accent)
            ), startIndexTo, (startIndexTo + hoursTo.length), Spanning
        )
    }

    return spannableText

}

/**
 * Shared span flag for the booking slider label spans.
 */
private const val Spanning = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

fun String?.getFileNameFromFieldName(): String {

    var name = generateImageFileName()

    // A null or blank name gets a timestamp name of the form JPEG_yyyyMMdd_HHmmss_ in the device's
    // default locale.
    if (this.isNullOrBlank()) return name

    val startIndex = this.indexOf("[")
    val endIndex = this.indexOf("]")

    // Uses only the first "[" and first "]"; for "photos[front]" the name becomes "front", and
    // without a valid bracket pair the timestamp name is kept.
    if (startIndex != -1 && endIndex > startIndex) name = this.substring(startIndex + 1, endIndex)

    return name

}

private fun generateImageFileName(): String {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        .format(Date())
    return "JPEG_" + timeStamp + "_"
}

/**
 * Title-case the first symbol if needed + add rest part of text.
 * If string is empty then do nothing
 */
fun String.capitalizeFirstLetter(): String {

    if (this.isNotEmpty()) {

        return StringBuilder().apply {

            val firstLetter = this@capitalizeFirstLetter[0]

            // Only a lowercase first character changes, by titlecase in the default locale;
            // "hello" becomes "Hello" and the rest is copied unchanged.
            append((if (firstLetter.isLowerCase()) firstLetter.titlecase(Locale.getDefault()) else firstLetter.toString()))
            append(this@capitalizeFirstLetter.substring(1))

        }.toString()

    } else {
        return this
    }

}

fun String.decodeBase64(): String {

    // Base64.decode throws IllegalArgumentException on input with bad padding.
    return String(
        Base64.decode(this, Base64.DEFAULT), Charset.forName("UTF-8")
    )

}

fun String.encodeBase64(): String {
    val data = this.toByteArray(charset("UTF-8"))
    // Base64.DEFAULT wraps the output with line breaks, including a trailing newline.
    return Base64.encodeToString(data, Base64.DEFAULT)
}
