package io.dalnorio.rightcar.utils.analytics.events.base

/**
 * One analytic event: the chapter it is sent under and its params. A param value is the plain
 * value of a [ValueType] (String, Boolean or Long) or a nested map of params built by
 * [AnalyticEventBuilder.mapParam].
 */
data class AnalyticEvent(
    val name: String,
    val params: Map<String, Any>
)
