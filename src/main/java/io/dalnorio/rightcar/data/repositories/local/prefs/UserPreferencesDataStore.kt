package io.dalnorio.rightcar.data.repositories.local.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for the file, as DataStore requires.
 */
private val Context.userPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * The preferences DataStore behind UserPreferencesImpl.
 */
fun Context.getDataStore(): DataStore<Preferences> = userPreferencesDataStore
