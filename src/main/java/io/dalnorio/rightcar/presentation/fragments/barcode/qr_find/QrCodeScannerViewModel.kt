/*
 * Sends a scanned QR code string to the gateway and publishes the gateway's response through
 * LiveData. A progress dialog is shown before the request starts and cleared once the result has
 * been posted. The screen observes sendCodeRequestResultEvent to receive either the object info or
 * the failure.
 */
package io.dalnorio.rightcar.presentation.fragments.barcode.qr_find

import androidx.lifecycle.MutableLiveData

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.presentation.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class QrCodeScannerViewModel(
    private val gatewayNew: GatewayNew
) : BaseViewModel() {

    private var isConstructorSupported = false

    private val _sendCodeRequestResultEvent = MutableLiveData<NetworkResultNew<ObjectInfoData>>()
    val sendCodeRequestResultEvent: MutableLiveData<NetworkResultNew<ObjectInfoData>>
        get() = _sendCodeRequestResultEvent

    fun initConstructorSupportedSetup(isSupported: Boolean) {
        isConstructorSupported = isSupported
    }


    fun sendQrCode(qrCode: String) {
        showProgressDialog()

        launchAtViewModelScope {
            // The gateway call runs on the IO dispatcher, and await suspends this coroutine until
            // it returns.
            val result = async(Dispatchers.IO) { gatewayNew.requestQrCode(qrCode) }
            val responseInfo = result.await()
            // postValue hands the result to observers on the main thread, whichever thread this
            // coroutine resumes on.
            _sendCodeRequestResultEvent.postValue(responseInfo)
            clearProgressDialog()
        }
    }
}
