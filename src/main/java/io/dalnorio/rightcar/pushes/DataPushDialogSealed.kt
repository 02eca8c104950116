package io.dalnorio.rightcar.pushes

import android.content.Context
import android.os.Parcelable
import io.dalnorio.rightcar.di.commonmodules.ConstantsModule
import kotlinx.parcelize.Parcelize

/**
 * A data push ready to show, one subclass per dialog kind: full screen, bottom sheet, bottom
 * sheet with an image, centred alert.
 */
sealed class DataPushDialogSealed : Parcelable {

    abstract val title: String
    abstract val content: String
    abstract val buttonText: String?
    abstract val imagePath: String?

    /**
     * The image link as given when it is absolute, else resolved against the backend address;
     * null without an image.
     */
    fun getImageFullLink(context: Context): String? {
        val path = imagePath?.ifBlank { null } ?: return null
        return if (path.startsWith("http")) path
        else ConstantsModule.getBaseUrl().trimEnd('/') + "/" + path.trimStart('/')
    }

    @Parcelize
    data class DataPushType0FullScreen(
        override val title: String,
        override val content: String,
        override val buttonText: String?,
        override val imagePath: String?
    ) : DataPushDialogSealed()

    @Parcelize
    data class DataPushType1Bottom(
        override val title: String,
        override val content: String,
        override val buttonText: String?,
        override val imagePath: String?
    ) : DataPushDialogSealed()

    @Parcelize
    data class DataPushType2BottomWithImage(
        override val title: String,
        override val content: String,
        override val buttonText: String?,
        override val imagePath: String?
    ) : DataPushDialogSealed()

    @Parcelize
    data class DataPushType3Center(
        override val title: String,
        override val content: String,
        override val buttonText: String?,
        override val imagePath: String?
    ) : DataPushDialogSealed()
}
