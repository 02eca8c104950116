/*
 * Runs the car-sharing screens through ConsoleHost commands against the backend, each test wrapped
 * in job, which starts signed in on the car map and stops the host even if an assertion fails. The
 * screens answer late, so shows and tapShown poll the screen text with waits before checking or
 * tapping. reserveFirstCar and startRent chain the steps that later tests need. The tests after
 * the jobs build the view models directly on java.lang.reflect.Proxy fakes of the repository,
 * gateway and API interfaces, which record the names of the calls made; idleUntil then runs the
 * main looper until the expected value appears.
 */
package io.dalnorio.rightcar.jobs

import android.graphics.Bitmap
import android.view.View
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.RentalRepository
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeMarkersData
import io.dalnorio.rightcar.domain.models.objects.my.ObjectsMyInfoData
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentUseCase
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.domain.models.inner.SelectedObject
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonConstructorStart
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonRegistrationFull
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonReserve
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonVariant
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoUseCase
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ObjectSelectedInfoViewModel
import org.robolectric.RuntimeEnvironment
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.di.commonmodules.NetworkModule
import io.dalnorio.rightcar.domain.entities.setup.SetupFieldDetails
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.geofence.Shape
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection.ObjectRentInspectionUseCase
import io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection.ObjectRentInspectionViewModel
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Car-sharing jobs C1–C9 as a user runs them: sign in, switch the map to cars with the vehicle type button, then
 * taps and typed input against the stand-in backend; then the rules they rest on, on the view models directly.
 */
@RunWith(RobolectricTestRunner::class)
class CarSharingJobsTest {

    /**
     * Only buttons inside the map view count; the shown markers are buttons labelled with the car
     * model, and the office has a marker of its own.
     */
    private fun ConsoleHost.markers(): List<String> =
        views(top!!.window.decorView).filterIsInstance<MapViewImpl>().flatMap { views(it) }
            .filterIsInstance<Button>().map { it.text.toString() }

    /** Signs in on the kick map, taps the car button of the vehicle types and gives a position near the cars. */
    private fun carSharing(): ConsoleHost {
        val host = ConsoleHost().startSignedIn()
        host.command("tap image#2")
        host.command("wait")
        // The wait after each command lets the app take in the type switch and the new position.
        host.command("location 55.7558 37.6173")
        host.command("wait")
        // Polls up to 15 more waits for the Polo marker, matched in the screen text's layout of
        // class and text separated by two spaces; the activity is asserted whether or not it
        // appeared.
        repeat(15) { if (!host.screen().contains("Button  Polo")) host.command("wait") }
        assertEquals("MainCarSharingActivity", host.top?.javaClass?.simpleName)
        return host
    }

    /** Runs the app (a few `wait`s) until [text] is on the screen; the answers and views come in their own time. */
    private fun ConsoleHost.shows(text: String): Boolean {
        // At most seven checks with a wait between them; it returns false rather than failing, so
        // tapShown, which ignores the result, taps whether or not the target appeared.
        repeat(6) { if (screen().contains(text)) return true; command("wait") }
        return screen().contains(text)
    }

    private fun ConsoleHost.tapShown(target: String) {
        shows(target)
        command("tap $target")
    }

    private fun job(steps: ConsoleHost.() -> Unit) {
        val host = carSharing()
        // finally stops the host even when a step throws, so a failing job does not leave it
        // running.
        try { host.steps() } finally { host.stop() }
    }

    private fun ConsoleHost.reserveFirstCar() {
        // Tapping the marker opens the car card, whose reserve button is tapped once it has
        // loaded.
        tapShown("Polo")
        command("wait")
        tapShown("btnObjectReserveStart")
        command("wait")
    }

    @Test
    fun c1MapShowsFreeCarsTheQrButtonAndFiltersByModel() = job {
        assertTrue(markers().containsAll(listOf("Polo", "Camry")))
        assertTrue(shows("mapBtnFindQr"))
        tapShown("btnFilterLayout")
        command("wait")
        tapShown("modelSelectCheckbox")
        tapShown("actionApply")
        command("wait")
        // After filtering by model only the Camry marker is left, apart from the office marker,
        // which the filter does not remove.
        assertEquals(listOf("Camry"), markers().filter { it != "RightCar office" })
    }

    @Test
    fun c2CarCardShowsTariffsAndAddress() = job {
        tapShown("Polo")
        command("wait")
        assertTrue(shows("A101AA77"))
        assertTrue(shows("Per minute"))
        assertTrue(shows("Tverskaya st. 7"))
        tapShown("modelInfoButton")
        command("wait")
        assertTrue(shows("Compact city car"))
    }

    @Test
    fun c3ReserveMakesTheCarTheUsersOwn() = job {
        reserveFirstCar()
        assertTrue(shows("stateName  AppCompatTextView  Reserved"))
        assertTrue(shows("reservedStateCancelReserveBnt"))
        // A reserved car leaves the free markers on the map.
        assertTrue("Polo" !in markers())
    }

    @Test
    fun c4DebtorIsAnsweredUnpaidAndCancelReturnsTheCar() = job {
        reserveFirstCar()
        tapShown("debtorPayAction")
        command("wait")
        // Paying the debt is refused, with the bank's refusal shown to the user.
        assertTrue(shows("the bank declined it"))
        command("back")
        tapShown("reservedStateCancelReserveBnt")
        tapShown("Cancel reserve")
        command("wait")
        // Cancelling the reserve shows a summary with a total, and the car is free on the map
        // again.
        assertTrue(shows("totalAmountValue"))
        assertTrue(markers().containsAll(listOf("Polo", "Camry")))
    }

    private fun jpeg(): java.io.File = java.io.File.createTempFile("car", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun ConsoleHost.addPhoto(photo: java.io.File) {
        tapShown("+")
        command("photo ${photo.path}")
    }

    private fun ConsoleHost.comment(text: String) {
        tapShown("commentActionText")
        command("type textAreaET $text")
        tapShown("bottomDialogAction")
    }

    /** Reserve, go to the inspection, two photos, rate, accept the act: the rent is started. */
    private fun ConsoleHost.startRent() {
        reserveFirstCar()
        tapShown("reservedStateGoRentBnt")
        command("wait")
        val photo = jpeg()
        // The rate step below needs both photos; one alone is refused, as the inspection job
        // shows.
        addPhoto(photo)
        addPhoto(photo)
        tapShown("objectInfoBtnActionPrimary")
        command("wait")
        // Accepting the act is what starts the rent.
        tapShown("Accept the act and continue")
        command("wait")
        assertTrue(shows("stateName  AppCompatTextView  In rent"))
    }

    @Test
    fun c5InspectionPhotosBadgesAndCommentThenTheActStartsTheRent() = job {
        reserveFirstCar()
        tapShown("reservedStateGoRentBnt")
        command("wait")
        assertTrue(shows("imagesLabel  AppCompatTextView  Photos of the car"))
        val photo = jpeg()
        addPhoto(photo)
        tapShown("objectInfoBtnActionPrimary")
        // One photo is below the minimum, so the primary action stops with this message.
        assertTrue(shows("Not enough photos. Please add the missing ones."))
        tapShown("OK")
        addPhoto(photo)
        // Selects the Scratch badge before writing the comment.
        tapShown("Scratch")
        comment("Scratch on the left door")
        tapShown("objectInfoBtnActionPrimary")
        command("wait")
        assertTrue(shows("Accept the act and continue"))
        // The primary button now carries the act; tapping it accepts the act.
        tapShown("objectInfoBtnActionPrimary")
        command("wait")
        assertTrue(shows("stateName  AppCompatTextView  In rent"))
    }

    @Test
    fun c4CommandsCloseAndParkTheStartedRent() = job {
        startRent()
        // Tapping a command shows a confirmation; the right button of the bottom dialog confirms
        // it.
        tapShown("Close")
        assertTrue(shows("Close the car?"))
        tapShown("bottom_dialog_button_right")
        command("wait")
        // Parking asks for confirmation too and switches the card to the parking state, from which
        // the car can be taken again.
        tapShown("rentedTakenStateGoParkBnt")
        tapShown("bottom_dialog_button_right")
        command("wait")
        assertTrue(shows("stateName  AppCompatTextView  Parking"))
        assertTrue(shows("rentedParkStateGoTakenBnt"))
    }

    @Test
    fun c6FinishWithFeedbackShowsTheRentSummary() = job {
        startRent()
        tapShown("rentedTakenStateRentCompleteBnt")
        // Finishing leads to the after-rent photos; one photo and a comment are enough to send
        // them.
        tapShown("Finish")
        command("wait")
        assertTrue(shows("Photos after the rent"))
        addPhoto(jpeg())
        comment("Left at the parking")
        tapShown("actionPrimaryBtn")
        command("wait")
        assertTrue(shows("The rent is finished"))
    }

    @Test
    fun c3ConstructorTariffIsPricedByTheBackendAndReserved() = job {
        tapShown("Polo")
        command("wait")
        tapShown("Constructor")
        tapShown("Build a tariff")
        command("wait")
        assertEquals("TariffsActivity", top?.javaClass?.simpleName)
        tapShown("3 hours")
        tapShown("150 km")
        command("wait")
        // The total is the one the backend gives for the chosen hours and distance.
        assertTrue(shows("tariffFullAmount  AppCompatTextView  2200 RUB"))
        tapShown("reserveBtn")
        command("wait")
        assertEquals("MainCarSharingActivity", top?.javaClass?.simpleName)
        assertTrue(shows("stateName  AppCompatTextView  Reserved"))
    }

    @Test
    fun c7TypedCodeOpensThatCar() = job {
        tapShown("mapBtnFindQr")
        command("wait")
        tapShown("qr_input")
        // The typed code opens the card of that car, not of the nearest one.
        command("type codeInput RC103")
        tapShown("bottomDialogAction")
        command("wait")
        assertTrue(shows("C103CC77"))
        assertTrue(shows("Bolotnaya sq. 1"))
    }

    @Test
    fun c8c9OfficeInfoAndSupportContacts() = job {
        reserveFirstCar()
        tapShown("RightCar office")
        command("wait")
        // The office marker opens a dialog of its own while a car is reserved.
        assertTrue(shows("dialogTitle  AppCompatTextView  Office"))
        command("back")
        tapShown("helperSupport")
        command("wait")
        assertTrue(shows("support@rightcar.example"))
    }

    // ---- rules the jobs rest on, on the view models and data classes directly ----

    /** An instance of the interface [T] that records the names of the calls made and answers them with [answer]. */
    private inline fun <reified T> recorded(calls: MutableList<String>, noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> { calls += method.name; answer(method.name, args ?: emptyArray()) }
            }
        } as T

    /** Runs the main looper until [done] holds (the use cases answer on the IO dispatcher). */
    private fun idleUntil(done: () -> Boolean) {
        // Up to 200 rounds with a 10 ms sleep, about two seconds; if done never holds it returns
        // anyway, and the assertion after it reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // A last run, so work posted during the final round is delivered too.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun inspectionPhotosAreRequiredFirstRefusedBelowTheMinimumAndAtTheMaximumThenRateAndAct() {
        val calls = mutableListOf<String>()
        var sentPhotos: Any? = null
        // The optional photo field is listed before the required one.
        val setup = SetupRentalRate(rateFields = listOf(
            SetupFieldDetails(fieldName = "optional", inputType = "photo", required = false),
            SetupFieldDetails(fieldName = "required", inputType = "photo", required = true)))
        // The repository answers the rental setup request with this setup and every other call
        // with false.
        val repository = recorded<Repository>(calls) { name, _ -> if (name == "getSetupRentalRate") setup else false }
        // The bad-rate upload keeps its fourth argument, the photos as sent, and answers with an
        // acceptance statement; each other gateway call gets an empty message.
        val gateway = recorded<GatewayNew>(calls) { name, args ->
            if (name == "makeBadRateObjectFilesPath") NetworkResultNew(AcceptanceStatement()).also { sentPhotos = args[3] }
            else NetworkResultNew(Message())
        }
        val viewModel = ObjectRentInspectionViewModel(ObjectRentInspectionUseCase(gateway, repository), UserLocationUseCase())
        viewModel.initObjectInfoData(ObjectInfo(id = 7, status = "rate", type = "car", battery = null, description = null))
        // Waits until the photo slots are built from the setup and the object info is set.
        idleUntil { viewModel.photosUiState.value.getPhotos().isNotEmpty() && viewModel.objectInfo.value != null }
        assertTrue(viewModel.photosUiState.value.isVisible())

        // With no photos yet, the primary action refuses with the too-few-photos message.
        viewModel.handlePrimaryAction()
        assertEquals(MessageInner(null, R.string.photos_count_is_less_then_need), viewModel.materialErrorDialogText.value)
        viewModel.handlePhotoFromCamera(1, "/front.jpg")
        viewModel.handlePhotoFromCamera(2, "/back.jpg")
        // Asking for the camera once both slots are filled is refused as one too many.
        viewModel.useCamera(null)
        assertEquals(MessageInner(null, R.string.photos_count_is_overload), viewModel.materialErrorDialogText.value)
        // Neither refusal reached the gateway.
        assertTrue("makeBadRateObjectFilesPath" !in calls)

        viewModel.handlePrimaryAction()
        idleUntil { viewModel.acceptanceLiveData.value != null && viewModel.objectInfo.value?.status == "rated" }
        // The first photo goes to the required field and the second to the optional one, though
        // the setup lists the optional field first.
        assertEquals(mapOf("required" to "/front.jpg", "optional" to "/back.jpg"), sentPhotos)
        viewModel.handlePrimaryAction()
        idleUntil { viewModel.acceptLiveData.value != null }
        // The third primary action accepts the act, and the last call recorded is the move to
        // taken.
        assertEquals("ratedToTaken", calls.last())
    }

    /** The car card's view model, its backend and preferences answering nothing. */
    private fun carCardViewModel(): ObjectSelectedInfoViewModel {
        val calls = mutableListOf<String>()
        // The API and gateway fakes answer null to each call and the preferences answer false.
        val useCase = ObjectSelectedInfoUseCase(RuntimeEnvironment.getApplication(), recorded<Api>(calls) { _, _ -> null },
            recorded<GatewayNew>(calls) { _, _ -> null }, recorded<PreferencesHelper>(calls) { _, _ -> false }, UserLocationUseCase())
        return ObjectSelectedInfoViewModel(useCase, UserLocationUseCase())
    }

    @Test
    fun carCardSortsTariffsAndItsButtonFollowsRegistrationThenTheSelectedTariff() {
        val viewModel = carCardViewModel()
        // Kept observed for the whole test, so it is active while the selections below are made.
        viewModel.objectInfoLiveData.observeForever { }
        fun select(tariffs: List<Tariffs>, needRegister: Boolean = false): ButtonVariant? {
            viewModel.initSelectedObjectInfo(SelectedObject("1", ObjectInfo(id = 1, status = "available", type = "car",
                battery = null, description = null, tariffsList = tariffs, isRegistrationNeed = needRegister)))
            // Delivers the values posted for this selection before the button is read.
            shadowOf(Looper.getMainLooper()).idle()
            return viewModel.displayButtonLiveData.value
        }
        val minute = Tariffs(1, RentDetails.MINUTES)
        val packet = Tariffs(2, RentDetails.PACKET)
        val constructor = Tariffs(4, RentDetails.CONSTRUCTOR)

        assertEquals(ButtonReserve(), select(listOf(packet, minute, Tariffs(9, "other"), constructor)))
        // Minute, then constructor, then packet, whatever the server's order; the unknown tariff 9
        // is dropped.
        assertEquals(listOf(1, 4, 2), viewModel.objectTariffsData.value?.map { it.tariffId })
        // the tariff marked selected is the first one shown, whatever the server's order
        assertEquals(listOf(true, false, false), viewModel.objectTariffsData.value?.map { it.isSelected })
        // With no minute tariff the constructor tariff comes first, and the button starts the
        // constructor.
        assertEquals(ButtonConstructorStart(), select(listOf(packet, constructor)))
        // A needed registration decides the button before any tariff does.
        assertEquals(ButtonRegistrationFull(), select(listOf(minute), needRegister = true))
    }

    /** The card's registration error reaches its view once; the view made again by a rotation does not show it again. */
    @Test
    fun aCardErrorReachesItsViewOnceAndNotTheViewMadeAgain() {
        val errors = carCardViewModel().registrationSetupRequestErrorSingleData
        fun shownView() = object : LifecycleOwner {
            // Resumed at once, so each observer counts as active from the moment it is added.
            private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val shown = mutableListOf<String>()
        errors.observe(shownView()) { shown += "first view" }
        // Delivered to the first view, which is already observing.
        errors.value = NetworkResultNew(failure = Failure(isNetworkError = true))
        // Added after the value was set, so this observer is never called.
        errors.observe(shownView()) { shown += "view made again" }
        assertEquals(listOf("first view"), shown)
    }

    @Test
    fun serverCommandsLeaveOutThePrimaryAndWhatTheStatusMakesPointless() {
        fun command(name: String, primary: Boolean = false) = Command(name, name, null, "", isCommandPrimary = primary)
        val commands = listOf(command("activate", primary = true), command("open"), command("close"), command("park"))
        // onlyServerCommands is mapped to command names to compare.
        fun shown(status: String) = ObjectInfo(status = status, commandList = commands, type = "car", battery = null, description = null).onlyServerCommands.map { it.command.command }
        // The primary command never shows; in taken, park is left out.
        assertEquals(listOf("open", "close"), shown("taken"))
        // In park, open is left out.
        assertEquals(listOf("close", "park"), shown("park"))
        // Reserved keeps every command that is not primary.
        assertEquals(listOf("open", "close", "park"), shown("reserved"))
        assertEquals(emptyList<String>(), ObjectInfo(status = "taken", type = "car", battery = null, description = null).onlyServerCommands)
    }

    @Test
    fun mapPointsReadFromTheBackendAndGoOutAsLatitudeCommaLongitude() {
        // The app's Gson reads the JSON key center into centerPoint.
        val shape = NetworkModule().provideGson().fromJson("""{"center": {"latitude": 55.7601, "longitude": 37.6189}}""", Shape::class.java)
        assertEquals(55.7601, shape.centerPoint!!.latitude, 0.0)
        assertEquals(37.6189, shape.centerPoint!!.longitude, 0.0)
        // Sent as latitude, a comma and longitude, with no space.
        assertEquals("55.7558,37.6173", LatLngNew(55.7558, 37.6173).toString())
    }

    /** On the map's restart the user has no car, so the map turns free; the free cars, answered at once, are shown. */
    @Test
    fun firstFreeCarsReachTheMapWhenTheBackendAnswersAtOnce() {
        val calls = mutableListOf<String>()
        val cars = listOf(1L, 2L).map { FreeMarker.FreeObjectsMarker(it, LatLngNew(55.75, 37.61), objectsFreeCoords = ObjectsFreeCoords(id = "$it")) }
        // No personal objects, so the map turns free; the free-objects call answers with the two
        // cars, any getCached call with an empty list and everything else with null.
        val rental = recorded<RentalRepository>(calls) { name, _ ->
            when (name) {
                "loadPersonalObjects" -> NetworkResultNew(ObjectsMyInfoData(emptyList()))
                "loadFreeObjects" -> NetworkResultNew(ObjectsFreeMarkersData(cars))
                else -> if (name.startsWith("getCached")) emptyList<Any>() else null
            }
        }
        // The repository answers each call with an empty profile LiveData.
        val repository = recorded<Repository>(calls) { _, _ -> MutableLiveData<ProfileDataEntity>() }
        val useCase = MainRentUseCase(repository, recorded(calls) { _, _ -> false }, rental, recorded(calls) { _, _ -> null })
        val viewModel = MainRentViewModel(useCase, UserLocationUseCase())
        // Runs what the view model posts while it is built, before the timer starts.
        shadowOf(Looper.getMainLooper()).idle()
        // Starting the update timer is what sends the first loads.
        viewModel.startTimerForUpdates()
        idleUntil { viewModel.freeObjectsNewLiveData.value != null }
        // The list the backend answered reaches the map unchanged.
        assertEquals(cars, viewModel.freeObjectsNewLiveData.value)
    }
}
