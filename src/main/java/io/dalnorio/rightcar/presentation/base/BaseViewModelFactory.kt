package io.dalnorio.rightcar.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] whose subclasses build their one view model in [getViewModel].
 */
abstract class BaseViewModelFactory<T : ViewModel> : ViewModelProvider.Factory {

    abstract fun getViewModel(): T

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = getViewModel() as VM
}
