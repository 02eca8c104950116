/*
 * Turns one-shot intents from the main rent screen state into navigation or dialog actions on the
 * activity. Each emission is checked in a fixed order, and only the first intent that is set gets
 * handled. The matching clear call on the view model then resets that intent. Other intents set in
 * the same state are not handled in this emission, so at most one runs per emission, in the order
 * of the when branches.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.presentation.ui_states.MainRentScreenIntentsUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор “одноразовых” интентов с главного экрана.
 * Каждый case — навигация/диалог, обработанный интент сбрасывается вызовом clear*.
 */
internal class MainRentIntentsCollector(
    private val activity: MainKickActivity
) : FlowCollector<MainRentScreenIntentsUiState> {

    override suspend fun emit(state: MainRentScreenIntentsUiState) {
        // when runs only the first matching branch. The boolean flags are compared with true, so a
        // null flag counts as unset.
        when {
            // Открыть меню
            state.openDriverNavigationIntent == true -> {
                activity.openDrawer()
                activity.viewModel.clearOpenDriverIntent()
            }

            // QR-сканер
            state.openQrScannerIntent == true -> {
                activity.navigationController.openQrFinderScannerFragment()
                activity.viewModel.clearOpenQrFinderScannerIntent()
            }

            // Информация об офисе
            state.openOfficeInfoFragmentIntent != null -> {
                activity.navigationController.showOfficeInfoBottomDialogFragment(
                    state.openOfficeInfoFragmentIntent
                )
                activity.viewModel.clearShowOfficeInfoBottomFragment()
            }

            // Информация о геоточке (POI)
            state.openGeoPointInfoFragmentIntent != null -> {
                // Интент сбрасывается до запуска загрузки
                activity.viewModel.clearShowGeoPointInfoBottomFragment()
                // The geo point passed here comes from the state captured by this emission, so the
                // clear call above, made before the request starts, does not affect the value that
                // is used.
                activity.geoPointInfoLoadingViewModel.setupSelectedGeoPointAndStartRequest(
                    state.openGeoPointInfoFragmentIntent
                )
            }

            // Информация о станции
            state.openStationInfoFragmentIntent != null -> {
                activity.openStationInfoFragment(state.openStationInfoFragmentIntent)
                activity.viewModel.clearShowStationInfoBottomDialogFragmentIntent()
            }

            // Список элементов кластера
            state.openClusterItemsFragmentIntent != null -> {
                activity.navigationController.openClusterItemsBottomFragment(
                    state.openClusterItemsFragmentIntent
                )
                activity.viewModel.clearShowClusterItemsBottomDialogIntent()
            }

            // Открыть фильтры
            state.filterOpenIntentLiveData != null -> {
                // This branch is checked last, so it runs only when none of the intents above are
                // set.
                activity.navigationController.showFilterModelsBottomDialogFragment(
                    state.filterOpenIntentLiveData
                )
                activity.viewModel.clearFilterOpenIntent()
            }
        }
    }
}
