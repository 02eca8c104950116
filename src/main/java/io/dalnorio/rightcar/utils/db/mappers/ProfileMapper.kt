package io.dalnorio.rightcar.utils.db.mappers

import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.utils.Comparators

object ProfileMapper {

    fun mapProfileDataToEntity(
        profileData: ProfileData
    ) = with(profileData) {
        // The first eight arguments are positional, so their order must match the entity
        // constructor.
        ProfileDataEntity(
            profile?.username,
            profile?.email,
            profile?.emailTemp,
            profile?.name,
            profile?.isActive ?: false,
            profile?.isDocuments ?: false,
            profile?.isDocumentsRequired ?: false,
            profile?.isHasCard ?: false,
            activeRentalId = "",
            rentalRegionTitle = region?.title,
            rentalRegionCode = region?.code,
            gestureImagePath = profile?.gestureImg,
            rentalRegionCenterLatitude = region?.lat,
            rentalRegionCenterLongitude = region?.lon,
            registrationBaseSendNeedMessage = profile?.registrationBaseSendNeedMessage,
            registrationBaseResendNeedMessage = profile?.registrationBaseResendNeedMessage,
            registrationBaseSuccessMessage = profile?.registrationBaseSuccessMessage,
            accepted = supportedVehicles?.sortedWith(Comparators.vehicleTypeComparator),
            registrationLevels = registrationLevels,
        )
    }
}
