/*
 * Adds extension functions on Activity, Context and BaseActivity for showing and hiding the soft
 * keyboard, copying and sharing text, opening maps and links through intents, registering
 * receivers, applying transitions, setting the status bar color and reading the screen height.
 * isKeyboardClosed only negates isKeyboardOpen, so both use the same 100 px test. initDrawerMenu
 * builds the drawer items in a fixed order, each shown according to a flag or a boolean resource.
 * Every item's click goes through navigationController and is gated by the activity's
 * doublePressMenu field, which all items share.
 */
package io.dalnorio.rightcar.extensions

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.adapters.menu.MenuItemData
import io.dalnorio.rightcar.utils.adapters.menu.MenuSimpleItemData
import io.dalnorio.rightcar.utils.adapters.menu.MenuSubscriberItemData

/**
 * Hides the keyboard using the window token of the focused view; when no view has focus,
 * currentFocus is null and null is passed as the token.
 */
fun Activity.hideKeyBoard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
}

/**
 * Replaces the primary clip with a plain-text clip labelled "Copied Text". A toast appears only
 * when toastText is non-null and not blank, so null or "   " copies without any message.
 */
fun Activity.copyToClipboard(textForCopy: String, toastText: String? = null) {
    val clipboard =  getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", textForCopy)
    clipboard.setPrimaryClip(clip)
    toastText?.let {
        if (it.isNotBlank())
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
    }

}

/**
 * Wraps an ACTION_SEND text/plain intent in a chooser with a null title, so the user picks the
 * target app from the system chooser.
 */
fun Activity.shareTextSocial(textForShare: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, textForShare)
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

/**
 * The keyboard is requested only when the view actually took focus; SHOW_IMPLICIT asks for it
 * without forcing it.
 */
fun Activity.showKeyboard(view: View) {
    if (view.requestFocus()) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Unlike showKeyboard, the result of requestFocus is ignored and the keyboard is toggled with
 * SHOW_FORCED either way.
 */
fun Activity.showKeyboardForced(view: View) {
    view.requestFocus()
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Compares the full display height with the height of the window's visible frame. Example: display
 * 2000, frame top 80 and bottom 1200 gives 1120 visible, a difference of 880, so open; with bottom
 * 2000 the difference is 80, so closed.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    this.window.decorView.getWindowVisibleDisplayFrame(r)
    val visibleHeight = r.bottom - r.top

    // The keyboard is considered open when it hides more than 100 px of the screen
    @Suppress("DEPRECATION")
    return windowManager.defaultDisplay.height - visibleHeight > 100
}

/**
 * android.R.id.content is the container that holds the layout passed to setContentView.
 */
fun Activity.getRootView(): View {
    return findViewById(android.R.id.content)
}

/**
 * From API 33 the exported flag is passed explicitly; on older versions the two-argument form is
 * used and isExported has no effect.
 */
fun Activity.registerReceiverNew(receiver: BroadcastReceiver, intentFilter: IntentFilter, isExported: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.registerReceiver(receiver, intentFilter, if (isExported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED)
    } else {
        this.registerReceiver(receiver, intentFilter)
    }
}

/**
 * Multiplies dp by the display density without rounding. Example: 16 dp at density 2.75 gives 44.0
 * px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.getDisplayMetrics()
    )
}

fun Activity.isKeyboardClosed(): Boolean {
    return !this.isKeyboardOpen()
}

/**
 * Builds a geo URI centred at 0,0 whose query is first,second(label). Example: ("55.7","37.6") and
 * "Car" give geo:0,0?q=55.7,37.6(Car). The intent is limited to one maps package and starts only
 * if that package resolves it; otherwise the function returns without doing anything.
 */
fun Activity.openGoogleMaps(coords: Pair<String, String>, label : String) {
    val mapIntentUri = Uri.parse("geo:0,0?q=${coords.first},${coords.second}($label)")
    val mapIntent = Intent(Intent.ACTION_VIEW, mapIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    val manager = packageManager ?: return
    if (mapIntent.resolveActivity(manager) != null) {
        startActivity(mapIntent)
    }
}

/**
 * Any app that handles geo URIs may open this; the coordinates appear both as the centre and as
 * the query. Example: 55.75, 37.62, "Car" gives geo:55.75,37.62?q=55.75,37.62(Car).
 */
fun Activity.openMapsIntent(latitude: Double, longitude: Double, label: String = "") {
    val mapIntentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)")
    val mapIntent = Intent(Intent.ACTION_VIEW, mapIntentUri)

    try {
        startActivity(mapIntent)
    } catch (ex: Exception){
        // If no activity can be started, the user gets a toast and the exception is reported as
        // non-fatal rather than crashing.
        Toast.makeText(this, resources.getString(R.string.error_map_application_not_found), Toast.LENGTH_SHORT).show()
        CrashlyticsUtils.sendThrowableNonFatal(ex)
    }
}

/**
 * Parses the string as given and starts ACTION_VIEW, so the URI scheme decides which app opens it.
 */
fun Activity.openUrl(urlString: String) {
    val urlUri = Uri.parse(urlString)
    val urlIntent = Intent(Intent.ACTION_VIEW, urlUri)
    startActivity(urlIntent)
}

/**
 * On API 34 and above the override is tied to either the open or the close transition, chosen by
 * withCloseCurrentActivity. Older versions call overridePendingTransition, which has no such
 * choice, so the flag is ignored there.
 */
fun Activity.addAnimationTransition(enterAnim: Int, exitAnim: Int, withCloseCurrentActivity: Boolean = false) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            if (withCloseCurrentActivity) Activity.OVERRIDE_TRANSITION_CLOSE
            else Activity.OVERRIDE_TRANSITION_OPEN, enterAnim, exitAnim)
    } else
        overridePendingTransition(enterAnim, exitAnim)
}

/**
 * Writes the pair into pt in reverse order, second then first. The intent starts only when
 * queryIntentActivities finds at least one handler, and the function returns early when
 * packageManager is null.
 */
fun Activity.openYandexMaps(coords: Pair<String, String>) {
    val mapIntentUri = Uri.parse("yandexmaps://maps.yandex.ru/?pt=${coords.second},${coords.first}&z=12&l=map")
    val mapIntent = Intent(Intent.ACTION_VIEW, mapIntentUri)
    val list = packageManager?.queryIntentActivities(mapIntent, 0) ?: return
    if (list.isNotEmpty()) startActivity(mapIntent)
}

fun Activity.setStatusBarColor(@ColorRes color: Int) {
    // ContextCompat resolves the color resource id into a color value before it is applied to the
    // window.
    window.statusBarColor = ContextCompat.getColor(this, color)
}

/**
 * Reads the current window bounds when BuildConfigUtils.isMoreThanQ29() is true, and otherwise the
 * deprecated default display height.
 */
fun Activity.getScreenHeight(): Int {
    return if (BuildConfigUtils.isMoreThanQ29()) {
        windowManager.currentWindowMetrics.bounds.height()
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.height
    }
}

/**
 * Returns the mutable list typed as a read-only List. Each click checks and sets doublePressMenu,
 * navigates, then clears the flag 1000 ms later on the main looper. Because the flag is shared, a
 * tap on Help at 0 ms navigates and a tap on Fines at 400 ms is ignored until the reset.
 */
fun BaseActivity.initDrawerMenu(
    navigationController: BaseNavigationController,
    isPaymentsWalletEnabled: Boolean,
    isSubscriptionsEnabled: Boolean = false,
    isSubscriptionsActive: Boolean = false,
    isBookingActive: Boolean = false
): List<MenuItemData> = mutableListOf<MenuItemData>().apply {

    // This item depends on the caller's flag rather than a resource, and passes
    // isSubscriptionsActive into MenuSubscriberItemData.
    if (isSubscriptionsEnabled){
        val title = resources.getString(R.string.nav_menu_subscription)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToSubscriptionActivity(this@initDrawerMenu, "menu")

                // A fresh Handler is created on every accepted click; only its delayed reset
                // reopens the menu to further taps.
                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSubscriberItemData(title, clickListener, isSubscriptionsActive))
    }

    // This item and those below appear only when their boolean resource is true, so each build
    // configuration decides which entries exist.
    if (resources.getBoolean(R.bool.menu_item_push_notifications_is_visible)) {
        val title = resources.getString(R.string.nav_menu_push_notifications)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToThePushNotificationsHistoryFragment(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_history_is_visible)) {
        val title = resources.getString(R.string.nav_menu_history)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToTheBoShHistoryScreen(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_payments_is_visible)) {
        // The wallet flag changes only the title; both variants navigate to
        // moveToPaymentsMainScreen.
        val titleStringId = if (isPaymentsWalletEnabled) R.string.nav_menu_payments_wallet else R.string.nav_menu_payments_bank_cards
        val title = resources.getString(titleStringId)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToPaymentsMainScreen(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_bonuses_is_visible)) {
        val title = resources.getString(R.string.nav_menu_bonuses)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToBonusesActivity(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_how_to_use_is_visible)) {
        val title = resources.getString(R.string.nav_menu_how_to_use)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToTheHowToUseActivity(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_help_is_visible)) {
        val title = resources.getString(R.string.nav_menu_help)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToTheFaqActivity(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_fines_is_visible)) {
        val title = resources.getString(R.string.nav_menu_fines)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToFinesActivity(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_localization_is_visible)) {
        val title = resources.getString(R.string.nav_menu_localization)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                // Unlike the other items, this navigation call passes only the activity, with no
                // "menu" argument.
                navigationController.moveToLocalizationActivity(this@initDrawerMenu)

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }

    if (resources.getBoolean(R.bool.menu_item_about_service_is_visible)) {
        val title = resources.getString(R.string.nav_menu_about)
        val clickListener = {
            if (!doublePressMenu) {
                doublePressMenu = true
                navigationController.moveToTheAboutUsActivity(this@initDrawerMenu, "menu")

                val handler: Handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    doublePressMenu = false
                }, 1000)
            }
        }
        add(MenuSimpleItemData(title, clickListener))
    }
}
