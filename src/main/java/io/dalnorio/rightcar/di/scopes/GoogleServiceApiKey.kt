package io.dalnorio.rightcar.di.scopes

import javax.inject.Qualifier

/**
 * The key for Google's web services (maps and directions).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GoogleServiceApiKey
