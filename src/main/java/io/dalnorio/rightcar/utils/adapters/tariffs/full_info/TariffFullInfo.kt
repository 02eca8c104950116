package io.dalnorio.rightcar.utils.adapters.tariffs.full_info

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import io.dalnorio.rightcar.R
import kotlinx.parcelize.Parcelize

/**
 * What the full tariff screen and the tariff card show: the tariff name, its price rows and its
 * benefits.
 */
@Parcelize
data class TariffFullInfo(
    val tariffName: String?,
    val tariffDetails: List<TariffDetailInfo>,
    val tariffBenefits: List<String>,
) : Parcelable {

    fun getTariffNameWithPattern(context: Context): String =
        context.resources.getString(R.string.tariff_full_info_screen_title_pattern, tariffName.orEmpty())
}

/**
 * One price row: what is paid (a label resource) and how much.
 */
@Parcelize
data class TariffDetailInfo(
    @StringRes val labelRes: Int,
    val value: String,
) : Parcelable
