/*
 * Builds a SupportViewModel for one Contacts. Dagger generates Factory, whose create binds the
 * contacts to a new factory, and getViewModel constructs the model from them.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * The contacts are supplied at creation time by the sheet.
 */
class SupportViewModelFactory @AssistedInject constructor(
    @Assisted val contacts: Contacts,
) : BaseViewModelFactory<SupportViewModel>() {

    @AssistedFactory
    interface Factory {
        fun create(contacts: Contacts): SupportViewModelFactory
    }

    /**
     * Each call constructs a fresh model over the same contacts.
     */
    override fun getViewModel() = SupportViewModel(contacts)
}
