/*
 * Builds analytics events for a car rental flow: outcomes of reservation and rental state-change
 * requests, feedback and finish requests, vehicle commands, and screen opens or updates. Every
 * function passes its chapter to EventFactory. Most delegate to createSimpleRequestExecutionEvent
 * or createOpenScreenEvent with a fixed request or screen name. The feedback and command events
 * instead build their own nested parameter tree through analyticEvent. Nothing is stored between
 * calls, so each event depends only on the arguments of its own call.
 */
package io.dalnorio.rightcar.utils.analytics.events.rental

import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType

/**
 * A stateless holder of event builders, called wherever a rental request finishes or a screen is
 * shown.
 */
object BaseRentalAnalytics {

    /**
     * The success flag and optional error go to the factory unchanged; a failure reported with no
     * message simply leaves errorMessage null.
     */
    fun generateReserveCancelRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter, requestName = "reserve_cancel_request_execute", isSuccess = isSuccess, errorMessage = errorMessage
        )
    }

    /**
     * This and the next three builders differ only in the request name, which spells the from and
     * to rental states of the transition being reported.
     */
    fun generateReservedToRateRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter, requestName = "reserved_to_rate_request_execute", isSuccess = isSuccess, errorMessage = errorMessage
        )
    }

    fun generateRateToRatedRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter, requestName = "rate_to_rated_request_execute", isSuccess = isSuccess, errorMessage = errorMessage
        )
    }

    fun generateRatedToTakenRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter, requestName = "rated_to_taken_request_execute", isSuccess = isSuccess, errorMessage = errorMessage
        )
    }

    fun generateReservedToTakenRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter, requestName = "reserved_to_taken_request_execute", isSuccess = isSuccess, errorMessage = errorMessage
        )
    }

    /**
     * errorMessage has a default but sits before required parameters, so callers must pass
     * sourceEvent and the counts by name or give errorMessage positionally.
     */
    fun generateRentalFeedbackRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        sourceEvent: String,
        userCommentLength: Long,
        userPhotosCount: Long
    ): AnalyticEvent {
        // The keys nest as rental_feedback_screen, then rental_feedback_request_execute, then
        // success or failure, which holds the leaf values.
        return EventFactory.analyticEvent(chapter) {
            mapParam("rental_feedback_screen") {
                mapParam("rental_feedback_request_execute") {
                    // Both branches carry the same three leaf values; only the failure branch adds
                    // response_error.
                    if (isSuccess) {
                        mapParam("success") {
                            param("user_comment_length", ValueType.LongValue(userCommentLength))
                            param("user_photos_count", ValueType.LongValue(userPhotosCount))
                            param("event_source", ValueType.StringValue(sourceEvent))
                        }
                    } else {
                        mapParam("failure") {
                            // A null error becomes "none", so response_error is always present
                            // under failure.
                            param("response_error", ValueType.StringValue(errorMessage ?: "none"))
                            param("user_comment_length", ValueType.LongValue(userCommentLength))
                            param("user_photos_count", ValueType.LongValue(userPhotosCount))
                            param("event_source", ValueType.StringValue(sourceEvent))
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches the simple request builders but also forwards the event source to the factory.
     */
    fun generateRentalFinishRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        sourceEvent: String
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            chapter,
            requestName = "rental_finish_request_execute",
            isSuccess = isSuccess,
            errorMessage = errorMessage,
            eventSource = sourceEvent
        )
    }

    fun generateCommandRequestExecuteEvent(
        chapter: String,
        isSuccess: Boolean,
        errorMessage: String? = null,
        commandName: String,
        sourceEvent: String
    ): AnalyticEvent {
        return EventFactory.analyticEvent(chapter) {
            // Matching is exact: "rent-pause" gives taken_to_parking_request_execute, while any
            // other name, such as "Rent-Pause" or "lock", falls back to command_request_execute.
            val requestName = when (commandName) {
                "rent-pause" -> "taken_to_parking_request_execute"
                "rent-continue" -> "parking_to_taken_request_execute"
                else -> "command_request_execute"
            }

            // Unlike the feedback event, the request key sits at the top of the tree, with no
            // screen key above it.
            mapParam(requestName) {
                if (isSuccess) {
                    mapParam("success") {
                        // The raw command name is kept even when it already chose a specific
                        // request name, so fallback events still tell commands apart.
                        param("command", ValueType.StringValue(commandName))
                        param("event_source", ValueType.StringValue(sourceEvent))
                    }
                } else {
                    mapParam("failure") {
                        // A missing error is sent as "none", the same convention as in the
                        // feedback event.
                        param("response_error", ValueType.StringValue(errorMessage ?: "none"))
                        param("command", ValueType.StringValue(commandName))
                        param("event_source", ValueType.StringValue(sourceEvent))
                    }
                }
            }
        }
    }

    /**
     * Sends a single fixed value and takes no event source.
     */
    fun generateSelectedObjectInfoUpdatedEvent(chapter: String): AnalyticEvent {
        return EventFactory.analyticEvent(chapter) {
            param("selected_object_info_screen", ValueType.StringValue("object_info_updated"))
        }
    }

    fun generateCommandDescriptionScreenEvent(
        chapter: String,
        sourceEvent: String
    ): AnalyticEvent {
        return EventFactory.analyticEvent(chapter) {
            // The value is always "cancelled", so this builder reports only that one outcome of
            // the screen.
            param("command_description_screen", ValueType.StringValue("cancelled"))
            param("event_source", ValueType.StringValue(sourceEvent))
        }
    }

    /**
     * The four open-screen builders differ only in the screen name literal passed on with the
     * chapter and source.
     */
    fun generateOpenModelInfoScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {
        return EventFactory.createOpenScreenEvent(chapter, "model_info_screen", sourceEvent)
    }

    fun generateOpenTariffFullInfoScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {
        return EventFactory.createOpenScreenEvent(chapter, "tariff_full_info_screen", sourceEvent)
    }

    fun generateOpenFeedbackScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {
        // The screen name here is the same key that the feedback request event uses as its outer
        // key.
        return EventFactory.createOpenScreenEvent(chapter, "rental_feedback_screen", sourceEvent)
    }

    fun generateOpenInstructionsScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {
        return EventFactory.createOpenScreenEvent(chapter, "instructions_screen", sourceEvent)
    }

}
