package io.dalnorio.rightcar.di.commonmodules

import android.content.Context
import android.content.pm.PackageManager
import dagger.Module
import dagger.Provides
import io.dalnorio.rightcar.BuildConfig
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.di.scopes.GoogleServiceApiKey
import io.dalnorio.rightcar.di.scopes.PreferencesInfo
import io.dalnorio.rightcar.di.scopes.TokenPrefix

/**
 * Names and addresses the app is configured with. The backend's address is the setting
 * [BASE_URL_SETTING] (a system property) when it is set, else [BuildConfig.BASE_URL].
 */
@Module
object ConstantsModule {

    const val BASE_URL_SETTING = "rightcar.baseUrl"

    @Provides
    fun getBaseUrl(): String = System.getProperty(BASE_URL_SETTING) ?: BuildConfig.BASE_URL

    @Provides
    @TokenPrefix
    fun getTokenPrefix(): String = "Bearer "

    @Provides
    @PreferencesInfo
    fun getPreferencesName(context: Context): String = context.getString(R.string.shared_preferences_name)

    /**
     * The maps key from the manifest's meta-data; empty when the manifest names none.
     */
    @Provides
    @GoogleServiceApiKey
    fun getGoogleServiceApiKey(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.geo.API_KEY").orEmpty()
}
