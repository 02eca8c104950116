/*
 * Builds the singleton object graph from the five listed modules and injects App through
 * AndroidInjector. A factory receives the App instance at startup, and AppModule turns that
 * instance into the graph's Context. The four accessor methods let code holding the component
 * fetch those objects without field injection.
 */
package io.dalnorio.rightcar.di

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import io.dalnorio.rightcar.App
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.di.commonmodules.AppModule
import io.dalnorio.rightcar.di.commonmodules.CommonModule
import io.dalnorio.rightcar.di.commonmodules.ConstantsModule
import io.dalnorio.rightcar.di.commonmodules.NetworkModule
import javax.inject.Singleton

/**
 * The application's object graph; the application itself is bound as Context.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, NetworkModule::class, ConstantsModule::class, CommonModule::class])
interface AppComponent : AndroidInjector<App> {

    /**
     * Provision methods. Each is served by the binding AppModule declares for that interface, so
     * changing an implementation there changes what these return.
     */
    fun gatewayNew(): GatewayNew

    fun preferencesHelper(): PreferencesHelper

    fun profileRepository(): ProfileRepository

    fun repository(): Repository

    @Component.Factory
    interface Factory : AndroidInjector.Factory<App> {
        override fun create(@BindsInstance instance: App): AppComponent
    }
}
