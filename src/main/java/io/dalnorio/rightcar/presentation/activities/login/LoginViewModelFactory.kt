/*
 * Builds a LoginUnionViewModel by handing all seven injected dependencies, unchanged, to its
 * constructor.
 */
package io.dalnorio.rightcar.presentation.activities.login

import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

import javax.inject.Inject

/**
 * Dependencies arrive through constructor injection and are held only so they can be passed on to
 * the view model.
 */
class LoginViewModelFactory @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper,
    private val userPreferences: UserPreferences,
    private val repository: Repository,
    private val profileRepository: ProfileRepository,
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val notificationRepository: NotificationRepository
) : BaseViewModelFactory<LoginUnionViewModel>() {

    /**
     * Each call constructs a new LoginUnionViewModel, and this method keeps no reference to it.
     * The arguments are positional, so their order must match the LoginUnionViewModel constructor
     * parameters.
     */
    override fun getViewModel(): LoginUnionViewModel {
        return LoginUnionViewModel(gatewayNew, preferencesHelper, userPreferences, repository, profileRepository, rentalFlowsRepository, notificationRepository)
    }
}
