package io.dalnorio.rightcar.data.repositories.remote.rest

/**
 * Carries a request Failure through Paging's LoadState.Error, which only holds a Throwable.
 */
class FailurePagingException(
    val failure: Failure?
) : Exception(failure?.getErrorMessageText())
