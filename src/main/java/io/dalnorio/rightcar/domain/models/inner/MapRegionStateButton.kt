package io.dalnorio.rightcar.domain.models.inner

data class MapRegionStateButton(
    val isEnabled: Boolean,
    private val isVisible: Boolean,
    val titleRegion: String
) {
    // Visible only while the button is also enabled
    fun isVisible(): Boolean {
        return isEnabled && isVisible
    }

    /**
     * Text shows only when the button is enabled, visible and has a non-blank title.
     */
    val isVisibleWithText: Boolean
        get() {
            return isVisible() && titleRegion.isNotBlank()
        }
}
