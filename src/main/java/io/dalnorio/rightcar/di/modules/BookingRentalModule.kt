/*
 * Dagger wiring: any request for BookingRentalRepository is served by BookingRentalRepositoryImpl,
 * and each fragment listed below gets its own generated injector.
 */
package io.dalnorio.rightcar.di.modules

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRentalRepositoryImpl
import io.dalnorio.rightcar.presentation.fragments.booking.rentStop.BookingRentalStopPhotosFragment
import io.dalnorio.rightcar.presentation.fragments.booking.rental.BookingRentalFragment

/**
 * What the booking rental screen's subcomponent adds: its repository and its fragments' injectors.
 */
@Module
abstract class BookingRentalModule {

    @Binds
    abstract fun bindBookingRentalRepository(impl: BookingRentalRepositoryImpl): BookingRentalRepository

    @ContributesAndroidInjector
    abstract fun bindBookingRentalFragment(): BookingRentalFragment

    @ContributesAndroidInjector
    abstract fun bindBookingRentalStopPhotosFragment(): BookingRentalStopPhotosFragment
}
