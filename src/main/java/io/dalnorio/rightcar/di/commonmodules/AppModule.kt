/*
 * Declares the Context and the data layer for the whole app: each interface is aliased to its
 * implementation class, and one Room database is built on demand. The @Binds methods add no object
 * creation of their own. Each implementation needs an @Inject constructor, and its scope comes
 * from that class's annotation, not from here. The database is the only binding this module
 * creates itself.
 */
package io.dalnorio.rightcar.di.commonmodules

import android.content.Context
import androidx.room.Room
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.dalnorio.rightcar.App
import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepository
import io.dalnorio.rightcar.data.repositories.AdditionalInfoLoadingRepositoryImpl
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.BookingRepositoryImpl
import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.NotificationRepositoryImpl
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepositoryImpl
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepositoryImpl
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepository
import io.dalnorio.rightcar.data.repositories.RentalHistoryRepositoryImpl
import io.dalnorio.rightcar.data.repositories.RentalRepository
import io.dalnorio.rightcar.data.repositories.RentalRepositoryImpl
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.RepositoryImpl
import io.dalnorio.rightcar.data.repositories.SupportRepository
import io.dalnorio.rightcar.data.repositories.SupportRepositoryImpl
import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelperImpl
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.GatewayNewImpl
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGatewayImpl
import javax.inject.Singleton

/**
 * The application as Context, the Room database, and the data layer's interfaces bound to their
 * implementations.
 */
@Module
abstract class AppModule {

    /**
     * Every Context injected anywhere is the application. The database, the preference name and
     * the Chucker interceptor therefore never receive an activity.
     */
    @Binds
    abstract fun bindContext(app: App): Context

    @Binds
    abstract fun bindPreferencesHelper(impl: PreferencesHelperImpl): PreferencesHelper

    @Binds
    abstract fun bindUserPreferences(impl: UserPreferencesImpl): UserPreferences

    /**
     * RestGateway and GatewayNew are separate interfaces with separate implementations. Injecting
     * one does not provide the other.
     */
    @Binds
    abstract fun bindRestGateway(impl: RestGatewayImpl): RestGateway

    @Binds
    abstract fun bindGatewayNew(impl: GatewayNewImpl): GatewayNew

    /**
     * Repository and the specific repositories below are independent bindings. A class asking for
     * Repository gets RepositoryImpl, not any of the others.
     */
    @Binds
    abstract fun bindRepository(impl: RepositoryImpl): Repository

    @Binds
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    abstract fun bindBookingRepository(impl: BookingRepositoryImpl): BookingRepository

    @Binds
    abstract fun bindRentalFlowsRepository(impl: RentalFlowsRepositoryImpl): RentalFlowsRepository

    @Binds
    abstract fun bindRentalRepository(impl: RentalRepositoryImpl): RentalRepository

    @Binds
    abstract fun bindRentalHistoryRepository(impl: RentalHistoryRepositoryImpl): RentalHistoryRepository

    @Binds
    abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    abstract fun bindAdditionalInfoLoadingRepository(impl: AdditionalInfoLoadingRepositoryImpl): AdditionalInfoLoadingRepository

    @Binds
    abstract fun bindSupportRepository(impl: SupportRepositoryImpl): SupportRepository

    companion object {
        @Provides
        @Singleton
        fun provideDatabase(context: Context): AppRoomDatabase =
            Room.databaseBuilder(context, AppRoomDatabase::class.java, "rightcar_database").build()
    }
}
