package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support

import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * The support phone and email of the contacts the sheet was opened with; a blank one is null.
 */
class SupportViewModel(
    private val contacts: Contacts
) : BaseViewModel() {

    val supportPhone: String?
        get() = contacts.phone?.ifBlank { null }

    val supportEmail: String?
        get() = contacts.email?.ifBlank { null }
}
