/*
 * Dagger builds this factory through the nested assisted Factory: the object id, both tariffs, the
 * insurance id and the coordinates come from the caller, and the use case is injected.
 * getViewModel passes them all to a new TariffConstructorViewModel, which starts pricing as soon
 * as it is built.
 */
package io.dalnorio.rightcar.presentation.fragments.tariffs.constructor

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * Supplies the constructor's view model with the object, both tariffs, the insurance and the user
 * position given at runtime, and the use case from injection.
 */
class TariffConstructorViewModelFactory @AssistedInject constructor(
    @Assisted private val objectId: Long,
    @Assisted("constructor") private val tariffConstructorInfo: Tariffs,
    @Assisted("minutes") private val tariffMinutesInfo: Tariffs,
    @Assisted("insurance") private val selectedInsuranceId: String?,
    @Assisted("lat") private val userLat: String?,
    @Assisted("lng") private val userLng: String?,
    private val useCase: TariffConstructorUseCase,
) : BaseViewModelFactory<TariffConstructorViewModel>() {

    /**
     * The qualifiers in create must match those on the constructor. The two Tariffs share a type,
     * and so do the three nullable Strings, so the names tell Dagger which argument is which.
     * objectId needs none as the only Long.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            objectId: Long,
            @Assisted("constructor") tariffConstructorInfo: Tariffs,
            @Assisted("minutes") tariffMinutesInfo: Tariffs,
            @Assisted("insurance") selectedInsuranceId: String?,
            @Assisted("lat") userLat: String?,
            @Assisted("lng") userLng: String?,
        ): TariffConstructorViewModelFactory
    }

    /**
     * The arguments follow the view model's constructor order, with the use case first.
     */
    override fun getViewModel() = TariffConstructorViewModel(
        useCase,
        objectId,
        tariffConstructorInfo,
        tariffMinutesInfo,
        selectedInsuranceId,
        userLat,
        userLng
    )
}
