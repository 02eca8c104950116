package io.dalnorio.rightcar.utils.localization

import android.content.Context
import android.content.ContextWrapper
import io.dalnorio.rightcar.R

/**
 * The app language, kept in the app's preferences under the key the preferences helper uses, so a
 * language chosen there is the one the screens show.
 */
class PreferencesManager(private val context: Context) {

    private val preferences = context.getSharedPreferences(
        context.getString(R.string.shared_preferences_name), Context.MODE_PRIVATE
    )

    val appLanguage: String
        get() = preferences.getString(SELECTED_LANGUAGE, DEFAULT_LANGUAGE) ?: DEFAULT_LANGUAGE

    /**
     * Saves [language] and returns the context with its locale.
     */
    fun updateLanguage(language: String): ContextWrapper {
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply()
        return ContextWrapper(LocalizationUtils.updateLocale(context, language))
    }

    private companion object {
        const val SELECTED_LANGUAGE = "selected_language"
        const val DEFAULT_LANGUAGE = "en"
    }
}
