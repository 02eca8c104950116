package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionRoute
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase

/**
 * Shared by the kick map and the selected-object sheet (activity scope): the route to the
 * selected object and the user's last position.
 */
class MapSharedViewModel(
    private val userLocationUseCase: UserLocationUseCase,
) : BaseViewModel() {

    private val _objectInfoDirectionRoute = MutableLiveData<GoogleDirectionRoute?>()
    val objectInfoDirectionRoute: LiveData<GoogleDirectionRoute?> = _objectInfoDirectionRoute

    /**
     * The first route of the directions response is drawn.
     */
    fun setDirectionRoute(routes: List<GoogleDirectionRoute>) {
        _objectInfoDirectionRoute.postValue(routes.firstOrNull())
    }

    fun updateLastUserLocation(latLng: LatLngNew) {
        userLocationUseCase.updateLastUserLocation(latLng)
    }
}
