/*
 * Holds displayable text in one of three forms and turns it into a string once a Context is
 * available. The forms are literal text, a string resource with optional format arguments, or a
 * plural resource. The private constructor forces creation through the companion factories, each
 * of which fills one form. Parcelize lets instances be passed in bundles. getReadyText checks the
 * forms in a fixed order, so non-blank literal text wins over any resource.
 */
package io.dalnorio.rightcar.utils

import android.content.Context
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StringInner private constructor(
    private val simpleText: String? = null,
    private val stringRes: Int? = null,
    private val stringResArguments: Array<String> = arrayOf(),
    private val pluralRes: Int? = null,
    private val countInt: Int = -1,
    private val countAsText: String = ""
) : Parcelable {

    /**
     * Blank literal text counts as empty, matching getReadyText, which returns null in that case.
     */
    fun isNotEmpty() : Boolean =
        !simpleText.isNullOrBlank() || stringRes != null || pluralRes != null

    fun getReadyText(context: Context): String? =
        when {
            !simpleText.isNullOrBlank() -> simpleText
            stringRes != null -> {
                // With no arguments the resource is read without formatting.
                when (stringResArguments.isEmpty()) {
                    true -> context.resources.getString(stringRes)
                    false -> context.resources.getString(stringRes, *stringResArguments)
                }
            }
            // countInt selects the plural form and countAsText is the only format argument; for
            // example, count 3 with "3" picks the "other" form in English.
            pluralRes != null -> context.resources.getQuantityString(pluralRes, countInt, countAsText)
            else -> null
        }

    companion object {
        /**
         * Passing null or blank text gives an instance that reports empty and resolves to null.
         */
        fun createSimpleText(text: String?): StringInner {
            return StringInner(
                simpleText = text
            )
        }

        fun createStringRes(stringRes: Int): StringInner {
            return StringInner(
                stringRes = stringRes
            )
        }

        fun createPatternStringRes(stringRes: Int, arguments: List<String>): StringInner {
            return StringInner(
                stringRes = stringRes,
                stringResArguments = arguments.toTypedArray()
            )
        }

        fun createPluralStringRes(pluralRes: Int, countInt: Int, countAsText: String): StringInner {
            return StringInner(
                pluralRes = pluralRes,
                countInt = countInt,
                countAsText = countAsText
            )
        }
    }
}
