package io.dalnorio.rightcar.utils.analytics.events.base

/**
 * Collects the params of one event (or of one nested map) in the order they are set; a key set
 * twice keeps the last value.
 */
class AnalyticEventBuilder(private val name: String) {

    private val params = LinkedHashMap<String, Any>()

    fun param(key: String, value: ValueType) {
        params[key] = value.value
    }

    /**
     * The block fills a nested map that is stored under [key].
     */
    fun mapParam(key: String, block: AnalyticEventBuilder.() -> Unit) {
        val nestedBuilder = AnalyticEventBuilder(key)
        block.invoke(nestedBuilder)
        params[key] = nestedBuilder.params.toMap()
    }

    fun build(): AnalyticEvent = AnalyticEvent(name, params.toMap())
}
