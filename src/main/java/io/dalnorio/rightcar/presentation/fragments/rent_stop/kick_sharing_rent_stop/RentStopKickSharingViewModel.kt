/*
 * Drives the kick-sharing rent-stop screen, where the user photographs the scooter, the photo is
 * uploaded and then the rent is cancelled. On creation it posts the camera preview state and loads
 * the photo size limit in the background. A captured path moves the camera state to the result
 * screen and is stored on the current photo item. A send uploads that file and, only on success,
 * chains into the cancel request. Errors from the two requests and the rent summary go out through
 * LiveData.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleResourcesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The object passed in gives both the rent id for the requests and the vehicle type that picks
 * each camera state's text.
 */
class RentStopKickSharingViewModel constructor(
    private val objectInfo: ObjectInfo,
    private val useCase: RentStopKickSharingUseCase
) : BaseViewModel() {


    /**
     * Stays null until the size limit has loaded or retakeImage runs, so a photo path handed in
     * before then is not stored and sending does nothing.
     */
    private var selectedPhotoInfo: RegisterPhotoItem? = null


    // Переменная для хранения максимального размера фотографии. Загружается при инициализации экрана.
    private var photoMaxSize: String? = null

    // Переменная для хранения текущего состояния захвата фотографии
    private val _currentScreenCameraStateLiveData = MutableLiveData<ScreenCameraState>()
    /**
     * The public getter returns the mutable type, so observers can also write to it.
     */
    val currentScreenCameraStateLiveData: MutableLiveData<ScreenCameraState> get() = _currentScreenCameraStateLiveData

    // Переменная для хранения ошибки отмены аренды
    val objectRentCancelErrorLiveData = MutableLiveData<NetworkResultNew<RentSummary>>()

    // Переменная для хранения ошибки отправки фото
    private val _photosSendErrorLiveData = MutableLiveData<NetworkResultNew<Message>>()
    val photosSendErrorLiveData: MutableLiveData<NetworkResultNew<Message>> get() = _photosSendErrorLiveData

    private val _openMapWithRentSummarySingleEvent = SingleLiveEvent<RentSummaryView>()
    val openMapWithRentSummarySingleEvent: SingleLiveEvent<RentSummaryView> get() = _openMapWithRentSummarySingleEvent


    /**
     * Order matters: the preview state is posted at once, while the photo item is only built after
     * the asynchronous size load finishes.
     */
    init {
        initCameraPreviewState()
        initPhotosSettings()
    }


    // Устанавливаем состояние камеры для показа Camera Preview
    private fun initCameraPreviewState() {
        // The text resource depends on objectInfo.type, so different vehicle types can show
        // different hints over the same preview.
        val screenCameraState = ScreenCameraPreviewState(
            VehicleResourcesUtils.getKickSharingCameraPreviewStateStringRes(objectInfo.type)
        )
        // Устанавливаем стейт, только при условии, что он действительно поменялся
        if (_currentScreenCameraStateLiveData.value != screenCameraState) _currentScreenCameraStateLiveData.postValue(
            screenCameraState
        )
    }


    // Устанавливаем состояние камеры после захвата фото для показа Camera Picture Result
    private fun initCameraPictureResultState(selectedFileAbsolutePath: String) {
        val screenCameraState = ScreenCameraPictureResultState(
            VehicleResourcesUtils.getKickSharingCameraResultStateStringRes(objectInfo.type),
            selectedFileAbsolutePath
        )
        // Устанавливаем стейт, только при условии, что он действительно поменялся
        if (_currentScreenCameraStateLiveData.value != screenCameraState) _currentScreenCameraStateLiveData.postValue(
            screenCameraState
        )
    }


    // Метод для инициализации данных экрана фотографий.
    private fun initPhotosSettings() {
        launchAtViewModelScope {
            // The limit is read on the IO dispatcher and awaited, so the photo item below is built
            // with the loaded value.
            photoMaxSize = async(Dispatchers.IO) {
                useCase.loadPhotoMaxSize()
            }.await()
            // Rebuilding the item would drop an already captured path. Example: retakeImage runs
            // before the load ends, a photo at /a.jpg is taken, and here the new item gets /a.jpg
            // back.
            val capturedPath = selectedPhotoInfo?.absoluteFilePath
            initPhotoItemData()
            if (capturedPath != null) selectedPhotoInfo?.absoluteFilePath = capturedPath
        }
    }


    // Обрабатываем полученное фото при помощи камеры
    fun handlePhotoFromCamera(absolutePath: String) {
        // Does nothing to the item while it is null, yet the result state is still posted.
        selectedPhotoInfo?.absoluteFilePath = absolutePath
        initCameraPictureResultState(absolutePath)
    }


    // Перезаписываем фото
    fun retakeImage() {
        // A fresh item drops the previous file path, so a send before the next capture finds no
        // file.
        initPhotoItemData()
        initCameraPreviewState()
    }


    // Создание запроса на отмену аренды
    fun cancelRentObjectNotConfirmed() {
        val id = objectInfo.id
        // The dialog stays open until the request, analytics and result handling are done, on both
        // branches.
        showProgressDialog(null, R.string.message_cancel_rent_scooter)
        launchAtViewModelScope {
            val callResult = async(Dispatchers.IO) {
                useCase.cancelRentObjectRequest(id)
            }.await()
            startSendingAnalyticsCustomEvent(
                FlowSharingRentalAnalyticsEvent.generateRentalFinishRequestExecuteEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                    callResult.isSuccess,
                    callResult.getExceptionMessageForAnalytics(),
                    objectInfo.getSourceEventWithStatus(true)
                )
            )
            if (callResult.isSuccess) {
                // The summary is mapped with the id as a string; a null body gives a null item.
                val rentSummaryItem = callResult.data?.toRentSummaryView(id.toString())
                // The event is posted only when it differs from the current value.
                if (_openMapWithRentSummarySingleEvent.value != rentSummaryItem)
                    _openMapWithRentSummarySingleEvent.postValue(rentSummaryItem)
            } else {
                // Assigned directly with value, unlike the postValue calls elsewhere.
                objectRentCancelErrorLiveData.value = callResult
            }
            clearProgressDialog()
        }
    }


    // Отправка фотографий
    fun sendPhotosRequest() {
        val id = objectInfo.id
        // A null or blank path returns quietly: no dialog, no request and no error.
        selectedPhotoInfo?.absoluteFilePath?.let { filePath ->
            if (filePath.isNotBlank()) {
                showProgressDialog(null, R.string.message_photo_sending)
                launchAtViewModelScope {
                    val callResult = async(Dispatchers.IO) {
                        useCase.sendPhotos(id, filePath)
                    }.await()
                    startSendingAnalyticsCustomEvent(
                        FlowSharingRentalAnalyticsEvent.generateRentalFeedbackRequestExecuteEvent(
                            FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing,
                            callResult.isSuccess,
                            callResult.getExceptionMessageForAnalytics(),
                            objectInfo.getSourceEventWithStatus(true),
                            0,
                            1
                        )
                    )
                    // On success this dialog is not cleared here; the cancel request shows its own
                    // dialog and clears it when it ends.
                    if (callResult.isSuccess) {
                        // Если запрос на отправку фото успешно выполнен, то отправляем запрос на отмену аренды
                        cancelRentObjectNotConfirmed()
                    } else {
                        clearProgressDialog()
                        _photosSendErrorLiveData.postValue(callResult)
                    }
                }
            }
        }
    }


    fun clearOpenMapWithRentSummarySingleEvent() {
        _openMapWithRentSummarySingleEvent.call()
    }


    /**
     * Uses whatever photoMaxSize holds now, so it is null before the load completes; file name and
     * field name share one constant.
     */
    private fun initPhotoItemData() {
        selectedPhotoInfo = RegisterPhotoItem(
            fieldName = FIELD_NAME,
            fileName = FIELD_NAME,
            isRequired = true,
            innerPosition = 666,
            photoMaxSize = photoMaxSize

        )

    }


    /**
     * Sealed, so the camera state observer only has to handle the preview and result subclasses.
     */
    sealed class ScreenCameraState

    data class ScreenCameraPreviewState(
        @StringRes
        val descriptionTextRes: Int
    ) : ScreenCameraState()

    data class ScreenCameraPictureResultState(
        @StringRes
        val descriptionTextRes: Int,
        val selectedFileAbsolutePath: String
    ) : ScreenCameraState()


    companion object {

        private const val FIELD_NAME = "photo1"
    }

}
