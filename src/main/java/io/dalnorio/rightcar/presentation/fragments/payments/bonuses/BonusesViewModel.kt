/*
 * Loads the bonus balance when it is built and again on retry. The same REQUEST_TAG ties the
 * registered retry callback to the error that a failed load records. A successful result is posted
 * to profileBonusData.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bonuses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.history.bonuses.ProfileBonusData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

/**
 * Loads the user's bonus balance for the bonuses screen.
 */
class BonusesViewModel(private val gateway: RestGateway) : BaseViewModel() {

    private val _profileBonusData = MutableLiveData<ProfileBonusData>()
    val profileBonusData: LiveData<ProfileBonusData> get() = _profileBonusData

    init {
        // Registering before the first load means a failure of that very first request already has
        // a retry to run.
        networkErrorResultsManager.updateRequestCallbacks(mapOf(REQUEST_TAG to ::loadProfileBonusData))
        loadProfileBonusData()
    }

    fun loadProfileBonusData() {
        launchAtViewModelScope {
            showProgressDialog()
            // Called directly in the view model scope, without switching to another dispatcher.
            val result = gateway.getProfileBonusData()
            clearProgressDialog()
            if (result.isSuccess) _profileBonusData.postValue(result.data)
            else addNewRequestError(result.failure, REQUEST_TAG)
        }
    }

    companion object {
        private const val REQUEST_TAG = "profile_bonus"
    }
}
