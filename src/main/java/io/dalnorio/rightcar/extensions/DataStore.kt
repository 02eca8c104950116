package io.dalnorio.rightcar.extensions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits the stored value for key, or defaultValue while nothing is stored under it.
 */
fun <T> DataStore<Preferences>.getValueFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
    data.map { preferences -> preferences[key] ?: defaultValue }

suspend fun <T> DataStore<Preferences>.setValue(key: Preferences.Key<T>, value: T) {
    edit { preferences -> preferences[key] = value }
}

/**
 * Writes all the values in one edit, so readers see them change together.
 */
suspend fun <T> DataStore<Preferences>.setValues(values: Map<Preferences.Key<T>, T>) {
    edit { preferences ->
        values.forEach { (key, value) -> preferences[key] = value }
    }
}
