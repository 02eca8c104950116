/*
 * Flattens a ProfileData, with its nullable profile and region parts, into one ProfileDataEntity
 * row.
 */
package io.dalnorio.rightcar.utils.db.mappers

import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.utils.Comparators

object ProfileMapper {

    /**
     * Vehicles are stored already sorted by Comparators.vehicleTypeComparator, so readers get a
     * fixed order. Registration levels are kept as given.
     */
    fun mapProfileDataToEntity(
        profileData: ProfileData
    ) = with(profileData) {
        // If profile is null, its text fields become null and the four flags become false. bonus
        // is always written as an empty string, whatever the input.
        ProfileDataEntity(
            username = profile?.username,
            email = profile?.email,
            emailTemp = profile?.emailTemp,
            name = profile?.name,
            active = profile?.isActive ?: false,
            documents = profile?.isDocuments ?: false,
            documentsRequired = profile?.isDocumentsRequired ?: false,
            hasCard = profile?.isHasCard ?: false,
            bonus = "",
            regionTitle = region?.title,
            regionCode = region?.code,
            gesture = profile?.gestureImg,
            regionLat = region?.lat,
            regionLon = region?.lon,
            messageRegistrationNeed = profile?.registrationBaseSendNeedMessage,
            messageRegistrationResendNeed = profile?.registrationBaseResendNeedMessage,
            messageRegistrationSuccess = profile?.registrationBaseSuccessMessage,
            vehicles = supportedVehicles?.sortedWith(Comparators.vehicleTypeComparator),
            levels = registrationLevels,
        )
    }
}
