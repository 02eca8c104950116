package io.dalnorio.rightcar.di.commonmodules

import dagger.Module

/**
 * The screens' injectors (`@ContributesAndroidInjector`, each with its own modules such as
 * BookingRentalModule); a screen joins here when it is built.
 */
@Module
abstract class CommonModule
