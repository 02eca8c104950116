package io.dalnorio.rightcar.domain.models.setup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Switches of the mobile app sent with the setup: map buttons, gallery, insurance default and how
 * a bank card is added after registration.
 */
data class MobileAppSetup(
    @Expose
    @SerializedName("map_filter_show_allowed")
    val mapFilterShowAllowed: Boolean = false,
    @Expose
    @SerializedName("vehicle_gallery_show")
    val vehicleGalleryShow: Boolean = false,
    @Expose
    @SerializedName("map_regions_show_allowed")
    val mapRegionsShowAllowed: Boolean = false,
    @Expose
    @SerializedName("insurance_reserve_activate")
    val insuranceReserveActivate: Boolean = false,
    @Expose
    @SerializedName("add_card_after_registration_start")
    val addCardAfterRegistrationStart: Boolean = false,
    @Expose
    @SerializedName("add_card_use_webview")
    val addCardUseWebView: Boolean = false
)
