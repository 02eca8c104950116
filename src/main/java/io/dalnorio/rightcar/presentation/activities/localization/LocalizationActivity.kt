/*
 * Builds one row for each code in LANGUAGE_CODES, named in its own language and marked when it
 * matches the stored app language. A tap maps the row back to its code by its position in the
 * list. If the language differs from the current one, the activity saves it and restarts the app
 * from the splash screen in a fresh task.
 */
package io.dalnorio.rightcar.presentation.activities.localization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivityLocalizationBinding
import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.utils.adapters.LanguagesAdapter
import io.dalnorio.rightcar.utils.localization.LanguageItemData
import io.dalnorio.rightcar.utils.localization.PreferencesManager
import java.util.Locale

/**
 * Lists the app's languages with the current one marked; choosing another stores it and starts
 * the app again from the splash screen so every screen takes it.
 */
class LocalizationActivity : BaseActivity() {

    companion object {
        /**
         * This order sets the row order, and it is also used to map a tapped row back to its code.
         */
        private val LANGUAGE_CODES = listOf("ru", "en")

        fun newInstance(activity: Activity): Intent = Intent(activity, LocalizationActivity::class.java)
    }

    private lateinit var binding: ActivityLocalizationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarView.setTitleText(R.string.localization_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { onBackPressed() }

        val currentLanguage = PreferencesManager(this).appLanguage
        val items = LANGUAGE_CODES.map { code ->
            LanguageItemData(Locale(code).getDisplayLanguage(Locale(code)), code == currentLanguage)
        }
        val languagesAdapter = LanguagesAdapter { item ->
            val code = LANGUAGE_CODES[items.indexOf(item)]
            // Tapping the current language does nothing: nothing is saved and nothing restarts.
            if (code != currentLanguage) {
                PreferencesManager(this).updateLanguage(code)
                // NEW_TASK with CLEAR_TASK drops the whole back stack, so no screen built with the
                // old language stays behind.
                startActivity(
                    SplashScreenActivity.newInstance(this)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }
        binding.recyclerView.adapter = languagesAdapter
        languagesAdapter.updateData(items)
    }
}
