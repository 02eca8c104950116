/*
 * Drives the app's entry and account jobs end to end under Robolectric through a ConsoleHost,
 * which starts the app, takes text commands (tap, type, back, wait, start, push, photo) and
 * renders the top screen as text that the tests search. Each screen test builds its own host,
 * usually already signed in through startSignedIn, and calls stop when it ends. The @Before step
 * empties the process-wide DataStore so stored values from one test never reach the next. The last
 * tests skip the screens and call the splash and login view models directly, with repository
 * interfaces built by a reflection proxy that answers by method name, while idleUntil pumps the
 * main looper until the asserted state appears.
 */
package io.dalnorio.rightcar.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location.LocationRequiredBottomFragment
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.REGISTERED_PHONE
import io.dalnorio.rightcar.console.signIn
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.domain.entities.setup.SetupAttestationCaptcha
import io.dalnorio.rightcar.presentation.activities.login.LoginUnionViewModel
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.domain.models.notifications.NotificationsListData
import io.dalnorio.rightcar.domain.models.setup.SetupResponseV2
import io.dalnorio.rightcar.domain.profile.Profile
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.presentation.activities.splash.ActivityNext
import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenViewModel
import io.dalnorio.rightcar.utils.localization.PreferencesManager
import io.dalnorio.rightcar.data.repositories.local.prefs.getDataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start and account jobs (E1–E9) run as a user: from the launcher, against the stand-in backend, reading what the
 * screens show.
 */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {

    /**
     * A phone the backend does not know, so signing in with it leads to registration rather than
     * the main screen.
     */
    private val newPhone = "+7 900 111-22-33"

    /**
     * Simple class name of the activity on top, or null when none is shown; assertions compare it
     * with activity names.
     */
    private val ConsoleHost.screenName get() = top?.javaClass?.simpleName

    /**
     * Counts overlapping matches by sliding a window of the text's length one character at a time,
     * so "aaa".count("aa") is 2; a text longer than the receiver yields no window and counts 0.
     */
    private fun String.count(text: String) = windowed(text.length).count { it == text }

    /** As a fresh install: the app's DataStore is one per process, so what an earlier test stored (the flows' order) goes. */
    @Before
    fun clearTheStoredPreferences() {
        // runBlocking waits for the clear to finish, so the test body starts with no stored keys,
        // as on a first install.
        runBlocking { RuntimeEnvironment.getApplication().getDataStore().edit { it.clear() } }
    }

    @Test
    fun e1e4FirstOpenShowsHowToUseWhoseButtonLeadsToLogin() {
        val host = ConsoleHost()
        host.start()
        // A fresh process with no token and the first-open flag unset lands on the how-to-use
        // screen.
        assertEquals("HowToUseActivity", host.screenName)

        host.command("tap skipButton")

        assertEquals("LoginActivity", host.screenName)
        // a later start, still without a token, goes to login
        host.command("start")
        host.command("wait")
        assertEquals("LoginActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e2e9LoginOpensTheMainScreenWithOneNotificationAtATimeMarkedRead() {
        val host = ConsoleHost().startSignedIn()
        assertEquals("MainKickActivity", host.screenName)
        val first = host.screen()
        // Exactly one copy shows that the first notification is shown once, and no "Please wait"
        // text shows that loading has finished.
        assertEquals(1, first.count("Your first 10 minutes are free."))
        assertEquals(0, first.count("Please wait"))

        // Dismissing the first notification is what brings up the second: they come one at a time.
        host.command("tap Not now")
        val second = host.screen()
        assertEquals(0, second.count("Your first 10 minutes are free."))
        assertEquals(1, second.count("The kick-scooter season is open."))
        host.command("tap Not now")
        // After both are dismissed a relaunch must not show the second again, which proves it was
        // stored as read.
        host.command("start")
        host.command("wait")

        assertEquals("MainKickActivity", host.screenName)
        assertEquals(0, host.screen().count("The kick-scooter season is open."))
        host.stop()
    }

    @Test
    fun e2DocumentsSheetAndWrongInputsShowTheCodesMessages() {
        val host = ConsoleHost()
        host.start()
        // The first back leaves the how-to-use screen a fresh start opens, so the login screen
        // comes up.
        host.command("back")
        // this device has no Play services: the login's dialog that offers them is closed first
        assertTrue(host.screen().contains("Google Play services"))
        host.command("back")

        host.command("tap tvAcceptanceWithDocs")
        assertTrue(host.screen().contains("Rental rules"))
        host.command("back")

        // an empty phone asks for no code: the phone screen stays, with no dialog over it
        host.command("tap btnGetSms")
        val empty = host.screen()
        // Screen text carries lines such as "fragment: Name" and "dialog: ..."; the first fragment
        // line names the fragment being shown.
        assertEquals("LoginPhoneFragment", empty.lines().first { it.startsWith("fragment:") }.substringAfter(": "))
        assertTrue(empty.lines().none { it.startsWith("dialog:") })
        // No code stored by the backend means no code request reached it.
        assertNull(host.backend.lastSmsCode())

        host.command("type etNumber 123")
        host.command("tap btnGetSms")
        assertTrue(host.screen().contains("Incorrect phone number."))

        host.command("type etNumber $REGISTERED_PHONE")
        host.command("tap btnGetSms")
        assertNotNull(host.backend.lastSmsCode(REGISTERED_PHONE))
        // Picks a code that surely differs from the one the backend issued: if it sent 000000 the
        // test types 111111, otherwise 000000.
        val wrongCode = if (host.backend.lastSmsCode(REGISTERED_PHONE) == "000000") "111111" else "000000"
        // No tap follows, so the error appears once the code is typed in full.
        host.command("type codeInput $wrongCode")
        assertTrue(host.screen().contains("Incorrect code."))
        assertEquals("LoginActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e1e2e3NewPhoneRegistersWithFieldsAndPhotosThenOpensTheMap() {
        val host = ConsoleHost()
        host.start()
        host.command("back")
        host.signIn(newPhone)
        // An unknown phone passes the code step and lands on registration.
        assertEquals("RegistrationActivity", host.screenName)
        // A relaunch before the documents are sent still opens registration.
        host.command("start")
        host.command("wait")
        assertEquals("RegistrationActivity", host.screenName)
        // An 8×8 bitmap written as a JPEG to a temp file; the photo command hands its path to the
        // screen as the picture taken.
        val picture = java.io.File.createTempFile("doc", ".jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        host.command("tap Passport")
        host.command("photo ${picture.path}")
        host.command("tap Driving licence")
        host.command("photo ${picture.path}")
        // The quotes keep a label with a space in it as one target name.
        host.command("type \"Full name\" Ivan Ivanov")
        host.command("type E-mail ivan@example.com")
        host.command("tap registrationSendDocumentsButton")
        host.command("wait")

        // Sending the documents opens the main screen, and the following relaunch keeps it there.
        assertEquals("MainKickActivity", host.screenName)
        host.command("start")
        host.command("wait")
        assertEquals("MainKickActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e3ARegistrationLevelOpenedFromTheProfileSendsItsPhotoAndReturns() {
        val host = ConsoleHost().startSignedIn()
        // Two "Not now" taps close the two notifications the signed-in start shows, as seen in the
        // test above.
        host.command("tap Not now")
        host.command("tap Not now")
        host.command("tap mapMenuCard")
        host.command("tap menuHeaderUserName")
        host.command("wait")
        // The profile shows the registration level the user has not reached yet.
        assertTrue(host.screen().contains("Premium cars need 3 years of driving experience"))
        host.command("tap Send")
        host.command("wait")
        assertEquals("RegistrationActivity", host.screenName)
        val picture = java.io.File.createTempFile("doc", ".jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        host.command("tap Licence back side")
        host.command("photo ${picture.path}")
        host.command("tap registrationSendDocumentsButton")
        host.command("wait")

        // A registration opened from the profile returns to the profile, which now reports the
        // level as reached.
        assertEquals("ProfileActivity", host.screenName)
        assertTrue(host.screen().contains("Premium cars are open to you"))
        host.stop()
    }

    @Test
    fun e6RegionPickedFromTheMapButtonChangesTheMapAndTheProfile() {
        val host = ConsoleHost().startSignedIn()
        host.command("start")
        host.command("wait")
        host.command("tap Not now")
        host.command("tap Not now")
        // Screen rows read as id, class and text joined by two spaces, so the region button's text
        // shows the current region.
        assertTrue(host.screen().contains("mapRegions  MaterialButton  Moscow"))

        host.command("tap mapRegions")
        host.command("wait")
        host.command("tap Saint Petersburg")
        host.command("wait")

        assertTrue(host.screen().contains("mapRegions  MaterialButton  Saint Petersburg"))
        // The region is still there after a relaunch, so the choice was stored, not only shown.
        host.command("start")
        host.command("wait")
        assertTrue(host.screen().contains("mapRegions  MaterialButton  Saint Petersburg"))
        host.stop()
    }

    @Test
    fun e7LanguagePickedFromTheDrawerIsStoredAndTheAppStartsAgainInIt() {
        val host = ConsoleHost().startSignedIn()
        host.command("tap Not now")
        host.command("tap Not now")
        host.command("tap mapMenuCard")
        // The Language item lies below the drawer's fold, so the menu is scrolled first.
        host.command("scroll menuRecyclerView")
        host.command("tap Language")
        assertEquals("LocalizationActivity", host.screenName)

        host.command("tap русский")
        host.command("wait")

        // The choice is read back from stored preferences, then from the locale of the restarted
        // screen and a translated label on it.
        assertEquals("ru", PreferencesManager(host.top!!).appLanguage)
        assertEquals("MainKickActivity", host.screenName)
        assertEquals("ru", host.top!!.resources.configuration.locales[0].language)
        assertTrue(host.screen().contains("Сканировать QR"))
        host.stop()
    }

    @Test
    fun e5EveryDrawerItemOpensItsScreenTheSwitcherSwitchesAndLogoutReturnsToLogin() {
        val host = ConsoleHost().startSignedIn()
        host.command("tap Not now")
        host.command("tap Not now")
        // Maps each drawer label to the activity its tap must open; comparing the whole map at
        // once reports every wrong screen together.
        val items = linkedMapOf(
            "Subscriptions" to "SubscriptionActivity", "Notifications" to "PushNotificationsActivity",
            "History" to "BoShHistoryActivity", "Wallet" to "PaymentsActivity", "Bonuses" to "BonusesActivity",
            "How to use" to "HowToUseActivity", "Help" to "FaqActivity", "Fines" to "FinesActivity",
            "Language" to "LocalizationActivity", "About the service" to "AboutUsActivity"
        )
        val opened = items.keys.associateWith { item ->
            host.command("tap mapMenuCard")
            // the lower items are below the drawer's fold: the user scrolls the menu to them
            if (host.screen().lines().none { it.endsWith("  $item") || it.startsWith("  $item ") }) host.command("scroll menuRecyclerView")
            host.command("tap $item")
            host.command("wait")
            val name = host.screenName
            // Back returns to the main screen after each item, so the drawer is opened again on
            // the next pass.
            host.command("back")
            host.command("wait")
            name
        }
        assertEquals(items, opened)

        host.command("tap mapMenuCard")
        // The booking button switches to the booking app part, and the toolbar menu's sharing
        // button switches back to the map.
        host.command("tap bookingBtn")
        host.command("wait")
        assertEquals("BookingActivity", host.screenName)
        host.command("tap toolbarMenuBtn")
        host.command("tap sharingBtn")
        host.command("wait")
        assertEquals("MainKickActivity", host.screenName)

        host.command("tap mapMenuCard")
        host.command("tap menuHeaderUserName")
        host.command("wait")
        assertEquals("ProfileActivity", host.screenName)
        host.command("tap manageAccount")
        host.command("tap logout")
        // "Log out" is the confirmation that follows the logout button; only after it does the app
        // return to login.
        host.command("tap Log out")
        host.command("wait")
        assertEquals("LoginActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e8DataMessageShowsItsNotificationWhoseOpeningShowsTheDialog() {
        val host = ConsoleHost().startSignedIn()
        // A data message given as key=value fields; the host delivers it as a push would arrive.
        host.command("push title=Road works content=Closed at noon button=OK type=3")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification posted last is the one that message produced.
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("Closed at noon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // the data notification opens the main screen that R.bool.use_multi_rent_activity names (car sharing here)
        host.command("notification")
        host.command("wait")
        val screen = host.screen()
        assertEquals("MainCarSharingActivity", host.screenName)
        // A "dialog:" row shows a dialog is open over the screen, and its text carries the
        // message's title and content.
        assertTrue(screen.lines().any { it.startsWith("dialog:") })
        assertTrue(screen.contains("Road works") && screen.contains("Closed at noon"))
        host.stop()
    }

    /**
     * The notification permission sheet made again after a rotation (Android makes it from its class and its saved
     * arguments, so without its listener) still closes on its button.
     */
    @Test
    fun aPermissionSheetMadeAgainAfterARotationClosesOnItsButton() {
        val host = ConsoleHost()
        // The activity here is built without the host's start, so the backend address is passed
        // through this system property.
        System.setProperty("rightcar.baseUrl", host.backend.baseUrl())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val fragments = login.get().supportFragmentManager
        fun sheet() = fragments.findFragmentByTag("bottom-location-required_permission") as? DialogFragment
        // The login asks for the notification permission by starting an activity for a result; its
        // request code is reused to answer it.
        val request = shadowOf(login.get()).nextStartedActivityForResult
        // A denied permission makes the login show the bottom sheet under the tag looked up above.
        login.get().onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The shown sheet is dismissed and a new instance made with its arguments and tag, as the
        // system rebuilds it, so it has no listener.
        val shown = sheet()!!.also { it.dismiss() }
        LocationRequiredBottomFragment().apply { arguments = shown.arguments }.show(fragments, shown.tag)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Taps the sheet's action button; the sheet must remove itself even without a listener
        // set.
        sheet()!!.requireDialog().findViewById<View>(R.id.bottomDialogAction)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(sheet())
        // Ends the activity's lifecycle in order before the host is stopped.
        login.pause().stop().destroy()
        host.stop()
    }

    // ---- rules the jobs rest on, through the view models (the screen paths are the job tests above) ----

    /** A stand-in for a repository interface: each call is answered by its method name (suspend calls too). */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: Unit
        } as T

    /** Runs the main looper until [done] holds (the view models' IO calls answer at once here). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after five seconds without failing; the assertion that follows reports what was
        // not reached.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // The short sleep lets the IO dispatcher's threads post their results before the
            // looper is pumped again.
            Thread.sleep(10)
        }
    }

    /**
     * Fields are mutable so a test can change an answer between calls and so the first-open setter
     * can record that it ran.
     */
    private class SplashAnswers(
        var setup: NetworkResultNew<SetupResponseV2>,
        var profile: NetworkResultNew<ProfileData>,
        var firstOpen: Boolean = false
    )

    /** What the splash decides (the next screen, or the tag of the request whose error it shows). */
    private fun splashDecides(answers: SplashAnswers, howToUseVisible: Boolean = true): Pair<SplashScreenViewModel, Any?> {
        /**
         * setIsThisTheFirstOpenApp clears firstOpen whatever its argument, which lets a test check
         * that the splash marked the first open as done; other methods return Unit.
         */
        val profiles = answering<ProfileRepository> {
            when (it) {
                "getSetupV2" -> answers.setup
                "getProfile" -> answers.profile
                "isThisTheFirstOpenApp" -> answers.firstOpen
                "setIsThisTheFirstOpenApp" -> { answers.firstOpen = false; Unit }
                else -> null
            }
        }
        /**
         * One kick-sharing flow makes the expected main destination Main(KickSharing).
         */
        val flows = answering<RentalFlowsRepository> { if (it == "getAvailableFlows") listOf(ObjectRentFlowType.KickSharing()) else null }
        val notifications = answering<NotificationRepository> { if (it == "getNotifications") NetworkResultNew(NotificationsListData(emptyList())) else null }
        /**
         * The view model starts its requests on creation, so the looper is pumped right after.
         */
        val viewModel = SplashScreenViewModel(howToUseVisible, profiles, flows, notifications)
        idleUntil { viewModel.openNextActivityEvent.value != null || viewModel.currentRequestError.value != null }
        /**
         * Returns the next screen if one was chosen, otherwise the tag of the failed request, so
         * each case reduces to one value to compare.
         */
        return viewModel to (viewModel.openNextActivityEvent.value ?: viewModel.currentRequestError.value?.requestTag)
    }

    @Test
    fun splashDecidesFromTheFirstOpenTheSetupAndTheProfile() {
        // Registration explicitly not skippable; the default SetupResponseV2 below lets it be
        // skipped.
        val noSkip = NetworkResultNew(SetupResponseV2(registration = SetupRegistration(registrationSkip = false)))
        val skip = NetworkResultNew(SetupResponseV2())
        val documents = NetworkResultNew(ProfileData(profile = Profile(isDocuments = true, messageRegistrationResend = null, messageRegistrationNeed = null, messageRegistrationSuccess = null)))
        val noDocuments = NetworkResultNew(ProfileData(profile = Profile(isDocuments = false, messageRegistrationResend = null, messageRegistrationNeed = null, messageRegistrationSuccess = null)))
        // A 401 status stands for a refused token, and the network failure below for being
        // offline.
        val tokenRefused = NetworkResultNew<Nothing>(failure = Failure(errorStatus = 401))
        val offline = NetworkResultNew<Nothing>(failure = Failure(isNetworkError = true))
        val main = ActivityNext.Main(ObjectRentFlowType.KickSharing())

        // the first open shows how to use once (when the menu has it), after the setup
        val first = SplashAnswers(noSkip, documents, firstOpen = true)
        // The first open leads to how-to-use and clears the first-open flag through the setter
        // answered above.
        assertEquals(ActivityNext.HowToUse(), splashDecides(first).second)
        assertEquals(false, first.firstOpen)
        // With how-to-use hidden from the menu, even a first open goes to the main screen.
        assertEquals(main, splashDecides(SplashAnswers(noSkip, documents, firstOpen = true), howToUseVisible = false).second)
        // no valid token: login, whether the setup or the profile refuses it
        assertEquals(ActivityNext.Login(), splashDecides(SplashAnswers(tokenRefused, documents)).second)
        assertEquals(ActivityNext.Login(), splashDecides(SplashAnswers(noSkip, tokenRefused)).second)
        // documents needed: registration, unless the setup lets it be skipped (its default)
        assertEquals(ActivityNext.Registration(), splashDecides(SplashAnswers(noSkip, noDocuments)).second)
        assertEquals(main, splashDecides(SplashAnswers(skip, noDocuments)).second)
        assertEquals(main, splashDecides(SplashAnswers(noSkip, documents)).second)

        // a failed request shows its error; its retry goes on from there
        val answers = SplashAnswers(offline, documents)
        val (viewModel, decided) = splashDecides(answers)
        // The offline setup request fails and is reported under the "setup" tag.
        assertEquals("setup", decided)
        // The answer is changed before the retry, so the retried request succeeds and the splash
        // goes on to the main screen.
        answers.setup = noSkip
        viewModel.clearCurrentError("setup")
        viewModel.applyRequestErrorCallback("setup")
        idleUntil { viewModel.openNextActivityEvent.value != null }
        assertEquals(main, viewModel.openNextActivityEvent.value)
    }

    /** A failed attestation nonce request ends that sign-up, so the next tap on send asks for a nonce again. */
    @Test
    fun signUpStartsAgainAfterAFailedNonceRequest() {
        // Counts nonce requests across the IO threads that make them.
        val nonceRequests = java.util.concurrent.atomic.AtomicInteger()
        val gateway = answering<GatewayNew> {
            // Every nonce request fails as a network error and adds one to the count.
            if (it == "getAttestationServerNonce") NetworkResultNew<Nothing>(failure = Failure(isNetworkError = true)).also { nonceRequests.incrementAndGet() } else null
        }
        // Attestation is switched on with no captcha, so sign-up goes through the server nonce.
        val repository = answering<Repository> { if (it == "getSetupCaptcha") SetupAttestationCaptcha(isAttestationEnabled = true, setupCaptcha = null) else null }
        // Dependencies answered with null return Unit from every call.
        val viewModel = LoginUnionViewModel(gateway, answering<PreferencesHelper> { if (it == "isRegistrationSkip") false else null },
            answering<UserPreferences> { null }, repository, answering { null }, answering { null }, answering { null })
        // the setup comes back from the IO dispatcher; send is tapped until the attestation it turns on asks for a nonce
        idleUntil { viewModel.startSignUpRequest(); nonceRequests.get() > 0 }
        idleUntil { viewModel.currentRequestError.value != null }
        assertEquals("server_nonce", viewModel.currentRequestError.value?.requestTag)
        // One more tap must ask exactly once more, showing the failed attempt was ended rather
        // than left pending.
        val asked = nonceRequests.get()
        viewModel.startSignUpRequest()
        idleUntil { nonceRequests.get() > asked }
        assertEquals(asked + 1, nonceRequests.get())
    }
}
