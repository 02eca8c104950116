/*
 * Runs the app's own dependency graph under Robolectric against a BackendStub that is started once
 * for the class and whose base URL is published through a system property before any test builds a
 * client. Tests sign up to make the stub issue an SMS code, read that code back from the stub and
 * log in with it, then check what the repositories left in preferences, the profile cache and the
 * rent-flow DataStore. The last test points the base URL at a one-answer AnsweringServer and puts
 * the stub's URL back when it ends.
 */
package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.App
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferencesImpl
import io.dalnorio.rightcar.di.commonmodules.ConstantsModule
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.stub.backend.BackendStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Login, setup and profile through the app's graph against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = app.appComponent
    /**
     * Assertions read preferences through the graph's own helper rather than a separately built
     * one.
     */
    private val prefs = graph.preferencesHelper()

    /**
     * Runs the suspend block on the IO dispatcher and blocks the test thread until it returns, so
     * every assertion after a call sees its finished result.
     */
    private fun <T> io(block: suspend CoroutineScope.() -> T): T = runBlocking(Dispatchers.IO, block)

    /** Signs up and logs in with the code the backend sent, or with [code] when given. */
    private fun signIn(phone: String, code: ((String) -> String)? = null) = io {
        val profileRepository = graph.profileRepository()
        // Sign-up has to succeed first because that request is what makes the stub record a code
        // for the phone.
        assertTrue(profileRepository.signUp(phone, ResultTokenWithErrorData(), ResultTokenWithErrorData(), null).isSuccess)
        // The double bang fails the test outright if the stub holds no code for this phone.
        val sent = backend.lastSmsCode(phone)!!
        // The optional mapper turns the sent code into the one that is submitted, which lets a
        // test log in with a deliberately wrong code.
        profileRepository.auth(phone, code?.invoke(sent) ?: sent)
    }

    @Test
    fun authWithSentCodeStoresPrefixedToken() {
        val result = signIn("+7 900 000-00-01")

        assertTrue(result.isSuccess)
        // The stored token carries the scheme prefix, so a returned token "abc" is kept as "Bearer
        // abc".
        assertEquals("Bearer " + result.data!!.token, prefs.token)
    }

    @Test
    fun authWithWrongCodeIsRefusedAndStoresNoToken() {
        // Adds one modulo a million and zero-pads to six digits, so a six-digit code never comes
        // back unchanged: "123456" becomes "123457" and "999999" wraps to "000000".
        val result = signIn("+7 900 000-00-02") { sent -> "%06d".format((sent.toInt() + 1) % 1_000_000) }

        assertFalse(result.isSuccess)
        assertNotNull(result.failure)
        // A refused code must leave the user signed out.
        assertFalse(prefs.isAuth)
    }

    @Test
    fun setupStoresItsFlagsAndEntity() {
        assertTrue(io { graph.profileRepository().getSetupV2() }.isSuccess)

        // The seed's mobile_app block: filter, gallery, regions and web view on; insurance and card start off.
        assertTrue(prefs.isMapFiltersButtonAllowed())
        assertTrue(prefs.isVehicleGalleryShow())
        assertTrue(prefs.isMapRegionsButtonAllowed())
        assertTrue(prefs.isBankCardUseWebView())
        assertFalse(prefs.isInsuranceReserveSwitchDefaultActive())
        assertFalse(prefs.isBankCardAfterRegistrationStart())
        assertTrue(prefs.isPaymentsWalletEnabled())
        assertFalse(prefs.isRegistrationSkip())

        val repository = graph.repository()
        // The double bang fails the test if setup stored no captcha settings.
        val captcha = io { repository.getSetupCaptcha() }!!
        assertEquals("recaptcha", captcha.setupCaptcha)
        assertTrue(captcha.isAttestationEnabled)
        assertEquals(false, io { repository.getSetupRegistration() }.registrationSkip)
        assertTrue(io { repository.getSetupRentalFeedbackEnabled() })
    }

    @Test
    fun profileIsCachedAndGivesTheRentFlows() {
        val phone = "+7 900 000-00-03"
        // The DataStore is one per process, so flows an earlier test stored are cleared first.
        io { RentalFlowsRepositoryImpl(UserPreferencesImpl(app)).saveAvailableFlowsToDataStore(emptyList()) }
        assertTrue(signIn(phone).isSuccess)

        assertTrue(io { graph.profileRepository().getProfile() }.isSuccess)

        val cached = io { graph.repository().getProfileSync() }
        assertNotNull(cached)
        // The username keeps only the phone's digits: "+7 900 000-00-03" becomes "79000000003".
        assertEquals("79000000003", cached!!.username)
        assertEquals("msk", cached.regionCode)
        assertEquals("msk", prefs.regionCode)
        // Region 1 offers cars for sharing and booking, scooters for sharing.
        val flows = io { RentalFlowsRepositoryImpl(UserPreferencesImpl(app)).getAvailableFlows() }
        assertEquals(setOf("CarSharing", "KickSharing", "Booking"), flows.map { it.name }.toSet())
        // The set comparison ignores order, so the size check is what rules out a flow appearing
        // twice.
        assertEquals(3, flows.size)
    }

    @Test
    fun unauthorizedSetupClearsToken() = AnsweringServer(401, UNAUTHORIZED).use { server ->
        System.setProperty(ConstantsModule.BASE_URL_SETTING, server.baseUrl)
        // The base URL now points at the 401 server, so every call made in this block goes there.
        try {
            prefs.setToken("stale")

            val result = io { graph.profileRepository().getSetupV2() }

            // The stored "stale" token goes out with the Bearer prefix.
            assertEquals("Bearer stale", server.lastAuthorization)
            assertTrue(result.isTokenInvalidate)
            assertFalse(prefs.isAuth)
        } finally {
            // Runs in finally so that the stub's URL is back in place even when an assertion above
            // fails.
            System.setProperty(ConstantsModule.BASE_URL_SETTING, backend.baseUrl())
        }
    }

    companion object {
        /**
         * An error body in the same name/message/code/status shape that GatewayNewImplTest feeds
         * to the gateway.
         */
        private const val UNAUTHORIZED =
            """{"name":"Unauthorized","message":"Your request was made with invalid credentials.","code":0,"status":401}"""

        private lateinit var backend: BackendStub

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the stub take any free port, and its URL is published before any test
            // builds a client.
            backend = BackendStub.start(0)
            System.setProperty(ConstantsModule.BASE_URL_SETTING, backend.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            // The property is cleared before the stub stops, so nothing started afterwards reads a
            // URL with no server behind it.
            System.clearProperty(ConstantsModule.BASE_URL_SETTING)
            backend.stop()
        }
    }
}
