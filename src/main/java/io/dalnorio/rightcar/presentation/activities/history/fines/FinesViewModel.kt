/*
 * Clears authentication through the repository and reports the outcome to a caller-supplied
 * callback.
 */
package io.dalnorio.rightcar.presentation.activities.history.fines

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModel

class FinesViewModel(val repository: Repository) : BaseViewModel() {

    fun clearAuth(afterLogout: (Boolean) -> Unit) {
        launchAtViewModelScope {
            // afterLogout runs inside the launched block only after this call returns.
            val isCleared = repository.clearAuth()
            afterLogout(isCleared)
        }
    }

}
