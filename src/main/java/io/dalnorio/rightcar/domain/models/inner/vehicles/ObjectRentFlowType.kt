/*
 * Models the rent flows a vehicle can offer as a Parcelable sealed hierarchy, and converts between
 * them and server values, display names and one joined string. getObjectRentType maps server
 * vehicle and rental types through each subclass's companion isModelSupported.
 * getObjectRentTypeByName and fromStringToRentFlows map names back to flows. The subclasses are
 * data classes, so equality, contains and minus compare by name. Each subclass parcels only its
 * name, and its CREATOR rebuilds the instance from that string.
 */
package io.dalnorio.rightcar.domain.models.inner.vehicles

import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.utils.Comparators

sealed class ObjectRentFlowType(open val name: String) : Parcelable {

	companion object {

		private const val FLOWS_SEPARATOR = ", "

		private const val SERVER_FLOW_SHARING = "sharing"

		private const val SERVER_FLOW_BOOKING = "booking"

		/**
		 * Find the rent flow by its name
		 * */
		fun getObjectRentTypeByName(name: String?): ObjectRentFlowType =
			when {
				name.isNullOrBlank() -> Undefined()
				// Each branch builds a default instance only to read its name, so this match is
				// exact and case-sensitive, unlike fromStringToRentFlows.
				KickSharing().name == name -> KickSharing()
				CarSharing().name == name -> CarSharing()
				Booking().name == name -> Booking()
				else -> Undefined()
			}

		/**
		 * Return all allowed rent flows for all available vehicles
		 *
		 * By default booking rent flow will be filtered out
		 */
		fun getObjectRentTypesFromVehicles(
			vehicles: List<VehicleInfo>?,
			withBooking: Boolean = false
		): List<ObjectRentFlowType> = mutableListOf<ObjectRentFlowType>().let { result ->
			vehicles?.sortedWith(Comparators.vehicleTypeComparator)?.forEach { vehicle ->
				vehicle.rentalFlows.forEach { type ->
					if (!result.contains(type) && type !is Undefined) result.add(type)
				}
			}
			// Booking is removed only when something was collected, so a list holding just Booking
			// comes back empty. For example, flows [Booking, CarSharing] become [CarSharing]
			// unless withBooking is set.
			return@let if (withBooking || result.isEmpty()) result else result - Booking()
		}

		/**
		 * Branch order matters: kick sharing is tested before car sharing, and Booking ignores the
		 * vehicle type but is reached only with a non-blank one. ("scooter", "sharing") gives
		 * KickSharing, ("CAR", "Sharing") gives CarSharing, ("car", "booking") gives Booking, and
		 * ("", "booking") gives Undefined.
		 */
		fun getObjectRentType(vehicleType: String?, rentalType: String): ObjectRentFlowType {
			return when {
				vehicleType.isNullOrBlank() -> Undefined()
				KickSharing.isModelSupported(vehicleType, rentalType) -> KickSharing()
				CarSharing.isModelSupported(vehicleType, rentalType) -> CarSharing()
				Booking.isModelSupported(rentalType) -> Booking()
				else -> Undefined()
			}
		}


		/**
		 * Output uses display names, for example [CarSharing, Booking] becomes "CarSharing,
		 * Booking", which fromStringToRentFlows reads back.
		 */
		fun rentFlowsToString(flows: List<ObjectRentFlowType>): String {
			return if (flows.isEmpty()) ""
			else flows.joinToString(separator = FLOWS_SEPARATOR) { it.name }
		}

		fun fromStringToRentFlows(flowsAsString: String): List<ObjectRentFlowType> =
			if (flowsAsString.isNotBlank()) {
				val result = mutableListOf<ObjectRentFlowType>()
				// The split needs exactly ", " between names. "carsharing, BOOKING" gives
				// [CarSharing, Booking], but "CarSharing,Booking" stays one piece and yields
				// nothing. Unknown names are dropped.
				flowsAsString.split(FLOWS_SEPARATOR, ignoreCase = true).forEach {
					when (it.lowercase()) {
						CarSharing.nameLowercase -> CarSharing()
						KickSharing.nameLowercase -> KickSharing()
						Booking.nameLowercase -> Booking()
						else -> null
					}?.also { flow -> result.add(flow) }
				}

				result
			} else {
				emptyList()
			}

	}

	/**
	 * Each subclass delegates this to its companion check, which also accepts nulls.
	 */
	abstract fun isModelSupported(vehicleType: String, rentalType: String): Boolean



	data class KickSharing(override val name: String = "KickSharing") : ObjectRentFlowType(name) {
		companion object {
			/**
			 * Any non-blank vehicle type other than "car" counts here, ignoring case, so ("bike",
			 * "SHARING") is true.
			 */
			fun isModelSupported(vehicleType: String?, rentalType: String?): Boolean =
				!vehicleType.isNullOrBlank()
						&& !rentalType.isNullOrBlank()
						&& rentalType.equals(SERVER_FLOW_SHARING, true)
						&& (!vehicleType.equals("car", true))

			/**
			 * Must equal the lowercased default name, or strings from rentFlowsToString will not
			 * parse back.
			 */
			val nameLowercase: String
				get() = "kicksharing"

			@JvmField
			val CREATOR = object : Parcelable.Creator<KickSharing> {
				// The non-null assertion relies on writeToParcel always writing the non-null name.
				override fun createFromParcel(parcel: Parcel) = KickSharing(parcel.readString()!!)
				override fun newArray(size: Int) = arrayOfNulls<KickSharing>(size)
			}
		}
		override fun isModelSupported(vehicleType: String, rentalType: String) =
			Companion.isModelSupported(vehicleType, rentalType)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
	}


	data class CarSharing(override val name: String = "CarSharing") : ObjectRentFlowType(name) {
		companion object {
			fun isModelSupported(vehicleType: String?, rentalType: String?): Boolean =
				!vehicleType.isNullOrBlank()
						&& !rentalType.isNullOrBlank()
						&& rentalType.equals(SERVER_FLOW_SHARING, true)
						&& vehicleType.equals("car", true)

			val nameLowercase: String
				get() = "carsharing"

			@JvmField
			val CREATOR = object : Parcelable.Creator<CarSharing> {
				override fun createFromParcel(parcel: Parcel) = CarSharing(parcel.readString()!!)
				override fun newArray(size: Int) = arrayOfNulls<CarSharing>(size)
			}
		}
		override fun isModelSupported(vehicleType: String, rentalType: String) =
			Companion.isModelSupported(vehicleType, rentalType)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
	}

	data class Booking(override val name: String = "Booking") : ObjectRentFlowType(name) {
		companion object {
			fun isModelSupported(rentalType: String?): Boolean =
				!rentalType.isNullOrBlank()
						&& rentalType.equals(SERVER_FLOW_BOOKING, true)

			val nameLowercase: String
				get() = "booking"

			@JvmField
			val CREATOR = object : Parcelable.Creator<Booking> {
				override fun createFromParcel(parcel: Parcel) = Booking(parcel.readString()!!)
				override fun newArray(size: Int) = arrayOfNulls<Booking>(size)
			}
		}
		/**
		 * The vehicle type is ignored; only the rental type decides.
		 */
		override fun isModelSupported(vehicleType: String, rentalType: String) =
			Companion.isModelSupported(rentalType)

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
	}

	/**
	 * The empty default name never matches a lookup, and vehicle flow lists skip this type.
	 */
	data class Undefined(override val name: String = "") : ObjectRentFlowType(name) {
		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<Undefined> {
				override fun createFromParcel(parcel: Parcel) = Undefined(parcel.readString()!!)
				override fun newArray(size: Int) = arrayOfNulls<Undefined>(size)
			}
		}
		/**
		 * An undefined flow supports no vehicle.
		 */
		override fun isModelSupported(vehicleType: String, rentalType: String) = false

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(name)
		}
	}

}
