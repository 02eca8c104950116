/*
 * ObjectInfo holds one rentable vehicle as Gson reads it from JSON, and Android passes it between
 * components as a Parcelable. Computed properties turn the raw fields into status flags, battery
 * and fuel text, the list of server commands and the helper buttons. Several of them read the same
 * status, energy, battery and commandList values. writeToParcel and the Parcel constructor must
 * handle the fields in the same order with the same presence flags. The readNullableList helper at
 * the bottom reads back the list format that writeToParcel produces.
 */
package io.dalnorio.rightcar.domain.models.objects.my

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.ServerImageInfo
import io.dalnorio.rightcar.domain.models.additionalCommands.RentCommand
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.inner.HelperButtonDataSealed
import io.dalnorio.rightcar.domain.models.inner.HelperButtonDocuments
import io.dalnorio.rightcar.domain.models.inner.HelperButtonInstructions
import io.dalnorio.rightcar.domain.models.inner.HelperButtonInsurance
import io.dalnorio.rightcar.domain.models.inner.HelperButtonSupport
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectEnergy
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryKms
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryPercent
import io.dalnorio.rightcar.domain.models.objects.utils.getBatteryTime
import io.dalnorio.rightcar.domain.models.objects.utils.regexOnlyDigit
import io.dalnorio.rightcar.domain.models.reserve.RentDetails
import io.dalnorio.rightcar.domain.models.tariffs.Tariff
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.parcelableCreator

data class ObjectInfo(
    @Expose @SerializedName("id") var id: Long = 0L,
    @Expose @SerializedName("number") val number: String? = "",
    @Expose @SerializedName("status") var status: String? = null,
    @Expose @SerializedName("lat") var lat: Double = 0.0,
    @Expose @SerializedName("lon") var lon: Double = 0.0,
    @Expose @SerializedName("fuel") private val fuel: String? = null,
    @Expose @SerializedName("tariff") private val tariff: Tariff? = null,
    @Expose @SerializedName("tariffs") val tariffsList: List<Tariffs>? = null,
    @Expose @SerializedName("geofences") var geofences: List<GeofenceItem>? = null,
    @Expose @SerializedName("model") var model: Model? = null,
    @Expose @SerializedName("receipt_title") var receiptTitle: String? = "",
    @Expose @SerializedName("receipt_text") var receiptText: String? = "",
    @Expose @SerializedName("message") var message: String? = "",
    @Expose @SerializedName(value = "rental", alternate = ["rentDetails"]) var rental: RentDetails? = null,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("battery") val battery: String?,
    @Expose @SerializedName("energy") val energy: ObjectEnergy? = null,
    @Expose @SerializedName("lock_code") val lockCode: String? = "",
    @Expose @SerializedName("lock") val lockInfo: LockObjectInfo? = null,
    @Expose @SerializedName("insurances") var insurances: List<InsuranceInfo>? = null,
    @Expose private val parameters: List<ObjectCardParameterData>? = null,
    @Expose @SerializedName("commands") var commandList: List<Command>? = null,
    @Expose @SerializedName("address") var address: String? = "",
    @Expose @SerializedName("needRegister") private val isRegistrationNeed: Boolean = false,
    @Expose @SerializedName("needDocuments") private val isRegistrationResendNeed: Boolean = false,
    @Expose @SerializedName("images") private val imagesList: List<ServerImageInfo>? = null,
    @Expose @SerializedName("description") var description: String?,
) : Parcelable {

    // selected is declared outside the constructor, so it is not written to the parcel and not
    // compared in equals. After unparcelling it is always false.
    var selected: Boolean = false
    val modelImageLink: String? get() = model?.imageLink
    val batteryPercentInt: Int?
        get() {
            // A non-blank energy percent wins and returns percentValue as is. Otherwise the
            // battery string goes through getBatteryPercent(true) and toIntOrNull, which gives
            // null when the text is not an integer. A blank battery gives 0.
            return if (!energy?.percent.isNullOrBlank()) {
                energy?.percentValue
            } else {
                if (!battery.isNullOrBlank()) battery.getBatteryPercent(true).toIntOrNull() else 0
            }
        }

    val rentalMileageNonZeroFullValue: String? get() = rental?.getMileageNonZeroFullValue()
    // The lock code is exposed only for mechanic locks; any other lock type yields null.
    val mechanicLockCode get() = if (isLockTypeMechanic) lockCode else null
    val lockType get() = lockInfo?.lockType
    // Each status flag needs an exact match against a companion constant. A null or empty status
    // makes every flag false.
    val isAvailable get() = !status.isNullOrEmpty() && status == STATUS_AVAILABLE
    val isReserved get() = !status.isNullOrEmpty() && status == STATUS_RESERVED
    val isRate get() = !status.isNullOrEmpty() && status == STATUS_RATE
    // isRated also needs a rental whose isAccepted is false. With a null rental the comparison
    // null == false fails, so the flag is false.
    val isRated get() = !status.isNullOrEmpty() && status == STATUS_RATED && rental?.isAccepted == false
    val isPark get() = !status.isNullOrEmpty() && status == STATUS_PARK
    val isTaken get() = !status.isNullOrEmpty() && status == STATUS_TAKEN

    fun isRegistrationNeed() = isRegistrationNeed

    fun isRegistrationResendNeed() = isRegistrationResendNeed

    // The flags are checked in the order kick, car, constructor, and the first true one wins. For
    // example, status "taken" with isCarSharing gives "car_flow_taken". A null status with no
    // flags set gives an empty string.
    fun getSourceEventWithStatus(isKickSharing: Boolean = false, isCarSharing: Boolean = false, isConstructor: Boolean = false): String {
        val currentStatus = status ?: ""
        return when {
            isKickSharing -> "kick_flow_$currentStatus"
            isCarSharing -> "car_flow_$currentStatus"
            isConstructor -> "constructor_flow_$currentStatus"
            else -> currentStatus
        }
    }


    // The current status is passed through so the rental can build its timer data for that state.
    val timerInitData: RentDetails.TimerInitData? get() = rental?.getTimerInitData(status)
    val objectId get() = id
    val objectVehicleType: ObjectVehicleType get() = getObjectVehicleType(type)
    // lockType is compared with the MECHANIC enum's typeLock string; a null or empty lockType
    // gives false.
    val isLockTypeMechanic: Boolean
        get() = !lockType.isNullOrEmpty() && lockType.contentEquals(LockTypeEnum.MECHANIC.typeLock)
    // True only while the object is reserved, both values are present and freeReserve is strictly
    // greater than reserveTime. For example, freeReserve 15 and reserveTime 10 gives true, while
    // 15 and 15 gives false.
    val isReserveFree: Boolean
        get() {
            val reserveTime = rental?.reserveTime
            val freeReserve = rental?.limits?.freeReserve
            return isReserved && reserveTime != null && freeReserve != null && freeReserve > reserveTime
        }
    val modelCapacity: ModelParameterInfo? get() = model?.capacityParam
    val tariffRentalInfo get() = tariff
    val location: LatLngNew get() = LatLngNew(lat, lon)
    // Returns an empty list instead of null, so callers can iterate without a null check.
    val images: List<ServerImageInfo> get() = imagesList ?: listOf()
    val rentalType get() = model?.getRentalType()
    val objectCardParameters get() = ObjectCardParameterData.prepareParametersForShow(parameters, number)
    // Primary commands are always dropped. While taken, parking commands are also dropped; while
    // parked, open commands are dropped; in any other status every non-primary command is kept.
    // Each kept command is wrapped with its title, or "" when the title is null, and the result
    // follows the order of commandList.
    val onlyServerCommands: List<RentCommand.ServerCommand>
        get() {
            return if (commandList.isNullOrEmpty()) {
                listOf()
            } else {
                val listData: ArrayList<RentCommand.ServerCommand> = arrayListOf()
                commandList!!.forEach {
                    if (!it.isCommandPrimary) {
                        if (isTaken) {
                            if (!it.isCommandParking()) {
                                listData.add(RentCommand.ServerCommand(it.title ?: "", command = it, iconUrl = it.iconUrl))
                            }
                        } else if (isPark) {
                            if (!it.isCommandOpen()) {
                                listData.add(RentCommand.ServerCommand(it.title ?: "", command = it, iconUrl = it.iconUrl))
                            }
                        } else {
                            listData.add(RentCommand.ServerCommand(it.title ?: "", command = it, iconUrl = it.iconUrl))
                        }
                    }
                }
                listData
            }
        }

    // Combines the model's registration level with the two registration flags read from
    // needRegister and needDocuments.
    val profileRegistrationInfo: ProfileRegistrationInfo
        get() = ProfileRegistrationInfo(registrationLevel, isRegistrationNeed, isRegistrationResendNeed)

    // A missing or blank level from the model becomes null rather than an empty string.
    private val registrationLevel: String?
        get() {
            val level = model?.getRegistrationLevel() ?: ""
            return if (level.isNotBlank()) level else null
        }

    // Source priority: energy percent when not blank, then the formatted battery string, then
    // "0%". When returnOnlyValue is true, only the first match of regexOnlyDigit is kept, and the
    // result is empty when nothing matches.
    fun getBatteryPercent(returnOnlyValue: Boolean = false): String {
        var result = if (!energy?.percent.isNullOrBlank()) {
            energy?.percent.toString()
        } else {
            if (!battery.isNullOrEmpty()) battery.getBatteryPercent(returnOnlyValue) else "0%"
        }
        if (returnOnlyValue) {
            result = regexOnlyDigit.find(result)?.value.orEmpty()
        }
        return result
    }

    // Uses the same fallback as the battery percent: energy time first, then the battery string,
    // then "0".
    fun getBatteryTime(returnOnlyValue: Boolean = false): String {
        return if (!energy?.time.isNullOrEmpty()) {
            energy?.time.toString()
        } else {
            if (!battery.isNullOrEmpty()) battery.getBatteryTime(returnOnlyValue) else "0"
        }
    }

    // Uses the same fallback for distance: energy distance first, then the battery string, then
    // "0".
    fun getBatteryKms(returnOnlyValue: Boolean = false): String {
        return if (!energy?.distance.isNullOrEmpty()) {
            energy?.distance.toString()
        } else {
            if (!battery.isNullOrEmpty()) battery.getBatteryKms(returnOnlyValue) else "0"
        }
    }

    // Returns the first non-empty value among energy pretty, fuel and the raw battery string, or
    // an empty string when all three are empty.
    fun getFuel(): String {
        return when {
            !energy?.pretty.isNullOrEmpty() -> energy?.pretty.toString()
            !fuel.isNullOrEmpty() -> fuel
            !battery.isNullOrEmpty() -> battery
            else -> ""
        }
    }

    // Returns the first command flagged as scooter activate, or null when there is none or
    // commandList is null.
    fun getOnlyObjectKickActivateLockCommand() = commandList?.firstOrNull { it.isCommandScooterActivate }

    // The status picks which buttons appear, in the order they are added. A rated status with an
    // accepted rental fails isRated and falls through to the empty list. The insurance button is
    // added only when the flag is set and the rental carries insurance info.
    fun getHelpers(
        isInstructionsVisible: Boolean,
        isInsuranceVisible: Boolean,
        isDocumentsVisible: Boolean,
    ): List<HelperButtonDataSealed> =
        when {
            isReserved -> {
                val buttons = mutableListOf<HelperButtonDataSealed>()
                // While reserved, instructions are shown without the finish-rent part.
                if (isInstructionsVisible) buttons.add(HelperButtonInstructions(objectInfo = this, isRentFinishShow = false))
                buttons.add(HelperButtonSupport(objectId = objectId))
                if (isInsuranceVisible) activeInsuranceInfo?.let { buttons.add(HelperButtonInsurance(insurance = it)) }
                buttons
            }
            // The rate status shows only support and ignores all three visibility flags.
            isRate -> listOf(HelperButtonSupport(objectId = objectId))
            isRated -> {
                // The acceptance statement is built only when receiptTitle is present and not
                // blank; otherwise the documents button gets null.
                val statement = receiptTitle?.let { title -> if (title.isNotBlank()) AcceptanceStatement(title, receiptText) else null }
                val buttons = mutableListOf<HelperButtonDataSealed>()
                if (isInstructionsVisible) buttons.add(HelperButtonInstructions(objectInfo = this, isRentFinishShow = true))
                // In the rated status the documents button is always added, whatever
                // isDocumentsVisible says.
                buttons.add(HelperButtonDocuments(objectId = objectId, acceptanceStatement = statement))
                buttons.add(HelperButtonSupport(objectId = objectId))
                if (isInsuranceVisible) activeInsuranceInfo?.let { buttons.add(HelperButtonInsurance(insurance = it)) }
                buttons
            }
            // While taken or parked, documents depend on isDocumentsVisible and support comes
            // last.
            isTaken || isPark -> {
                val buttons = mutableListOf<HelperButtonDataSealed>()
                if (isInstructionsVisible) buttons.add(HelperButtonInstructions(objectInfo = this, isRentFinishShow = true))
                if (isDocumentsVisible) buttons.add(HelperButtonDocuments(objectId = objectId))
                if (isInsuranceVisible) activeInsuranceInfo?.let { buttons.add(HelperButtonInsurance(insurance = it)) }
                buttons.add(HelperButtonSupport(objectId = objectId))
                buttons
            }
            else -> listOf()
        }

    // The insurance comes from the current rental, not from the insurances list.
    private val activeInsuranceInfo: InsuranceInfo? get() = rental?.insuranceInfo

    // These are the exact status strings the status flags compare against.
    companion object {
        const val STATUS_AVAILABLE = "available"
        const val STATUS_RESERVED = "reserved"
        const val STATUS_TAKEN = "taken"
        const val STATUS_PARK = "park"
        const val STATUS_RATE = "rate"
        const val STATUS_RATED = "rated"

        @JvmField
        val CREATOR: Parcelable.Creator<ObjectInfo> = object : Parcelable.Creator<ObjectInfo> {
            override fun createFromParcel(parcel: Parcel): ObjectInfo {
                return ObjectInfo(parcel)
            }

            override fun newArray(size: Int): Array<ObjectInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Reads the fields in exactly the order writeToParcel writes them. Each nullable object is
    // preceded by an int that is 0 for null. Booleans are ints, and any non-zero value means true.
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        number = parcel.readString(),
        status = parcel.readString(),
        lat = parcel.readDouble(),
        lon = parcel.readDouble(),
        fuel = parcel.readString(),
        tariff = if (parcel.readInt() == 0) null else Tariff.CREATOR.createFromParcel(parcel),
        tariffsList = parcel.readNullableList(Tariffs.CREATOR),
        geofences = parcel.readNullableList(parcelableCreator<GeofenceItem>()),
        model = if (parcel.readInt() == 0) null else Model.CREATOR.createFromParcel(parcel),
        receiptTitle = parcel.readString(),
        receiptText = parcel.readString(),
        message = parcel.readString(),
        rental = if (parcel.readInt() == 0) null else parcelableCreator<RentDetails>().createFromParcel(parcel),
        type = parcel.readString(),
        battery = parcel.readString(),
        energy = if (parcel.readInt() == 0) null else ObjectEnergy.CREATOR.createFromParcel(parcel),
        lockCode = parcel.readString(),
        lockInfo = if (parcel.readInt() == 0) null else LockObjectInfo.CREATOR.createFromParcel(parcel),
        insurances = parcel.readNullableList(InsuranceInfo.CREATOR),
        parameters = parcel.readNullableList(parcelableCreator<ObjectCardParameterData>()),
        commandList = parcel.readNullableList(Command.CREATOR),
        address = parcel.readString(),
        isRegistrationNeed = parcel.readInt() != 0,
        isRegistrationResendNeed = parcel.readInt() != 0,
        imagesList = parcel.readNullableList(ServerImageInfo.CREATOR),
        description = parcel.readString()
    )

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Any field added, removed or reordered here needs the same change in the Parcel constructor;
    // otherwise every later field is read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(number)
            writeString(status)
            writeDouble(lat)
            writeDouble(lon)
            writeString(fuel)
            // A single object is written as a 1 followed by its own parcel data, or just a 0 when
            // it is null.
            if (tariff == null) writeInt(0) else writeInt(1).also { tariff.writeToParcel(this, flags) }
            if (tariffsList == null) writeInt(0) else {
                // A list is written as a 1, its size and then each item, which is the layout
                // readNullableList expects.
                writeInt(1)
                writeInt(tariffsList!!.size)
                tariffsList!!.forEach { it.writeToParcel(this, flags) }
            }
            if (geofences == null) writeInt(0) else {
                writeInt(1)
                writeInt(geofences!!.size)
                geofences!!.forEach { it.writeToParcel(this, flags) }
            }
            if (model == null) writeInt(0) else writeInt(1).also { model!!.writeToParcel(this, flags) }
            writeString(receiptTitle)
            writeString(receiptText)
            writeString(message)
            if (rental == null) writeInt(0) else writeInt(1).also { rental!!.writeToParcel(this, flags) }
            writeString(type)
            writeString(battery)
            if (energy == null) writeInt(0) else writeInt(1).also { energy.writeToParcel(this, flags) }
            writeString(lockCode)
            if (lockInfo == null) writeInt(0) else writeInt(1).also { lockInfo.writeToParcel(this, flags) }
            if (insurances == null) writeInt(0) else {
                writeInt(1)
                writeInt(insurances!!.size)
                insurances!!.forEach { it.writeToParcel(this, flags) }
            }
            if (parameters == null) writeInt(0) else {
                writeInt(1)
                writeInt(parameters!!.size)
                parameters!!.forEach { it.writeToParcel(this, flags) }
            }
            if (commandList == null) writeInt(0) else {
                writeInt(1)
                writeInt(commandList!!.size)
                commandList!!.forEach { it.writeToParcel(this, flags) }
            }
            writeString(address)
            // Booleans are written as 1 or 0 so the constructor can restore them with readInt.
            writeInt(if (isRegistrationNeed) 1 else 0)
            writeInt(if (isRegistrationResendNeed) 1 else 0)
            if (imagesList == null) writeInt(0) else {
                writeInt(1)
                writeInt(imagesList!!.size)
                imagesList!!.forEach { it.writeToParcel(this, flags) }
            }
            writeString(description)
        }
    }
}

// Reads a list written as a presence flag, the item count and then each item
private fun <T> Parcel.readNullableList(creator: Parcelable.Creator<T>): List<T>? {
    // A 0 flag means the list was null; otherwise the next int is the item count, and the list is
    // pre-sized to it.
    if (readInt() == 0) return null
    val size = readInt()
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(creator.createFromParcel(this))
    }
    return list
}
