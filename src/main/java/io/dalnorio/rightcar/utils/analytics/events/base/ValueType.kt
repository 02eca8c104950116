package io.dalnorio.rightcar.utils.analytics.events.base

/**
 * The kinds of value an analytic event param may hold.
 */
sealed class ValueType {

    abstract val value: Any

    data class StringValue(override val value: String) : ValueType()

    data class BooleanValue(override val value: Boolean) : ValueType()

    data class LongValue(override val value: Long) : ValueType()
}
