package io.dalnorio.rightcar.domain.models.inner.lockType

import java.util.Locale

/**
 * The lock an object is closed with; typeLock is the name the server uses for it.
 */
enum class LockTypeEnum(val typeLock: String) {
    MECHANIC("mechanic"),
    ELECTRIC("electric"),
    STATION("station"),
    STATION_VIRTUAL("station_virtual"),
    DUMMY("dummy"),
}

/**
 * Matches the server name ignoring case. A null, blank or unknown name counts as the usual
 * electric lock.
 */
fun getLockTypeEnum(lockType: String?): LockTypeEnum {
    val name = lockType?.lowercase(Locale.ENGLISH) ?: return LockTypeEnum.ELECTRIC
    return LockTypeEnum.values().firstOrNull { it.typeLock == name } ?: LockTypeEnum.ELECTRIC
}
