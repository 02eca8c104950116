/*
 * Builds the rent-stop view model through Dagger assisted injection. The use case comes from the
 * graph, while the object info is supplied at runtime through Factory.create. Every call to
 * getViewModel returns a new view model built from these two values.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

// Фабрика нужна, чтобы передавать свои аргументы в конструктор ViewModel;
// objectInfo передаётся через assisted injection
class RentStopKickSharingViewModelFactory @AssistedInject constructor(
    @Assisted(tag) val objectInfo: ObjectInfo,
    private val useCase: RentStopKickSharingUseCase

) : BaseViewModelFactory<RentStopKickSharingViewModel>() {
    /**
     * Dagger generates this interface's implementation; callers use it in place of the
     * constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted(tag) objectInfo: ObjectInfo): RentStopKickSharingViewModelFactory
    }

    override fun getViewModel(): RentStopKickSharingViewModel {
        return RentStopKickSharingViewModel(
            objectInfo, useCase
        )
    }

    companion object {
        /**
         * The same tag sits on both the constructor parameter and the create parameter, which ties
         * them together.
         */
        private const val tag = "object_info"
    }
}
