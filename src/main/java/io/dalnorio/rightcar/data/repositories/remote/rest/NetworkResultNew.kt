/*
 * Wraps a remote call's outcome as optional data plus an optional Failure, and derives its status
 * flags once, at construction, from those two values.
 */
package io.dalnorio.rightcar.data.repositories.remote.rest

data class NetworkResultNew<out T: Any>(val data: T? = null, val failure: Failure? = null) {
    val isSuccess: Boolean = (data !=null && failure == null)
    val isTokenInvalidate = (failure?.isTokenInvalidate()) == true
    fun isRentInvalidate() = (failure?.isRentalInvalidateError()) == true
    val isNetworkProblem = (failure?.isNetworkError) == true
    private val isTimeoutError = (failure?.isTimeoutError()) == true
    /**
     * Network problems win over timeouts, and the timeout case means errorStatus 504 only;
     * otherwise errorMessage is used, empty when absent, with errorName ignored.
     */
    fun getExceptionMessageForAnalytics(): String = when {
        isNetworkProblem -> "NetworkError"
        isTimeoutError -> "TimeoutError"
        else -> failure?.errorMessage.orEmpty()
    }
}
