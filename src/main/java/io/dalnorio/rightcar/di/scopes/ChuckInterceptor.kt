package io.dalnorio.rightcar.di.scopes

import javax.inject.Qualifier

/**
 * The network-inspection interceptor, told apart from the token interceptor.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ChuckInterceptor
