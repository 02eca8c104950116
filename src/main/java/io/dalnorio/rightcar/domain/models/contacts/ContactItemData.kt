package io.dalnorio.rightcar.domain.models.contacts

/**
 * One support or social contact shown on the about screen: how it is reached ([type]) and its
 * phone number, address or link ([value]).
 */
data class ContactItemData(val type: String, val value: String) {
    companion object {
        const val TYPE_PHONE = "phone"
        const val TYPE_EMAIL = "email"
        const val TYPE_TELEGRAM = "telegram"
        const val TYPE_WHATSAPP = "whatsapp"
    }
}
