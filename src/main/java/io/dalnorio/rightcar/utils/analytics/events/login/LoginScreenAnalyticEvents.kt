/*
 * Builds the analytics events for the login flow's phone-entry and SMS screens, passing "login" as
 * the first argument to every EventFactory call. Request outcomes and screen openings go through
 * EventFactory's dedicated helpers. User actions are assembled through the builder lambda of
 * EventFactory.analyticEvent, mostly by nesting a single value under a map keyed by a screen or
 * action. Each function reads only its arguments and keeps no state, so the calls can happen in
 * any order.
 */
package io.dalnorio.rightcar.utils.analytics.events.login

import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import io.dalnorio.rightcar.utils.analytics.events.base.EventFactory
import io.dalnorio.rightcar.utils.analytics.events.base.ValueType

object LoginScreenAnalyticEvents {

    /**
     * The flag picks the screen name: true gives "sms_screen" and false gives "phone_screen", the
     * same strings the screen-open events use, so a signup result can be matched to the screen
     * that sent it.
     */
    fun generateSignUpRequestExecuteEvent(isSuccess: Boolean,
                                          errorMessage: String? = null,
                                          isCurrentScreenSmsFragment: Boolean
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            "login",
            requestName = "signup_request_execute",
            isSuccess = isSuccess,
            errorMessage = errorMessage,
            screenName = if (isCurrentScreenSmsFragment) "sms_screen" else "phone_screen"
        )
    }

    /**
     * Unlike the signup event, this passes no screen name; errorMessage defaults to null, as for a
     * successful call.
     */
    fun generateAuthRequestExecuteEvent(
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            "login",
            requestName = "auth_request_execute",
            isSuccess = isSuccess,
            errorMessage = errorMessage
        )
    }

    fun generateDocumentsRequestExecuteEvent(
        isSuccess: Boolean,
        errorMessage: String? = null
    ): AnalyticEvent {
        return EventFactory.createSimpleRequestExecutionEvent(
            "login",
            requestName = "documents_request_execute",
            isSuccess = isSuccess,
            errorMessage = errorMessage
        )
    }

    fun generateLoginPhoneOpenedEvent(): AnalyticEvent {
        return EventFactory.createOpenScreenEvent("login","phone_screen")
    }

    fun generateLoginSmsOpenedEvent(): AnalyticEvent {
        return EventFactory.createOpenScreenEvent("login","sms_screen")
    }

    /**
     * The title is nested under a "document_open" map instead of being a top-level parameter.
     */
    fun generateLoginPhoneOpenDocumentEvent(documentTitle: String): AnalyticEvent {
        return EventFactory.analyticEvent(
            "login",
            {
                mapParam(
                    "document_open",
                    {
                        param("title_of_document", ValueType.StringValue(documentTitle))
                    }
                )
            }
        )
    }

    fun generateLoginPhoneChangeCountryEvent(countryName: String): AnalyticEvent {
        return EventFactory.analyticEvent(
            "login",
            {
                mapParam(
                    "change_country",
                    {
                        param("selected_country", ValueType.StringValue(countryName))
                    }
                )
            }
        )
    }

    /**
     * The value is always true, so this event records only that back was pressed on the SMS
     * screen.
     */
    fun generateLoginSmsOnBackPressedEvent(): AnalyticEvent {
        return EventFactory.analyticEvent(
            "login",
            {
                mapParam(
                    "sms_screen",
                    {
                        param("on_back_pressed", ValueType.BooleanValue(true))
                    }
                )
            }
        )
    }

    /**
     * This is the only event here with a top-level param instead of a mapParam; the default false
     * yields "MainActivity", and true yields "Registration".
     */
    fun generateLoginSmsOpenNextScreenEvent(isRegistrationNext:Boolean=false): AnalyticEvent {
        return EventFactory.analyticEvent(
            "login",
            {
                param(
                    "open_next_stage",
                    ValueType.StringValue(if (isRegistrationNext)"Registration" else "MainActivity")
                )
            })
    }

    /**
     * The count is recorded as given, so 3 means the get-SMS button was tapped three times; the
     * caller keeps the count.
     */
    fun generateLoginPhoneUserClickSendSms(countOfClick: Long): AnalyticEvent{
        return EventFactory.analyticEvent(
            "login",
            {
                mapParam(
                    "phone_screen",
                    {
                        param("count_of_click_at_get_sms_btn", ValueType.LongValue(countOfClick))
                    }
                )
            })
    }
}
