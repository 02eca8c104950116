/*
 * Builds a context whose resources resolve in the given language, and also makes that language the
 * process-wide default locale.
 */
package io.dalnorio.rightcar.utils.localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives a context whose resources resolve in a chosen language.
 */
object LocalizationUtils {

    fun updateLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Works on a copy, so the passed context's own configuration is left unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
