package io.dalnorio.rightcar

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.dalnorio.rightcar.di.AppComponent
import io.dalnorio.rightcar.di.DaggerAppComponent
import javax.inject.Inject

/**
 * The application: builds the Dagger graph once and hands its injectors to the screens.
 */
class App : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var appComponent: AppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        initializeDaggerComponent()
    }

    /**
     * Safe to call again: the graph is built only the first time.
     */
    fun initializeDaggerComponent() {
        if (::appComponent.isInitialized) return
        appComponent = DaggerAppComponent.factory().create(this)
        appComponent.inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
