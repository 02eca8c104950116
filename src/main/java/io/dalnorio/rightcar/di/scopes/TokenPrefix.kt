package io.dalnorio.rightcar.di.scopes

import javax.inject.Qualifier

/**
 * The prefix the stored auth token carries (the scheme of the Authorization header).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TokenPrefix
