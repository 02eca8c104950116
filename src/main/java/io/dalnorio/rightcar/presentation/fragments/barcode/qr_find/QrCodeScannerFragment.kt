package io.dalnorio.rightcar.presentation.fragments.barcode.qr_find

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.databinding.FragmentQrScannerScooterBinding
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import javax.inject.Inject

/**
 * The QR finder over the map of both sharing screens. It needs the camera permission (the host
 * shows the permission sheet); a code, scanned or typed in the host's input sheet, is looked up
 * on the server and the found object is opened on the map.
 */
class QrCodeScannerFragment : BaseFragment() {

    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openInputQRDialog(qrValue: String?)
        fun closeInputQRDialog()
        fun openObjectSelectedInfoFragment(objectInfo: ObjectInfo?)
        fun showCameraPermissionDialog(
            isPermissionGranted: Boolean,
            onClickListener: View.OnClickListener?,
            isPermanentlyDenied: Boolean,
            isCancelableDialog: Boolean,
        )
    }

    companion object {
        fun newInstance() = QrCodeScannerFragment().apply {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var viewModelFactory: QrCodeScannerViewModelFactory

    private lateinit var viewModel: QrCodeScannerViewModel
    private lateinit var binding: FragmentQrScannerScooterBinding
    private var listener: OnFragmentInteractionListener? = null
    private var isCameraPermanentlyDenied = false

    /**
     * A denial leaves the sheet up; once denied for good the sheet's button leads to the settings.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val isPermanentlyDenied =
                !isGranted && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            isCameraPermanentlyDenied = isPermanentlyDenied
            showCameraPermissionState(isGranted, isPermanentlyDenied)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrScannerScooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[QrCodeScannerViewModel::class.java]

        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                listener?.showProgressDialog(text)
            } else {
                listener?.hideProgressDialog()
            }
        }

        // A found object closes the input sheet and opens the object; a failure is shown and the
        // finder stays for another code.
        viewModel.sendCodeRequestResultEvent.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                listener?.closeInputQRDialog()
                listener?.openObjectSelectedInfoFragment(result.data?.objectInfo)
            } else {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(result, binding.root, activity)
            }
        }

        binding.qrInput.setOnClickListener {
            listener?.openInputQRDialog(null)
        }
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        showCameraPermissionState(isGranted, !isGranted && isCameraPermanentlyDenied)
    }

    private fun showCameraPermissionState(isGranted: Boolean, isPermanentlyDenied: Boolean) {
        listener?.showCameraPermissionDialog(
            isGranted,
            { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) },
            isPermanentlyDenied,
            true
        )
    }

    /**
     * A code typed in the host's input sheet takes the same path as a scanned one.
     */
    fun setQrFromInput(value: String) {
        viewModel.sendQrCode(value)
    }

    /**
     * The input sheet was closed without a code; scanning goes on, so the camera permission is
     * checked again.
     */
    fun onCloseQrDialog() {
        checkCameraPermission()
    }
}
