/*
 * Supplies the QR finder's view model with the injected gateway. QrCodeScannerFragment passes this
 * factory to ViewModelProvider.
 */
package io.dalnorio.rightcar.presentation.fragments.barcode.qr_find

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

/**
 * Builds the QR finder's QrCodeScannerViewModel.
 */
class QrCodeScannerViewModelFactory @Inject constructor(
    private val gatewayNew: GatewayNew,
) : BaseViewModelFactory<QrCodeScannerViewModel>() {

    override fun getViewModel() = QrCodeScannerViewModel(gatewayNew)
}
