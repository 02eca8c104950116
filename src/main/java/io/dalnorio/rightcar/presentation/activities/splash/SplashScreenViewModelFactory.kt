/*
 * Builds SplashScreenViewModel from three injected repositories and a boolean that the caller
 * supplies at creation time through the assisted Factory. The activity passes a resource flag
 * there, so only that value varies while Dagger provides the repositories.
 */
package io.dalnorio.rightcar.presentation.activities.splash

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class SplashScreenViewModelFactory @AssistedInject constructor(
    @Assisted(tag) private val isNeedOpenHowToUse: Boolean,
    private val profileRepository: ProfileRepository,
    private val rentalFlowsRepository: RentalFlowsRepository,
    private val notificationRepository: NotificationRepository
) : BaseViewModelFactory<SplashScreenViewModel>() {

    @AssistedFactory
    interface Factory {

        fun create(@Assisted(tag) isNeedOpenHowToUse: Boolean): SplashScreenViewModelFactory
    }

    /**
     * Each call builds a new view model from the stored flag and repositories.
     */
    override fun getViewModel(): SplashScreenViewModel =
        SplashScreenViewModel(
            isNeedOpenHowToUse,
            profileRepository,
            rentalFlowsRepository,
            notificationRepository
        )

    companion object {

        private const val tag = "tagged"
    }

}
