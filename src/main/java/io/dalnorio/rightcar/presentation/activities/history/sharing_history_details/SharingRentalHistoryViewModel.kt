/*
 * Keeps state for the rental history activity: a boolean that fragments raise when history must be
 * refreshed. It also has a logout action that runs the repository call on the IO dispatcher and
 * then reports through a callback.
 */
package io.dalnorio.rightcar.presentation.activities.history.sharing_history_details

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SharingRentalHistoryViewModel (val repository: Repository) : BaseViewModel() {

    private var isUpdateHistoryNeed = false

    fun setIsUpdateHistoryNeed(isUpdateNeed: Boolean){
        isUpdateHistoryNeed = isUpdateNeed
    }

    fun getIsUpdateHistoryNeedStatus() : Boolean = isUpdateHistoryNeed

    /**
     * afterLogout runs with true on the IO dispatcher, not the main thread, once
     * repository.logout() has finished. If logout throws, the callback is never called.
     */
    fun clearAuth(afterLogout: (Boolean) -> Unit) {
        launchAtViewModelScope {
            launch(Dispatchers.IO) {
                val deferredClearData = async { repository.logout() }
                deferredClearData.await()
                afterLogout.invoke(true)
            }
        }
    }
}
