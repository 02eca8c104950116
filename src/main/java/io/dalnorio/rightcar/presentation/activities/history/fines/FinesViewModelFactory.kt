/*
 * Builds FinesViewModel instances with the injected Repository, for use with ViewModelProvider in
 * FinesActivity.
 */
package io.dalnorio.rightcar.presentation.activities.history.fines

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory
import javax.inject.Inject

class FinesViewModelFactory @Inject constructor(val repository: Repository) : BaseViewModelFactory<FinesViewModel>() {

 /**
  * Each call returns a new view model that shares the same repository.
  */
 override fun getViewModel() = FinesViewModel(repository)

}
