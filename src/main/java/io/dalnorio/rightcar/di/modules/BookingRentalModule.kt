package io.dalnorio.rightcar.di.modules

import dagger.Binds
import dagger.Module
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRentalRepositoryImpl

/**
 * What the booking rental screen's subcomponent adds: its repository.
 */
@Module
abstract class BookingRentalModule {

    @Binds
    abstract fun bindBookingRentalRepository(impl: BookingRentalRepositoryImpl): BookingRentalRepository
}
