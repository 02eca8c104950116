/*
 * Tracks the most recent failed network request and lets the UI retry requests by tag. Callers
 * report failures to addError with a string tag. The failure and tag are wrapped in
 * RequestErrorData and posted through a single-shot live event for observers. clearError acts only
 * if the held error still carries the given tag. startCallback runs the retry lambda registered
 * for a tag through updateRequestCallbacks. The companion constants are the tags shared by the
 * error event and the callback map, so a request must use the same tag in both for its retry to be
 * found.
 */
package io.dalnorio.rightcar.utils

import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent

class NetworkErrorResultsManager {

    /**
     * Starts empty, so startCallback does nothing until updateRequestCallbacks is called; each
     * update replaces the whole map rather than merging into it.
     */
    private var requestCallbacksByTag = mapOf<String, (() -> Unit)>()

    fun updateRequestCallbacks(callbacks: Map<String, () -> Unit>) {
        requestCallbacksByTag = callbacks
    }

    private val _currentLoadingError = SingleLiveEvent<RequestErrorData>()
    val currentLoadingError: SingleLiveEvent<RequestErrorData>
        get() = _currentLoadingError

    /**
     * A null failure is ignored. Otherwise the error is posted if nothing is held, or if it
     * differs from the held one.
     */
    fun addError(failure: Failure?, requestTag: String) {
        if (failure == null) return

        val newRequestError = RequestErrorData(failure, requestTag)
        if (_currentLoadingError.value == null) {
            _currentLoadingError.postValue(newRequestError)
        } else {
            // RequestErrorData is a data class, so equality compares both failure and tag. The
            // same failure reported again under the same tag is not posted a second time.
            if (_currentLoadingError.value != newRequestError) {
                _currentLoadingError.call()
                _currentLoadingError.postValue(newRequestError)
            }
        }
    }

    fun startCallback(requestTag: String) {
        // An unregistered tag is silently ignored, so a retry for a tag missing from the map does
        // nothing.
        if (requestCallbacksByTag.containsKey(requestTag)) {
            requestCallbacksByTag[requestTag]?.invoke()
        }
    }

    fun clearError(requestTag: String) {
        // Only the error for the matching tag is cleared; clearing tag "auth" leaves a held
        // "profile" error in place.
        if (_currentLoadingError.value?.requestTag == requestTag) {
            _currentLoadingError.call()
        }
    }

    data class RequestErrorData(val failure: Failure, val requestTag: String) {
        /**
         * Builds a new NetworkResultNew on every access, carrying only the failure.
         */
        val failureAsNetworkResult: NetworkResultNew<Any>
            get() = NetworkResultNew(failure = failure)
    }

    /**
     * Tags are compared as plain strings, so every constant here needs a distinct value or two
     * requests would share one error slot and one callback.
     */
    companion object {
        const val DEFAULT = "default"
        //auth
        const val AUTH = "auth"
        const val GENERATE_SERVER_NONCE = "server_nonce"
        const val CHANGE_REGION = "change_region"
        //profile
        const val PROFILE = "profile"
        const val LOAD_REGIONS = "load_regions"
        //setup
        const val SETUP = "setup"
        //subscription
        const val SUBSCRIPTIONS_ACTIVE = "subscriptions_active"
        //bank_cards
        const val BANK_CARDS = "bank_cards"
        //objects
        const val WALLET_ACCOUNTS = "wallet_accounts"
        const val FREE_OBJECTS = "free_objects"
        //station
        const val STATIONS = "stations"
        const val STATION_PHOTOS = "station_photos"
        const val STATION_OBJECTS = "station_objects"
        const val ROUTE_PHOTOS = "route_photos"
        const val BOOKING_RENTAL_START = "booking_rental_start"
        const val GEO_POINT_PHOTOS = "geo_point_photos"
        const val BOOKING_LOAD_INTERVALS = "booking_load_intervals"
        const val BOOKING_LOAD_SLOTS_AND_INTERVALS = "booking_search_slots_without_interval_id"
        const val BOOKING_LOAD_SLOTS = "booking_search_slots_with_interval_id"
        //geo
        const val GEOFENCES = "geofences"
        //documents
        const val DOCUMENTS = "documents"
        //booking
        const val BOOKING_CONFIG = "booking_config"
        const val BOOKING_CREATE = "booking_create"
        const val BOOKING_CANCEL = "booking_cancel"
        const val BOOKING_GET_RENTAL_ACT = "booking_get_rental_act"
        const val BOOKING_RENTAL_SIGN_ACT = "booking_rental_sign_act"
        const val BOOKING_PRE_START = "booking_pre_start"
        const val BOOKING_RENTAL_STOP = "booking_rental_stop"
        const val BOOKING_RENTAL_CANCEL = "booking_rental_cancel"
        const val BOOKING_RENTAL_RATE = "booking_rental_rate"
        const val BOOKING_BOOKING_VIEW = "booking_booking_view"
        const val BOOKING_SEARCH_OBJECTS = "booking_search_objects"
        //notifications
        const val NOTIFICATIONS = "notifications"

        const val RESERVED_TO_TAKEN = "reserved_to_taken"
        const val RESERVED_TO_RATED = "reserved_to_rated"
        const val PERSONAL_OBJECTS = "personal_objects"

        const val WALLET_ACCOUNT_PACKETS = "wallet_account_packets"
        const val WALLET_ACCOUNT_AUTO_FILL_UP_SWITCH = "wallet_account_auto_fill_up_switch"

        const val BOOKING_BOOKINGS_FUTURE = "booking_bookings_future"

        const val OBJECT_STATIONS = "object_stations"

        const val WALLET_DEBT = "wallet_debt"
    }
}
