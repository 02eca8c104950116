/*
 * Describes one photo slot in a registration form, with its position, file name and optional path,
 * gesture link and size limit. The selfie kinds are detected from tags inside fieldName.
 */
package io.dalnorio.rightcar.domain.models.inner.register

data class RegisterPhotoItem(
    override var title: String? = null,
    override var fieldName: String? = null,
    var isRequired: Boolean = false,
    val innerPosition: Int,
    var fileName: String,
    var absoluteFilePath: String? = null,
    var gestureLink: String? = null,
    var photoMaxSize: String? = null,
) : RegisterInnerData(title, fieldName) {

    fun isItSelfieGesture(): Boolean = fieldName?.contains("[selfie_gesture]") ?: false

    /**
     * "[selfie_gesture]" does not contain "[selfie]", so the two checks never match the same tag.
     * A null fieldName gives false.
     */
    fun isItSelfiePassport(): Boolean = fieldName?.contains("[selfie]") ?: false

    /**
     * Returns the link only for selfie-gesture slots, and null otherwise even when gestureLink is
     * set.
     */
    fun getSelphieGesture(): String? = if (isItSelfieGesture()) {
        gestureLink
    } else
        null
}
