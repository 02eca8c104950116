/*
 * Captures the full List<RegistrationLevelData> type so Gson can deserialize the list's elements.
 */
package io.dalnorio.rightcar.utils.db.converters

import com.google.gson.reflect.TypeToken

import io.dalnorio.rightcar.domain.profile.RegistrationLevelData

internal class RegistrationLevelListTypeToken : TypeToken<List<RegistrationLevelData>>()
