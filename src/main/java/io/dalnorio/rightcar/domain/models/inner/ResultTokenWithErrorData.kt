/*
 * Holds an optional token and error message, whose private fields are read only through the two
 * getters.
 */
package io.dalnorio.rightcar.domain.models.inner

data class ResultTokenWithErrorData(
        private val resultToken: String? = null,
        private val resultErrorMessage: String? = null
) {

    fun getErrorMessage() = this.resultErrorMessage

    fun getResultToken() = this.resultToken

}
