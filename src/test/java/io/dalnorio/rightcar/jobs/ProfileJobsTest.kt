/*
 * Drives the profile, wallet, subscription, about, help, gallery and insurance jobs through a
 * ConsoleHost opened from the main screen's drawer, and checks the text of the screen dump. The
 * payment tests set BackendStub.paymentsSucceed, a flag shared across tests, which @After puts
 * back to false. The bank's pages are finished by hand: bankPageReturns feeds the app's return
 * link to the WebView client. The rule tests build ProfileRegistrationView rows, a
 * ProfileViewModel over proxy repositories in Profiles that record each setup load, and
 * Billing3dsViewModel on its own.
 */
package io.dalnorio.rightcar.jobs

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationView
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.profile.RegistrationLevelData
import io.dalnorio.rightcar.presentation.activities.reader.ReaderActivity
import io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure.Billing3dsViewModel
import io.dalnorio.rightcar.presentation.fragments.profile.profile.ProfileUseCase
import io.dalnorio.rightcar.presentation.fragments.profile.profile.ProfileViewModel
import io.dalnorio.rightcar.utils.StringInner
import io.dalnorio.rightcar.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The profile, payments and help jobs (P1–P5, A1–A4) as a user reaches them: signed in, from the drawer of the main
 * screen, against the stand-in backend, reading what the screens show; then the profile rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private var host: ConsoleHost? = null

    @After
    fun stop() {
        // The flag is reset before stopping the host, so a later test starts with payments
        // declined even if stop throws.
        BackendStub.paymentsSucceed = false
        host?.stop()
    }

    private val console get() = host!!

    private fun assertShows(vararg texts: String) {
        val shown = console.screen()
        texts.forEach { assertTrue("'$it' not shown", shown.contains(it)) }
    }

    /**
     * The opposite of assertShows: it fails on the first text found anywhere in the dump.
     */
    private fun assertNotShown(vararg texts: String) {
        val shown = console.screen()
        texts.forEach { assertFalse("'$it' shown", shown.contains(it)) }
    }

    /**
     * The simple class name of the activity on top, or null when there is none.
     */
    private val screenName get() = console.top?.javaClass?.simpleName

    private fun signedIn() {
        host = ConsoleHost().startSignedIn()
        // Three taps on "Not now" here, where the kick-sharing tests use four.
        repeat(3) { console.command("tap Not now") }
    }

    /** Signs in, closes the server notifications and opens a drawer item. */
    private fun openFromDrawer(item: String) {
        signedIn()
        console.command("tap mapMenuCard")
        console.command("wait")
        // the lower items are below the drawer's fold: the user scrolls the menu to them
        if (console.screen().lines().none { it.endsWith("  $item") }) console.command("scroll menuRecyclerView")
        console.command("tap $item")
        console.command("wait")
    }

    /**
     * As the bank's page does when the user is done on it: it goes to its return link, which the page's client sees
     * first (the WebView loads nothing under Robolectric). Returns the address the app opened.
     */
    private fun bankPageReturns(): String {
        val web = console.top!!.findViewById<WebView>(R.id.webView)
        val opened = shadowOf(web).lastLoadedUrl
        val link = Uri.parse("rightcar://payments")
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must return true, which means it takes the return link itself instead of
        // letting the WebView load it. The wait lets the app react.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        console.command("wait")
        return opened
    }

    @Test
    fun p1ProfileShowsThePhoneAndTheLevelsWhoseSendOpensRegistration() {
        openFromDrawer("menuHeaderUserName")
        assertEquals("ProfileActivity", screenName)
        assertShows("+79000000000", "Your documents are accepted", "Premium cars need 3 years of driving experience",
            "button  MaterialButton  Send")

        // Send on the level row opens RegistrationActivity with that level's setup, titled
        // "Premium cars".
        console.command("tap Send")
        console.command("wait")

        assertEquals("RegistrationActivity", screenName)
        assertShows("Premium cars", "Licence back side")
    }

    @Test
    fun p2DeletionIsRefusedWithTheReasonsAndLogoutAsksFirst() {
        openFromDrawer("menuHeaderUserName")
        console.command("tap manageAccount")
        // "delete" is the view's id and "Delete" the dialog's button text. The backend refuses the
        // deletion and gives the unpaid amount as its reason.
        console.command("tap delete")
        assertShows("Delete your account?")
        console.command("tap Delete")
        console.command("wait")
        assertShows("Pay 500 RUB for")
        console.command("back")

        console.command("tap logout")
        assertShows("Log out of your account?")
        console.command("tap Log out")
        console.command("wait")

        assertEquals("LoginActivity", screenName)
    }

    @Test
    fun p3InvalidEmailGivesTheMessageAndAChangedOneShowsInTheProfile() {
        openFromDrawer("menuHeaderUserName")
        console.command("tap emailCard")
        // new@example has no top-level domain, so it fails validation and the refusal comes as a
        // snackbar.
        console.command("type inputTextView new@example")
        console.command("tap sendEmailButton")
        // the message is a snackbar, read before it times out
        assertShows("snackbar_text  MaterialTextView  E-mail is not a valid email address.")

        console.command("type inputTextView new@example.com")
        console.command("tap sendEmailButton")
        console.command("wait")

        // The valid address goes to the backend, and the profile screen then shows it.
        assertShows("ProfileFragment", "new@example.com")
    }

    @Test
    fun p4CardsAddedThroughTheBanksPageAreListedMadeMainAndDeleted() {
        // Payments succeed in this test, so both card additions through the bank page are
        // accepted.
        BackendStub.paymentsSucceed = true
        openFromDrawer("Wallet")
        console.command("tap walletPaymentsCard")
        console.command("wait")
        console.command("tap mainAction")
        console.command("wait")
        assertTrue(bankPageReturns().startsWith(console.backend.baseUrl() + "bank/card"))
        console.command("tap mainAction")
        console.command("wait")
        bankPageReturns()
        // Keeps the text after the class column of each card-name line. The two names are later
        // used to tell which card was deleted.
        val cards = console.screen().lines().filter { "tv_bank_card_name" in it }.map { it.substringAfter("AppCompatTextView  ") }
        assertEquals(2, cards.size)

        // The second card is made main and then the first is deleted, so only the second remains,
        // with the main marker.
        console.command("tap iv_bank_card_menu#2")
        console.command("tap Make main")
        console.command("wait")
        console.command("tap iv_bank_card_menu#1")
        console.command("tap Delete")
        console.command("tap Delete")
        console.command("wait")

        val shown = console.screen()
        assertFalse(shown.contains(cards[0]))
        assertTrue(shown.contains(cards[1]) && shown.contains("iv_bank_card_main"))
    }

    @Test
    fun p4UnpaidPacketGoesToThe3dsPageRefundIsRefusedAndAPaidPacketTopsUp() {
        openFromDrawer("Wallet")
        assertShows("Main account 0", "1000 RUB", "3000 RUB")

        // Payments are still declined, so buying a packet goes to the 3DS page. Returning from it
        // leaves the wallet at 0.
        console.command("tap 1000 RUB")
        console.command("wait")
        assertShows("Billing3dsFragment")
        assertTrue(bankPageReturns().startsWith(console.backend.baseUrl() + "bank/3ds"))
        assertShows("WalletFragment", "Main account 0")

        console.command("tap walletRefundMaterialCard")
        console.command("wait")
        assertShows("goes back to your main bank card")
        // The refund is refused with the bank's message while payments are declined.
        console.command("tap Refund the balance#2")
        assertShows("snackbar_text  MaterialTextView  The payment was not completed: the bank declined it.")

        // Once payments succeed, the same packet tops up the account, and after OK the balance is
        // 1000.
        BackendStub.paymentsSucceed = true
        console.command("tap 1000 RUB")
        console.command("wait")
        assertShows("The wallet is topped up")
        console.command("tap OK")
        assertShows("Main account 1000")
    }

    @Test
    fun p5SubscriptionUnpaidIsRefusedPaidIsActiveAndItsProlongationTurnsOffAndOn() {
        openFromDrawer("Subscriptions")
        assertShows("Kick month", "499 RUB", "Kick week")

        // The first purchase is declined. After payments are switched on, the same taps make the
        // subscription active.
        console.command("tap subscriptionBuyButton")
        console.command("tap Buy")
        assertShows("snackbar_text  MaterialTextView  The payment was not completed: the bank declined it.")

        BackendStub.paymentsSucceed = true
        console.command("tap subscriptionBuyButton")
        console.command("tap Buy")
        console.command("wait")
        assertShows("Kick month is active till")
        console.command("tap OK")
        console.command("wait")
        assertShows("Your subscription", "Turn prolongation off")
        // While prolongation is on, only the action that turns it off is offered.
        assertNotShown("Turn prolongation on")

        // Turning prolongation off goes through a confirmation, Turn off. Turning it on again has
        // no confirmation step.
        console.command("tap Turn prolongation off")
        console.command("tap Turn off")
        console.command("wait")
        assertShows("The subscription will not be prolonged.")
        console.command("tap OK")
        console.command("wait")
        console.command("tap Turn prolongation on")
        console.command("wait")
        assertShows("The subscription will be prolonged.")
    }

    @Test
    fun a1AboutShowsTheVersionContactsAndDocuments() {
        openFromDrawer("About the service")
        assertEquals("AboutUsActivity", screenName)
        assertShows("versionApp", "support@rightcar.example", "Rental rules")
    }

    @Test
    fun a2HelpLeadsToTheFaq() {
        openFromDrawer("Help")
        assertEquals("FaqActivity", screenName)
        console.command("tap Questions and answers")
        console.command("wait")
        assertShows("FaqFragment", "How do I start a rent?")
    }

    @Test
    fun a3StationPhotosOpenTheFullScreenGalleryAndBackReturnsToTheSheet() {
        signedIn()
        console.command("tap Manezhnaya")
        console.command("wait")
        console.command("wait")
        // The info icon of the station sheet leads to its photos, and imageFullScreen opens the
        // gallery. Back must return to the map with the sheet still open.
        console.command("tap stationInfoIcon")
        console.command("wait")
        console.command("tap imageFullScreen")
        console.command("wait")
        assertEquals("GalleryActivity", screenName)
        assertShows("GalleryFullScreenFragment")

        console.command("back")

        assertEquals("MainKickActivity", screenName)
        assertShows("ItemInfoBottomDialogFragment")
    }

    @Test
    fun a4InsuranceIsSwitchedOnBeforeTheReserveAndShownForTheRentAndTheReaderShowsItsText() {
        signedIn()
        console.command("tap Max G30")
        console.command("wait")
        console.command("tap insuranceCheckMore")
        console.command("wait")
        assertEquals("InsuranceActivity", screenName)
        assertShows("Ride insurance")
        // Switching on in InsuranceActivity and tapping the action returns to the card with the
        // card's own switch checked.
        console.command("tap insuranceSwitch")
        console.command("tap insuranceAction")
        assertEquals("MainKickActivity", screenName)
        assertTrue(console.top!!.findViewById<CompoundButton>(R.id.insuranceSwitch).isChecked)

        console.command("tap btnObjectReserveStart")
        console.command("tap checkbox_agreements")
        console.command("tap bottomDialogAction")
        console.command("tap dialogAction")
        console.command("wait")
        // Once the rent is reserved, the insurance screen opens from helperInsurance only to read,
        // without its switch.
        console.command("tap helperInsurance")
        console.command("wait")
        assertEquals("InsuranceActivity", screenName)
        assertShows("Ride insurance")
        assertNotShown("insuranceSwitch")
        console.command("back")

        // ReaderActivity is built outside the host from its intent factory. The title goes to the
        // toolbar and the HTML to the WebView.
        val app = RuntimeEnvironment.getApplication()
        val reader = Robolectric.buildActivity(ReaderActivity::class.java,
            ReaderActivity.getReaderActivityIntentStingWebView(app, "Act", "<p>The vehicle is handed over.</p>")).setup().get()
        assertEquals("Act", reader.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertTrue(shadowOf(reader.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("handed over"))
    }

    // ---- rules ----

    @Test
    fun registrationRowTextsAndButtonFollowSendAndResend() {
        val context = RuntimeEnvironment.getApplication()
        // A row is built from the level id, whether the level needs sending and whether it can be
        // resent. A null level is the base registration.
        fun row(level: String?, need: Boolean, resend: Boolean) = ProfileRegistrationView.generateProfileRegistrationView(
            ProfileRegistrationInfo(level, need, resend), StringInner.createSimpleText(""), true)

        // The base row gets its own send text. A level that needs sending shows send even when
        // resend is also true.
        assertEquals(context.getString(R.string.profile_registration_level_base_action_send), row(null, true, false).getButtonText(context))
        assertEquals(context.getString(R.string.profile_registration_level_action_send), row("premium", true, true).getButtonText(context))
        assertEquals(context.getString(R.string.profile_registration_level_action_resend), row("premium", false, true).getButtonText(context))
        // The button is visible when the level can be resent, and hidden when it needs neither
        // sending nor resending.
        assertTrue(row("premium", false, true).isButtonVisible())
        assertFalse(row("premium", false, false).isButtonVisible())
    }

    /** A profile view model over stand-in repositories that answer the setup loads at once and count them. */
    private class Profiles {
        /**
         * The test feeds profiles through this LiveData, which the repository proxy hands out for
         * getProfile.
         */
        val profile = MutableLiveData<ProfileDataEntity>()
        val loads = mutableListOf<String>()
        private val repository = Proxy.newProxyInstance(Repository::class.java.classLoader, arrayOf(Repository::class.java)) { _, method, _ ->
            if (method.name == "getProfile") profile else null
        } as Repository
        /**
         * Records the name of every profile-repository call and answers each with the same setup
         * titled "Premium cars". An empty loads list therefore means no setup was requested.
         */
        private val profileRepository = Proxy.newProxyInstance(ProfileRepository::class.java.classLoader,
            arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            loads += method.name
            NetworkResultNew(RegisterSetupV2(title = "Premium cars"))
        } as ProfileRepository
        val viewModel = ProfileViewModel(ProfileUseCase(repository, profileRepository))

        /**
         * documents marks the base registration as done. The level's second argument is
         * !levelNeed, so levelNeed = true builds a level that still needs sending.
         */
        fun entity(documents: Boolean, levelNeed: Boolean) = ProfileDataEntity(
            username = "79000000000", email = null, emailTemp = null, name = null, documents = documents, bonus = null,
            regionTitle = null, regionCode = null, gesture = null, regionLat = null, regionLon = null,
            messageRegistrationNeed = "send", messageRegistrationResendNeed = "resend", messageRegistrationSuccess = "accepted",
            levels = listOf(RegistrationLevelData("premium", !levelNeed, false, "again", "needed", "open")))

        /**
         * The event is cleared first so an earlier value cannot end the wait. Unlike idleUntil, a
         * timeout returns null, which is how a click that opens nothing is tested.
         */
        fun clicked(info: ProfileRegistrationInfo): ProfileRegistrationInfo? {
            viewModel.clearOpenRegistrationNewEvent()
            viewModel.handleRegistrationAdapterClick(info)
            val end = System.currentTimeMillis() + 5_000
            while (viewModel.openRegistrationNewEvent.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return viewModel.openRegistrationNewEvent.value
        }
    }

    @Test
    fun profileRowsPutTheBaseFirstAndEnableLevelsOnlyOnceTheBaseIsDone() {
        val profiles = Profiles()
        val rows = mutableListOf<List<ProfileRegistrationView>?>()
        // The observer collects every list that is emitted. The two profile values below give two
        // lists, read in order.
        profiles.viewModel.profileRegistrationLevelsLiveData.observeForever { rows += it }

        profiles.profile.value = profiles.entity(documents = false, levelNeed = true)
        profiles.profile.value = profiles.entity(documents = true, levelNeed = true)

        val (pending, done) = rows
        // The base row comes first, with an empty level id. The premium level's button stays
        // disabled until the documents are done, and then it is enabled and visible.
        assertEquals(listOf("", "premium"), pending!!.map { it.getLevelId() })
        assertFalse(pending[1].isButtonEnabled())
        assertTrue(done!![1].isButtonEnabled() && done[1].isButtonVisible())
    }

    @Test
    fun registrationClickOpensTheBaseAtOnceLoadsALevelOnceAndPrefersSendToResend() {
        val profiles = Profiles()

        // A level that needs neither sending nor resending opens nothing, so this call waits out
        // its five seconds and returns null.
        assertNull(profiles.clicked(ProfileRegistrationInfo("premium", false, false)))
        // The base level opens at once without loading any setup.
        assertTrue(profiles.clicked(ProfileRegistrationInfo(null, true, false))!!.isBaseRegistrationLevel)
        assertEquals(emptyList<String>(), profiles.loads)

        val level = ProfileRegistrationInfo("premium", true, true)
        assertEquals("Premium cars", profiles.clicked(level)!!.getRegistrationSetup()!!.title)
        // The second click on the same level loads nothing new, so loads still holds the single
        // level load.
        profiles.clicked(level)
        assertEquals(listOf("getSetupRegistrationByLevel"), profiles.loads)

        // A level that only needs resending loads through getSetupRegistrationRequired instead.
        profiles.clicked(ProfileRegistrationInfo("premium", false, true))
        assertEquals("getSetupRegistrationRequired", profiles.loads.last())
    }

    @Test
    fun bankReturnLinkClosesThe3dsPageAndOtherPagesLoad() {
        val viewModel = Billing3dsViewModel()
        // An ordinary page address returns false, so the WebView loads it, and no close event is
        // raised.
        assertFalse(viewModel.handlePageUrl(Uri.parse("http://127.0.0.1/bank/3ds?id=1")))
        assertNull(viewModel.closePageEvent.value)
        assertTrue(viewModel.handlePageUrl(Uri.parse("rightcar://payments")))
        // The main looper is idled before the check because the close event reaches closePageEvent
        // only after a run of the looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.closePageEvent.value)
    }
}
