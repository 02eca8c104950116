/*
 * Creates a SubscriptionViewModel around the injected profile repository on each getViewModel
 * call; building the view model starts its first load.
 */
package io.dalnorio.rightcar.presentation.fragments.subscription

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the subscriptions view model from the profile repository.
 */
class SubscriptionViewModelFactory @Inject constructor(
    private val profileRepository: ProfileRepository
) : BaseViewModelFactory<SubscriptionViewModel>() {

    override fun getViewModel() = SubscriptionViewModel(profileRepository)
}
