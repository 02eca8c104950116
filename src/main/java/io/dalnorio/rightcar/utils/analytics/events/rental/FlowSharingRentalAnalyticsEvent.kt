/*
 * Builds the analytics events for the sharing and booking rental flows as AnalyticEvent values,
 * each filed under a chapter key that the caller passes in. Callers usually get that key from the
 * chapter properties or from getChapterNameForSharing and then pass it to a generate method. Most
 * generators hand a fixed request or screen name to EventFactory's simple request-execution or
 * open-screen helpers. The feedback and command generators build nested maps themselves through
 * the analyticEvent DSL, with separate success and failure branches. The object keeps no mutable
 * state, so calls need no set order and can be repeated.
 */
package io.dalnorio.rightcar.utils.analytics.events.rental

import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType

/**
 * Stateless singleton: every member is either a constant or a pure builder, so events can be
 * produced from any caller without setup.
 */
object FlowSharingRentalAnalyticsEvent {

  /**
   * Chapter names stay private; callers get them through the properties below, so every event
   * from one flow shares the same chapter key.
   */
  private const val CHAPTER_KICK_SHARING = "kick_sharing_flow"
  private const val CHAPTER_CAR_SHARING = "car_sharing_flow"
  private const val CHAPTER_CONSTRUCTOR_SHARING = "constructor_sharing_flow"
  private const val CHAPTER_BOOKING = "booking_flow"

  /**
   * False always maps to kick sharing; the constructor and booking chapters are reachable only
   * through their own properties.
   */
  fun getChapterNameForSharing(isCarSharingEvents: Boolean) =
    if (isCarSharingEvents) CHAPTER_CAR_SHARING else CHAPTER_KICK_SHARING

  /**
   * Public read-only views of the private constants, so callers can pass a flow's chapter without
   * spelling the string.
   */
  val chapterNameForCarSharing = CHAPTER_CAR_SHARING

  val chapterNameForKickSharing = CHAPTER_KICK_SHARING

  val chapterNameForConstructor = CHAPTER_CONSTRUCTOR_SHARING

  val chapterNameForBooking = CHAPTER_BOOKING

  /**
   * Unlike the other request builders, this one takes the raw network result and reads both the
   * success flag and the analytics error message from it, so the caller passes no separate error
   * string.
   */
  fun generateReserveRequestExecuteEvent(
    chapter: String,
    sourceEvent: String,
    result: NetworkResultNew<CarReserveContract>,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "reserve_request_execute",
      isSuccess = result.isSuccess,
      eventSource = sourceEvent,
      errorMessage = result.getExceptionMessageForAnalytics()
    )
  }

  /**
   * Each of these transition builders differs only in the fixed request name; the chapter, flag
   * and optional error go straight through to the factory.
   */
  fun generateReserveCancelRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "reserve_cancel_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage
    )
  }

  fun generateReservedToRateRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "reserved_to_rate_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage
    )
  }

  fun generateRateToRatedRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "rate_to_rated_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage
    )
  }

  /**
   * This overload sends no event source; calls that omit sourceEvent resolve here, while the
   * overload further down with the same name adds it.
   */
  fun generateRatedToTakenRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "rated_to_taken_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage
    )
  }

  /**
   * sourceEvent is required but follows the defaulted errorMessage, so a positional call must also
   * supply errorMessage; otherwise name the argument.
   */
  fun generateReservedToTakenRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    sourceEvent: String,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "reserved_to_taken_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage,
      eventSource = sourceEvent,
    )
  }

  fun generateReservedToRatedRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    sourceEvent: String,
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "reserved_to_rated_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage,
      eventSource = sourceEvent
    )
  }

  /**
   * Same request name as the overload above, plus the event source, so both overloads report under
   * the one "rated_to_taken" key.
   */
  fun generateRatedToTakenRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    sourceEvent: String
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "rated_to_taken_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage,
      eventSource = sourceEvent
    )
  }

  /**
   * Nests the payload three levels deep: feedback screen, then the request, then a success or
   * failure map. Comment length and photo count go into both branches, so the sizes of failed
   * submissions are still recorded.
   */
  fun generateRentalFeedbackRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    sourceEvent: String,
    userCommentLength: Long,
    userPhotosCount: Long
  ): AnalyticEvent {
    return EventFactory.analyticEvent(chapter) {
      mapParam("rental_feedback_screen") {
        mapParam(
          "rental_feedback_request_execute"
        ) {
          if (isSuccess) {
            mapParam("success") {
              param("user_comment_length", ValueType.LongValue(userCommentLength))
              param("user_photos_count", ValueType.LongValue(userPhotosCount))
              param("event_source", ValueType.StringValue(sourceEvent))
            }
          } else {
            mapParam("failure") {
              // A null error becomes the literal "none", so a failure map always carries a
              // response_error key.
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

  fun generateRentalFinishRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    sourceEvent: String
  ): AnalyticEvent {
    return EventFactory.createSimpleRequestExecutionEvent(
      chapter = chapter,
      requestName = "rental_finish_request_execute",
      isSuccess = isSuccess,
      errorMessage = errorMessage,
      eventSource = sourceEvent
    )
  }

  /**
   * The top-level key depends on commandName, but the raw name is also stored under "command" in
   * both branches. For example "rent-pause" is filed as taken_to_parking_request_execute with
   * command "rent-pause", and any other name, such as "unlock", falls to command_request_execute.
   */
  fun generateCommandRequestExecuteEvent(
    chapter: String,
    isSuccess: Boolean,
    errorMessage: String? = null,
    commandName: String,
    sourceEvent: String,
  ): AnalyticEvent {

    return EventFactory.analyticEvent(chapter) {
      // pause/continue commands are reported as rental state transitions
      mapParam(
        when (commandName) {
          "rent-pause" -> "taken_to_parking_request_execute"
          "rent-continue" -> "parking_to_taken_request_execute"
          else -> "command_request_execute"
        }
      ) {
        // Only the failure branch adds response_error. As in the feedback builder, a missing
        // message is written as "none".
        if (isSuccess) {
          mapParam("success") {
            param("command", ValueType.StringValue(commandName))
            param("event_source", ValueType.StringValue(sourceEvent))
          }
        } else {
          mapParam("failure") {
            param("response_error", ValueType.StringValue(errorMessage ?: "none"))
            param("command", ValueType.StringValue(commandName))
            param("event_source", ValueType.StringValue(sourceEvent))
          }
        }
      }
    }
  }

  /**
   * Writes flat key/value pairs at the chapter level with no mapParam nesting, and records the
   * cancellation as a fixed string value.
   */
  fun generateCommandDescriptionCancelScreenEvent(chapter: String, sourceEvent: String) =
    EventFactory.analyticEvent(chapter) {
      param("command_description_screen", ValueType.StringValue("cancelled"))
      param("event_source", ValueType.StringValue(sourceEvent))
    }


  /**
   * Takes no event source; the event records only that the selected object's info was refreshed.
   */
  fun generateSelectedObjectInfoUpdatedEvent(chapter: String) =
    EventFactory.analyticEvent(chapter) {
      param("selected_object_info_screen", ValueType.StringValue("object_info_updated"))
    }

  /**
   * The open-screen builders differ only in the screen name passed to
   * EventFactory.createOpenScreenEvent.
   */
  fun generateOpenModelInfoScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "model_info_screen",
      eventSource = sourceEvent
    )
  }

  fun generateOpenFilterModelsScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "filters_screen",
      eventSource = sourceEvent
    )
  }

  fun generateOpenTariffFullInfoScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "tariff_full_info_screen",
      eventSource = sourceEvent
    )
  }

  fun generateOpenFeedbackScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "rental_feedback_screen",
      eventSource = sourceEvent
    )
  }

  /**
   * This is the only open-screen builder whose source is nullable with a null default, and it
   * passes that null straight to the factory.
   */
  fun generateOpenSupportBottomScreenEvent(
    chapter: String,
    sourceEvent: String? = null
  ): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "rental_support_screen",
      eventSource = sourceEvent
    )
  }

  fun generateOpenInstructionsScreenEvent(chapter: String, sourceEvent: String): AnalyticEvent {

    return EventFactory.createOpenScreenEvent(
      chapter = chapter,
      screenName = "instructions_screen",
      eventSource = sourceEvent
    )
  }


  /**
   * The flag is always true; the event records the click itself and carries no count.
   */
  fun generateMultiRentAddMoreClickEvent(chapter: String) = EventFactory.analyticEvent(chapter) {
    mapParam("multi_rent") {
      param("add_more_clicked", ValueType.BooleanValue(true))
    }
  }


  /**
   * Packs both counts into one string rather than two numeric params. For example, old 2 and new 3
   * give "from_2_to_3". The two values are not compared, so any pair is encoded in the same form.
   */
  fun generateMultiRentObjectsIncreaseEvent(
    chapter: String,
    oldObjectsCount: Int,
    newObjectsCount: Int,
  ) = EventFactory.analyticEvent(chapter) {
    mapParam("multi_rent") {
      mapParam("add_more_objects") {
        param(
          "increase_objects_count",
          ValueType.StringValue("from_${oldObjectsCount}_to_${newObjectsCount}")
        )
      }
    }

  }

}
