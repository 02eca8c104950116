/*
 * Builds KickSharingPreRentFinishViewModel from an objectInfo given at call time and a useCase
 * injected by Dagger. Callers get this factory through Factory.create, and getViewModel passes
 * both values to the view model.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class KickSharingPreRentFinishViewModelFactory @AssistedInject constructor(
    @Assisted(tag) val objectInfo: ObjectInfo,
    val useCase: KickSharingPreRentFinishUseCase,
) : BaseViewModelFactory<KickSharingPreRentFinishViewModel>() {

    companion object {
        /**
         * Dagger matches the assisted ObjectInfo in create to the constructor parameter by this
         * shared tag.
         */
        private const val tag = "tagged"
    }

    @AssistedFactory
    interface Factory {
        fun create(@Assisted(tag) objectInfo: ObjectInfo): KickSharingPreRentFinishViewModelFactory
    }

    override fun getViewModel() = KickSharingPreRentFinishViewModel(objectInfo, useCase)

}
