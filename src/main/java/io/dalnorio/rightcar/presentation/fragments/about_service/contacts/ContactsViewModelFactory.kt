package io.dalnorio.rightcar.presentation.fragments.about_service.contacts

import io.dalnorio.rightcar.data.repositories.SupportRepository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the contacts view model from the gateway (documents) and the support repository
 * (contacts).
 */
class ContactsViewModelFactory @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val supportRepository: SupportRepository
) : BaseViewModelFactory<ContactsViewModel>() {

    override fun getViewModel() = ContactsViewModel(gatewayNew, supportRepository)
}
