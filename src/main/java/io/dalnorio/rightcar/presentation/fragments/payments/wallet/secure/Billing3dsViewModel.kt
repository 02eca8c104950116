package io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure

import android.net.Uri
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

/**
 * Watches the pages of the bank's confirmation: the bank's return link (host "payments") ends it.
 */
class Billing3dsViewModel : BaseViewModel() {

    val closePageEvent = SingleLiveEvent<Boolean>()

    /**
     * Returns true when [url] is the return link, which the page then does not load.
     */
    fun handlePageUrl(url: Uri): Boolean {
        if (url.host != RETURN_HOST) return false
        closePageEvent.postValue(true)
        return true
    }

    fun clearClosePageEvent() {
        closePageEvent.call()
    }

    companion object {
        private const val RETURN_HOST = "payments"
    }
}
