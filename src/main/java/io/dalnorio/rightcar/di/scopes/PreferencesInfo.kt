package io.dalnorio.rightcar.di.scopes

import javax.inject.Qualifier

/**
 * The name of the app's shared preferences file.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PreferencesInfo
