/*
 * Drives the kick-sharing jobs through a ConsoleHost by text commands and checks the text dump of
 * the current screen, then tests the view models under those jobs directly. Every job test starts
 * its own signed-in host, and the helpers signedIn, reserve and startRent chain the same taps that
 * a user makes. The rule tests build view models over interfaces made by fake, a dynamic proxy
 * that answers each call by method name, and over Prefs, whose fields stand behind
 * PreferencesHelper. Their coroutines post work to the main looper, so each check first waits in
 * idleUntil for its LiveData to reach the expected value. scooter builds every ObjectInfo from one
 * JSON template, so all objects share the same five commands and lock code.
 */
package io.dalnorio.rightcar.jobs

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.data.repositories.RentalRepository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsActivity
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsDebugActivity
import io.dalnorio.rightcar.presentation.activities.main_kick.FreeState
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentUseCase
import io.dalnorio.rightcar.presentation.activities.main_kick.MainRentViewModel
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish.KickSharingPreRentFinishUseCase
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.pre_rent_finish.KickSharingPreRentFinishViewModel
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing.ObjectsMultiRentUseCase
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing.ObjectsMultiRentViewModel
import io.dalnorio.rightcar.presentation.fragments.rent_start.instructions.RentStartInstructionsViewModel
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/**
 * The kick-sharing jobs K1–K7 as a user runs them from the app's start against the stand-in backend: the map with
 * scooters and stations, reserve through the agreements and tariff warning sheets, several rentals in tabs, the rent
 * start through the instructions, the finish with a photo and the rent summary, the station's objects, the instructions.
 */
@RunWith(RobolectricTestRunner::class)
class KickSharingJobsTest {

    /**
     * Set only by signedIn, so the rule tests that build view models directly leave it
     * uninitialized.
     */
    private lateinit var host: ConsoleHost

    @After
    fun stop() {
        // The isInitialized check stops tests that never signed in from throwing
        // UninitializedPropertyAccessException here.
        if (::host.isInitialized) host.stop()
    }

    /**
     * A plain substring match against the whole screen dump, so a text found anywhere on the
     * screen passes. The failure message names the first text that is missing.
     */
    private fun assertShows(vararg texts: String) {
        val shown = host.screen()
        texts.forEach { assertTrue("'$it' not shown", shown.contains(it)) }
    }

    /** Signs in and closes the server notifications' dialogs as a user would. */
    private fun signedIn() {
        host = ConsoleHost().startSignedIn()
        repeat(4) { host.command("tap Not now") }
    }

    /** Selects the scooter of the given label and reserves it through the agreements and the tariff warning. */
    private fun reserve(label: String, firstReserve: Boolean = true) {
        // Tapping the label selects the object, and the wait lets its card load before the reserve
        // button is tapped.
        host.command("tap $label")
        host.command("wait")
        host.command("tap btnObjectReserveStart")
        // The first reserve in a session walks the agreements sheet (checkbox, then its action)
        // and then the tariff warning. Pass false once both are accepted, because the rules test
        // below shows neither is asked again after acceptance.
        if (firstReserve) {
            host.command("tap checkbox_agreements")
            host.command("tap bottomDialogAction")
            host.command("tap dialogAction")
        }
        host.command("wait")
    }

    /**
     * Used when the instructions are still on: the go-rent tap opens the instructions screen, and
     * nextStepButton there starts the rent, as k4 shows step by step.
     */
    private fun startRent() {
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        host.command("tap nextStepButton")
        host.command("wait")
    }

    @Test
    fun k1MapShowsScootersStationsAndTogglesParkingZones() {
        signedIn()
        // Dump lines put the view's class before its text, separated by two spaces, so these
        // strings match the map's marker buttons.
        assertShows("Button  Max G30", "Button  Manezhnaya", "Button  Kitay-Gorod")

        // the user opens the app again: the launcher loads the setup, which shows the parking button
        host.command("start")
        repeat(4) { host.command("tap Not now") }
        val parking = host.top!!.findViewById<View>(R.id.btnParkingLayout)
        // The button must be both shown and activated after the setup loads. The tap below must
        // clear only the activated state.
        assertTrue(parking.isShown && parking.isActivated)
        host.command("tap btnParkingLayout")
        // The view is looked up again through host.top instead of reusing parking, so the check
        // reads whatever the current top activity holds.
        assertFalse(host.top!!.findViewById<View>(R.id.btnParkingLayout).isActivated)
    }

    @Test
    fun k2ReserveGoesThroughAgreementsAndTariffWarningWithInsurance() {
        signedIn()
        host.command("tap Max G30")
        host.command("wait")
        // The card must show the subscription block, the start price and the insurance row before
        // anything is tapped.
        assertShows("subscriptionActiveLayout", "Start of the rent: 50 RUB", "Ride insurance", "btnObjectReserveStart  MaterialButton  Reserve")
        // the card's subscription block leads to the subscriptions
        host.command("tap subscriptionActiveLayout")
        host.command("wait")
        assertEquals("SubscriptionActivity", host.top?.javaClass?.simpleName)
        assertShows("Kick month")
        // Going back returns to the card with its state kept, so the insurance switch is still
        // there to be switched on before the reserve.
        host.command("back")
        host.command("tap insuranceSwitch")
        host.command("tap btnObjectReserveStart")
        // Only the first reserve shows the agreements sheet, and its action stays behind the
        // checkbox.
        assertShows("Before the first reserve", "I agree to the rules")
        host.command("tap checkbox_agreements")
        host.command("tap bottomDialogAction")
        assertShows("Riding on the pavement is fined.")
        host.command("tap dialogAction")
        host.command("wait")
        // last() depends on shownFragments dropping SupportRequestManagerFragment, so the topmost
        // fragment of the app is compared.
        assertEquals("ObjectsMultiRentFragment", shownFragments().last())
        assertShows("Reserved", "reservedStateGoRentBnt", "Tariff Per minute")
        // the switched-on insurance went with the reserve: the backend's rent carries it
        assertShows("helperInsurance")
    }

    @Test
    fun k3SeveralRentalsInTabsWithLightCommandsAndDebtor() {
        signedIn()
        reserve("Max G30")
        // the first start turns the instructions off: the sheet's action starts the rent at once
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        host.command("tap doNotShowAnyMoreAction")
        host.command("tap bottomDialogActionHideInstructions")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)

        // The "+" tab adds a rental, so the map opens again for the second reserve.
        host.command("tap +")
        host.command("wait")
        reserve("Max G30")
        assertShows("recyclerViewMultiRent  RecyclerView", "value  AppCompatTextView  202", "Reserved")
        // One numbered tab per rental plus the add-more tab. This matches the multi-rent rule
        // test, which numbers tabs only from two objects.
        assertEquals(listOf("1", "2", "+"), tabs())

        // with the instructions off the second rent starts straight from the card
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertShows("In rent", "value  AppCompatTextView  202")

        // Light is one of the commands from the scooter JSON. It asks for confirmation first, and
        // the right-hand button of that sheet confirms.
        host.command("tap Light")
        host.command("wait")
        assertShows("Blink the light?")
        host.command("tap bottom_dialog_button_right")
        host.command("wait")

        // The less common commands sit behind showMoreCommandsBtn. Back dismisses the confirmation
        // without sending the command.
        host.command("tap showMoreCommandsBtn")
        host.command("tap Open the lock")
        host.command("wait")
        assertShows("Open the lock?")
        host.command("back")

        // the stand-in refuses the payment: the debtor sheet tells the refusal and offers a retry
        host.command("tap debtorPayAction")
        host.command("wait")
        assertTrue(shownFragments().contains("RentalDebtorBottomFragment"))
        assertShows("the bank declined it")
        host.command("back")

        // 202 has a mechanic lock: the pre-finish sheet shows its code and offers no open command
        host.command("tap rentedTakenStateRentCompleteBnt")
        host.command("wait")
        assertTrue(shownFragments().contains("KickSharingPreRentFinishBottomFragment"))
        val sheet = host.screen()
        assertTrue(sheet.contains("objectMechanicLockCodeText") && sheet.contains("1357"))
        // The absence of a bottomDialogAction button matches the rule that a mechanic lock gives
        // no lock-open command (lockOpenCommand is null).
        assertFalse(sheet.contains("bottomDialogAction  MaterialButton"))
    }

    /**
     * Reads only the RecyclerView children that are currently attached. mapNotNull skips any child
     * that is not a TextView, so the list holds the tab titles in display order.
     */
    private fun tabs(): List<String> {
        val list = host.top!!.findViewById<ViewGroup>(R.id.recyclerViewMultiRent)
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun k4InstructionsScreenStartsTheRent() {
        signedIn()
        reserve("Max G30")
        // no insurance was switched on, so the rent has none
        assertFalse(host.screen().contains("helperInsurance"))
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        // With the instructions still on, the go-rent tap opens RentStartActivity instead of
        // starting the rent.
        assertEquals("RentStartActivity", host.top?.javaClass?.simpleName)
        assertShows("How to start the rent")
        host.command("tap nextStepButton")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertShows("In rent", "rentedTakenStateRentCompleteBnt")
    }

    @Test
    fun k5FinishWithPhotoShowsTheRentSummary() {
        // An 8×8 JPEG written to a temp file gives the "photo" command a real image to hand over
        // in place of the camera result.
        val photo = File.createTempFile("kick-photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        signedIn()
        reserve("Max G30")
        startRent()
        host.command("tap rentedTakenStateRentCompleteBnt")
        host.command("wait")
        // The finish first shows the parking hint. actionNext leads on to the camera step, and
        // sendPhotoBtn sends the finish.
        assertShows("Park the scooter in the parking zone")
        host.command("tap actionNext")
        host.command("wait")
        host.command("tap takePicture")
        host.command("photo ${photo.path}")
        host.command("tap sendPhotoBtn")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertTrue(shownFragments().contains("RentResultBottomFragment"))
        // The summary sheet shows up over MainKickActivity, with the total and duration from the
        // backend's finished rent.
        assertShows("The rent is finished", "Total: 56 RUB", "Duration: 0 min")
    }

    @Test
    fun k6StationObjectsListSelectsTheObject() {
        signedIn()
        host.command("tap Manezhnaya")
        // Six waits in a row before the station sheet is checked.
        repeat(6) { host.command("wait") }
        assertTrue(shownFragments().contains("StationObjectsBottomDialogFragment"))
        assertShows("stationNumberLabel  AppCompatTextView  Manezhnaya", "1 vehicle")
        // 201 is the one vehicle listed at the station. Tapping it swaps the station list for the
        // object card.
        host.command("tap 201")
        host.command("wait")
        assertTrue(shownFragments().contains("ObjectKickSharingSelectedInfoFragment"))
        assertShows("btnObjectReserveStart", "value  AppCompatTextView  201")
    }

    @Test
    fun k6ClusterItemsListSelectsTheObject() {
        signedIn()
        // 204 and 205 stand close together: at the start zoom the map shows them as one cluster
        host.command("tap 2")
        host.command("wait")
        assertTrue(shownFragments().contains("ClusterItemsBottomDialogFragmentNew"))
        assertShows("Vehicles here: 2", "value  AppCompatTextView  204", "value  AppCompatTextView  205")
        host.command("tap 205")
        host.command("wait")
        // Choosing an item closes the cluster sheet, and only then does the selected-object card
        // show.
        assertFalse(shownFragments().contains("ClusterItemsBottomDialogFragmentNew"))
        assertTrue(shownFragments().contains("ObjectKickSharingSelectedInfoFragment"))
        assertShows("btnObjectReserveStart", "value  AppCompatTextView  205")
    }

    @Test
    fun k7InstructionsForTheRentedScooterAndFromTheDebugChooser() {
        signedIn()
        reserve("Max G30")
        // helperInstructions on the reserved card opens InstructionsActivity for this scooter's
        // electric lock.
        host.command("tap helperInstructions")
        host.command("wait")
        assertEquals("InstructionsActivity", host.top?.javaClass?.simpleName)
        assertShows("How to start the rent", "the electric lock of the scooter opens by itself")

        // The debug chooser is built outside the host. Robolectric records the activity it starts
        // instead of launching it.
        val chooser = Robolectric.buildActivity(InstructionsDebugActivity::class.java).setup().get()
        // The electric-lock radio button has to be picked before the open button, so the intent
        // carries that lock type.
        chooser.findViewById<View>(R.id.lockTypeElectricRB).performClick()
        chooser.findViewById<View>(R.id.openInstructionsActivity).performClick()
        val next = shadowOf(chooser).nextStartedActivity
        assertEquals(InstructionsActivity::class.java.name, next.component?.className)
        // InstructionsActivity is built from the recorded intent, so it shows exactly what the
        // chooser asked for.
        val instructions = Robolectric.buildActivity(InstructionsActivity::class.java, next).setup().get()
        // host.views walks the view tree under the decor view. Only views that are shown and are
        // TextViews add their text.
        val shown = host.views(instructions.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(shown.any { it.contains("the electric lock of the scooter opens by itself") })
    }

    /**
     * Each fragment appears in the screen dump as a line prefixed with "fragment: ".
     * SupportRequestManagerFragment is filtered out so the list, and its last(), holds the app's
     * own fragments.
     */
    private fun shownFragments(): List<String> = host.screen().lines().filter { it.startsWith("fragment: ") }.map { it.removePrefix("fragment: ") }
        .filter { it != "SupportRequestManagerFragment" }

    // ---- the rules the jobs rest on ----

    @Test
    fun reserveAsksTheAgreementsOnceAndTheTariffWarningUntilItIsAccepted() {
        signedIn()
        host.command("tap Max G30")
        host.command("wait")
        host.command("tap btnObjectReserveStart")
        host.command("tap checkbox_agreements")
        host.command("tap bottomDialogAction")
        assertShows("Riding on the pavement is fined.")
        // the user closes the warning: the next tap asks it again, the agreements not
        host.command("back")
        host.command("tap btnObjectReserveStart")
        val again = host.screen()
        assertTrue(again.contains("Riding on the pavement is fined.") && !again.contains("I agree to the rules"))
        host.command("tap dialogAction")
        host.command("wait")
        assertShows("Reserved", "reservedStateGoRentBnt")
    }

    @Test
    fun multiRentShowsTheNewestOrStoredObjectAndNumbersTabsFromTwo() {
        // The stored id 202 decides which object the first load selects. The helper's setter
        // writes back into storedId, so the test can read what the view model stored.
        val prefs = Prefs(storedId = 202)
        val viewModel = ObjectsMultiRentViewModel(ObjectsMultiRentUseCase(fake(), prefs.helper, fake()))
        // Maps each tab to its title, with "*" added to the selected one and "+" standing for the
        // add-more tab. For example, two objects with 202 selected give [1, 2*, +].
        val titles = { viewModel.listMultiRentTitles.value!!.map { if (it.isItAddMoreRent) "+" else it.titleText + if (it.isItemSelected) "*" else "" } }

        // first load: the stored id is shown, tabs for two objects, add-more last
        viewModel.updateObjectsList(listOf(scooter(201, "reserved"), scooter(202, "reserved")), true)
        idleUntil { viewModel.selectedObject.value != null }
        assertEquals(202L, viewModel.selectedObject.value?.id)
        assertEquals(listOf("1", "2*", "+"), titles())

        // the list grew: the newest is shown and stored; no add-more when the backend allows no more
        viewModel.updateObjectsList(listOf(scooter(201, "reserved"), scooter(202, "reserved"), scooter(204, "reserved")), false)
        idleUntil { viewModel.selectedObject.value?.id == 204L }
        assertEquals(204L, prefs.storedId)
        assertEquals(listOf("1", "2", "3*"), titles())

        // the stored object is gone: the first is shown; one object gets no tabs
        viewModel.updateObjectsList(listOf(scooter(201, "taken")), true)
        idleUntil { viewModel.selectedObject.value?.id == 201L }
        assertEquals(201L, prefs.storedId)
        assertEquals(listOf("+"), titles())
    }

    @Test
    fun rentedCommandsLeaveOutPrimaryAndStatusCommandsAndThePopupSkipsTheFirst() {
        val viewModel = ObjectsMultiRentViewModel(ObjectsMultiRentUseCase(fake(), Prefs(storedId = 201).helper, fake()))
        // An active observer is attached so the command list gets a value. A LiveData that
        // computes only while observed would otherwise stay null here.
        viewModel.rentedServerCommandsList.observeForever { }
        val commands = { viewModel.rentedServerCommandsList.value!!.map { it.title } }
        val popup = { viewModel.additionalCommandsListForPopup.map { it.title } }

        // While the object is reserved, neither list has any command.
        viewModel.updateObjectsList(listOf(scooter(201, "reserved")), false)
        idleUntil { viewModel.selectedObject.value != null }
        assertEquals(emptyList<String>(), commands())
        assertEquals(emptyList<String>(), popup())

        // taken: the primary (start) and the parking command are left out
        viewModel.updateObjectsList(listOf(scooter(201, "taken")), false)
        idleUntil { viewModel.selectedObject.value?.status == "taken" }
        assertEquals(listOf("Light", "Open", "Open the lock"), commands())
        assertEquals(listOf("Open", "Open the lock"), popup())

        // parked: the open command is left out instead
        viewModel.updateObjectsList(listOf(scooter(201, "park")), false)
        idleUntil { viewModel.selectedObject.value?.status == "park" }
        assertEquals(listOf("Light", "Open the lock", "Parking"), commands())
    }

    @Test
    fun rentStartFollowsTheInstructionsSettingAndTheRatedFlagAndRetriesByItsTag() {
        // Each gateway call is logged as its method name plus its first argument (the object id),
        // so the order of requests can be compared.
        val calls = mutableListOf<String>()
        // While refuse is true, every call answers with a 422 failure. Once false, reservedToRated
        // answers an acceptance statement and any other call answers a message.
        var refuse = true
        val gateway = fake<GatewayNew> { name, args ->
            calls += "$name ${args[0]}"
            when {
                refuse -> NetworkResultNew<Message>(failure = Failure(errorCode = 422, errorMessage = "Not possible while the rent is taken."))
                name == "reservedToRated" -> NetworkResultNew(AcceptanceStatement("Act"))
                else -> NetworkResultNew(Message("The rent has started."))
            }
        }
        val reserved = scooter(201, "reserved")

        // the card's start: instructions shown → the instructions screen, nothing sent
        val prefs = Prefs(storedId = 201)
        val card = ObjectsMultiRentViewModel(ObjectsMultiRentUseCase(gateway, prefs.helper, fake()))
        // Instructions are not hidden (Prefs default), so the start only raises the event for
        // RentStartActivity with the object, and no request goes out.
        card.checkSettingsAndStartRentInstructions(reserved)
        idleUntil { card.showRentStartActivityEvent.value != null }
        assertEquals(201L, card.showRentStartActivityEvent.value?.id)
        assertEquals(emptyList<String>(), calls)
        // instructions hidden: straight to taken, or to rated when the setting asks for it
        refuse = false
        prefs.hideInstructions = true
        card.checkSettingsAndStartRentInstructions(reserved)
        idleUntil { card.afterRentStartLoadingEvent.value == true }
        // The loading event is cleared so the next idleUntil waits for the second start and is not
        // satisfied by the first.
        card.clearAfterRentStartLoadingEvent()
        // With the rated state enabled, the same call sends reservedToRated instead of
        // reservedToTaken.
        card.setLocalSettings(isRatedStateEnabled = true)
        card.checkSettingsAndStartRentInstructions(reserved)
        idleUntil { card.afterRentStartLoadingEvent.value == true }
        assertEquals(listOf("reservedToTaken 201", "reservedToRated 201"), calls)

        // the instructions screen: a refused start is kept under its tag, whose retry sends the same request again
        calls.clear()
        refuse = true
        // The second argument picks the request: false sends reservedToTaken and true sends
        // reservedToRated, as the last call below shows.
        val screen = RentStartInstructionsViewModel(reserved, false, gateway, prefs.helper)
        screen.startRent()
        idleUntil { screen.currentRequestError.value != null }
        // The refused request is kept under its tag. applyRequestErrorCallback with that tag sends
        // the same request again, and now it succeeds.
        assertEquals("reserved_to_taken", screen.currentRequestError.value?.requestTag)
        refuse = false
        screen.applyRequestErrorCallback("reserved_to_taken")
        idleUntil { screen.onMapReturnIntent.value == true }
        assertEquals(listOf("reservedToTaken 201", "reservedToTaken 201"), calls)
        RentStartInstructionsViewModel(reserved, true, gateway, prefs.helper).startRent()
        // The third call is awaited by counting the log, because this throwaway view model has no
        // event that the test reads.
        idleUntil { calls.size == 3 }
        assertEquals("reservedToRated 201", calls.last())
    }

    @Test
    fun preFinishOffersTheLockOpenCommandOnlyWithoutAMechanicLock() {
        val sent = mutableListOf<String>()
        // Each command sent is logged as method name, object id and command.
        val gateway = fake<GatewayNew> { name, args -> sent += "$name ${args[0]} ${args[1]}"; NetworkResultNew(Message("sent")) }

        // Both rows take lock_code 1357 from the JSON, but only the mechanic lock shows it, and
        // the mechanic lock gets no lock-open command.
        val mechanic = KickSharingPreRentFinishViewModel(scooter(202, "taken", lock = "mechanic"), KickSharingPreRentFinishUseCase(gateway))
        assertEquals("1357", mechanic.screenUiState.value.mechanicLockCode)
        assertEquals(null, mechanic.screenUiState.value.lockOpenCommand)
        // Called on the mechanic sheet, this call adds nothing to sent, so the electric sheet's
        // command is the only entry below.
        mechanic.sendCommandLockOpenToServer()

        val electric = KickSharingPreRentFinishViewModel(scooter(201, "taken"), KickSharingPreRentFinishUseCase(gateway))
        assertEquals(null, electric.screenUiState.value.mechanicLockCode)
        electric.sendCommandLockOpenToServer()
        idleUntil { electric.lockOpenCommandRequestSingleData.value != null }
        assertEquals(listOf("sendObjectCommand 201 activate"), sent)
    }

    @Test
    fun switcherListsBothFlowsWhenTheProfileComesAfterThePersonalObjects() {
        val profile = MutableLiveData<ProfileDataEntity>()
        // Only loadPersonalObjects succeeds, with one car on the sharing flow. Every other
        // repository call fails with code 500.
        val rental = fake<RentalRepository> { name, _ ->
            if (name == "loadPersonalObjects") NetworkResultNew(ObjectsMyInfoData(listOf(Gson().fromJson("""{"id": 7, "type": "car", "model": {"rental_flow": "sharing"}}""", ObjectInfo::class.java))))
            else NetworkResultNew<Any>(failure = Failure(errorCode = 500, errorMessage = "down"))
        }
        // Boolean getters answer false because a proxy that returns null for a primitive return
        // type throws NullPointerException. Every other call answers null.
        val prefs = fake<PreferencesHelper> { name, _ -> if (name.startsWith("getIs") || name.startsWith("is")) false else null }
        val viewModel = MainRentViewModel(MainRentUseCase(fake { name, _ -> if (name == "getProfile") profile else null }, prefs, fake(), rental, fake()), UserLocationUseCase())
        // Waiting for FreeState before the profile arrives makes the personal objects load first,
        // which is the order the test name describes.
        idleUntil { viewModel.currentRentStateLiveData.value is FreeState }

        // The profile lists scooters and cars on sharing. Scooters become the selected flow, and
        // cars are marked as having personal objects because of the one loaded car.
        profile.value = Gson().fromJson("""{"vehicles": [{"type": "scooter", "rental_flows": ["sharing"]}, {"type": "car", "rental_flows": ["sharing"]}]}""", ProfileDataEntity::class.java)
        idleUntil { viewModel.mapRentFlowTypes.value.orEmpty().isNotEmpty() }
        assertEquals(
            setOf("KickSharing selected", "CarSharing others"),
            viewModel.mapRentFlowTypes.value!!.map { it.objectRentFlowType.name + if (it.isSelected) " selected" else if (it.hasPersonalObjects) " others" else "" }.toSet()
        )
    }

    /** A kick scooter as the backend answers it to its renter, with the seed's commands plus open and parking. */
    private fun scooter(id: Long, status: String, lock: String = "electric"): ObjectInfo = Gson().fromJson(
        """{"id": $id, "number": "$id", "status": "$status", "type": "scooter", "lock": {"type": "$lock"}, "lock_code": "1357",
           "commands": [{"command": "activate", "title": "Start", "description": "", "primary": true},
             {"command": "light", "title": "Light", "description": ""}, {"command": "open", "title": "Open", "description": ""},
             {"command": "lock_open", "title": "Open the lock", "description": ""}, {"command": "park", "title": "Parking", "description": ""}]}""",
        ObjectInfo::class.java
    )

    /** The stored selection and the instructions setting of the app's preferences. */
    private class Prefs(var storedId: Long, var hideInstructions: Boolean = false) {
        // Answers only the selected-object id and the instructions flag. Any other method gets
        // null, so it must not return a primitive.
        val helper = fake<PreferencesHelper> { name, args ->
            when (name) {
                "getSelectedObjectId" -> storedId
                "setSelectedObjectId" -> { storedId = args[0] as Long; Unit }
                "isInstructionsNeedHideAtStartRent" -> hideInstructions
                else -> null
            }
        }
    }

    /** Runs the main looper (the view models' coroutines and posts) until [done] or 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }
}

/** An interface whose calls [answer] gets by name and arguments (none answered: null). */
private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> T::class.java.simpleName
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
