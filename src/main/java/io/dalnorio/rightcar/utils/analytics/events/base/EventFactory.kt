/*
 * Builds analytic events through a small builder DSL: analyticEvent makes a fresh builder named
 * after the event, runs the caller's block on it, then returns the built result. The two helpers
 * use it to record a request's outcome or a screen opening, nesting their params under map keys
 * named after the request or screen.
 */
package io.dalnorio.rightcar.utils.analytics.events.base

object EventFactory {

    /**
     * The block must finish before build is called, so every param it adds is part of the returned
     * event.
     */
    fun analyticEvent(name: String, block: (AnalyticEventBuilder.() -> Unit)): AnalyticEvent {
        val analyticEventBuilder = AnalyticEventBuilder(name)
        block.invoke(analyticEventBuilder)
        return analyticEventBuilder.build()
    }

    fun createSimpleRequestExecutionEvent(
        chapter: String,
        screenName: String? = null,
        requestName: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        eventSource: String? = null
    ): AnalyticEvent {
        // The chapter is the event name; e.g. screenName "cart", requestName "pay", isSuccess
        // false, no errorMessage gives cart → pay → status "failure", response_error "none".
        return analyticEvent(chapter) {
            // Request params are nested under the screen name when one is given
            if (screenName.isNullOrBlank()) {
                mapParam(requestName) {
                    param("status", ValueType.StringValue(if (isSuccess) "success" else "failure"))
                    // response_error appears only on failure, falling back to "none" when no
                    // message is given.
                    if (!isSuccess) param(
                        "response_error",
                        ValueType.StringValue(errorMessage ?: "none")
                    )
                    // A null eventSource leaves the key out rather than writing an empty value.
                    eventSource?.let { eventSourceParam ->
                        param(
                            "event_source",
                            ValueType.StringValue(eventSourceParam)
                        )
                    }
                }
            } else {
                mapParam(screenName) {
                    mapParam(requestName) {
                        param("status", ValueType.StringValue(if (isSuccess) "success" else "failure"))
                        if (!isSuccess) param(
                            "response_error",
                            ValueType.StringValue(errorMessage ?: "none")
                        )
                        eventSource?.let { eventSourceParam ->
                            param(
                                "event_source",
                                ValueType.StringValue(eventSourceParam)
                            )
                        }
                    }
                }
            }
        }
    }

    fun createOpenScreenEvent(
        chapter: String,
        screenName: String,
        eventSource: String? = null
    ): AnalyticEvent {
        return analyticEvent(chapter) {
            mapParam(screenName) {
                // is_open is always true, since this event only marks an opening.
                param("is_open", ValueType.BooleanValue(true))
                eventSource?.let { param("event_source", ValueType.StringValue(it)) }
            }
        }
    }

}
