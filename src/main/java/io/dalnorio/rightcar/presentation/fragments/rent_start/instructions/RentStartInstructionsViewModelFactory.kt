/*
 * Builds RentStartInstructionsViewModel through assisted injection. Dagger supplies the gateway
 * and preferences dependencies, while the screen passes the ObjectInfo and the rated-state flag
 * through Factory.create, and getViewModel hands all four to a new view model.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_start.instructions

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class RentStartInstructionsViewModelFactory @AssistedInject constructor(
    @Assisted(TAG_OBJECT) val objectInfo: ObjectInfo,
    @Assisted(TAG_IS_RATED) val isRatedStateEnabled: Boolean,
    val gatewayNew: GatewayNew,
    val preferencesHelper: PreferencesHelper
) : BaseViewModelFactory<RentStartInstructionsViewModel>() {

    /**
     * Returns a new instance on each call, always built from the same values this factory was
     * created with.
     */
    override fun getViewModel(): RentStartInstructionsViewModel {
        return RentStartInstructionsViewModel(
            objectInfo = objectInfo,
            isRatedStateEnabled = isRatedStateEnabled,
            gatewayNew = gatewayNew,
            preferencesHelper = preferencesHelper
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(TAG_OBJECT) objectInfo: ObjectInfo,
            @Assisted(TAG_IS_RATED) isRatedStateEnabled: Boolean
        ): RentStartInstructionsViewModelFactory
    }

    companion object {
        private const val TAG_OBJECT = "tagged"
        private const val TAG_IS_RATED = "is_rated"
    }
}
