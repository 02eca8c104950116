/*
 * Clears stored auth through the repository inside launchAtViewModelScope, then calls the callback
 * with true once clearAuth returns.
 */
package io.dalnorio.rightcar.presentation.activities.payments.bonuses

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModel

class BonusesViewModel(val repository: Repository) : BaseViewModel() {

    fun clearAuth(afterLogout: (Boolean) -> Unit) {
        launchAtViewModelScope {
            repository.clearAuth()
            afterLogout(true)
        }
    }

}
