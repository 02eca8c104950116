/*
 * Assembles the HTTP stack: a single Gson, a single OkHttpClient and the Retrofit Api built on
 * both. Every request first passes the token interceptor, which reads language and token from
 * PreferencesHelper at call time. Chucker is added after it only when the build flag is on.
 */
package io.dalnorio.rightcar.di.commonmodules

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.dalnorio.rightcar.BuildConfig
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.di.scopes.ChuckInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

/**
 * The HTTP stack: Gson for the models' exposed fields, OkHttp with the token interceptor (and the
 * network inspector when [BuildConfig.with_chuck_logs] is on), and Retrofit's [Api].
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /**
     * Application interceptors run in the order added. The token interceptor runs first, so
     * Chucker records requests with the language and Authorization headers already set.
     */
    @Provides
    @Singleton
    fun getOkHttpClient(tokenInterceptor: Interceptor, @ChuckInterceptor chuckInterceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(tokenInterceptor)
            .apply { if (BuildConfig.with_chuck_logs) addInterceptor(chuckInterceptor) }
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    /**
     * mBaseUrl is the unqualified String from ConstantsModule.getBaseUrl. Retrofit rejects a base
     * URL whose path does not end in a slash, so the setting must end with one.
     */
    @Provides
    @Singleton
    fun provideApiClass(client: OkHttpClient, gson: Gson, mBaseUrl: String): Api =
        Retrofit.Builder()
            .baseUrl(mBaseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)

    /**
     * Unscoped, but it is only consumed by the singleton client, so in practice it is built once.
     * Because Dagger always resolves the client's parameters, it is built even when the flag
     * leaves it unused.
     */
    @Provides
    @ChuckInterceptor
    fun provideChuckerInterceptor(context: Context): Interceptor = ChuckerInterceptor.Builder(context).build()

    /**
     * Sends the stored token (its prefix included) and the chosen language with each request,
     * unless a call sets its own Authorization header.
     */
    @Provides
    fun provideTokenInterceptor(mPreferences: PreferencesHelper, gson: Gson, context: Context): Interceptor =
        Interceptor { chain ->
            val request = chain.request().newBuilder().header("Accept-Language", mPreferences.selectedLanguage)
            // The check is on the original request, so a call that sets its own Authorization
            // keeps it. The token is read per request, so a new login applies without rebuilding
            // the client.
            if (mPreferences.isAuth && chain.request().header(AUTHORIZATION) == null) {
                request.header(AUTHORIZATION, mPreferences.token)
            }
            chain.proceed(request.build())
        }

    private companion object {
        const val AUTHORIZATION = "Authorization"
        /**
         * Used for both connect and read timeouts; the write timeout keeps OkHttp's default.
         */
        const val TIMEOUT_SECONDS = 30L
    }
}
