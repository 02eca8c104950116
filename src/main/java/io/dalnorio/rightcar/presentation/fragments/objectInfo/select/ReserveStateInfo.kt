package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.InsuranceInfo

/**
 * The reserve steps of one selected object: whether the agreements and the tariff warning were
 * already shown, and which insurance goes with the reservation.
 */
class ReserveStateInfo {

    private var isReserveAgreementsEnabled = false
    private var isReserveAgreementsAlreadyShowed = false
    private var isTariffWarningAlreadyShowed = false
    private var isSelectedInsuranceActive = false

    private val _selectedInsuranceInfoLiveData = MutableLiveData<InsuranceInfo?>()
    val selectedInsuranceInfoLiveData: LiveData<InsuranceInfo?> get() = _selectedInsuranceInfoLiveData

    var selectedInsuranceInfo: InsuranceInfo? = null
        set(value) {
            field = value
            _selectedInsuranceInfoLiveData.postValue(value)
        }

    /**
     * The insurance id is sent only while the insurance switch is on.
     */
    val selectedInsuranceIdForReserve: String?
        get() = if (isSelectedInsuranceActive) selectedInsuranceInfo?.id else null

    /**
     * Forgets the shown dialogs and the insurance of the previous object; the agreements setting
     * and the switch state stay.
     */
    fun clearSettings() {
        isReserveAgreementsAlreadyShowed = false
        isTariffWarningAlreadyShowed = false
        selectedInsuranceInfo = null
    }

    fun isSelectedInsuranceActive(): Boolean = isSelectedInsuranceActive

    fun changeSelectedInsuranceInfoActive(isActive: Boolean) {
        isSelectedInsuranceActive = isActive
    }

    fun setReserveAgreementsSetting(isEnabled: Boolean) {
        isReserveAgreementsEnabled = isEnabled
    }

    fun isReserveAgreementsNeedShow(): Boolean =
        isReserveAgreementsEnabled && !isReserveAgreementsAlreadyShowed

    fun changeReserveAgreementsAlreadyShowed(isShowed: Boolean) {
        isReserveAgreementsAlreadyShowed = isShowed
    }

    fun isTariffWarningAlreadyShowed(): Boolean = isTariffWarningAlreadyShowed

    fun changeTariffWarningAlreadyShowed(isShowed: Boolean) {
        isTariffWarningAlreadyShowed = isShowed
    }
}
