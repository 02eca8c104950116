/*
 * Carries what a gallery screen needs: a toolbar title, optional label texts, the image list,
 * whether full screen is wanted and the selected index. It is parceled by hand, so
 * createFromParcel must mirror the order in writeToParcel exactly. That order is the title, the
 * white label, a labels presence flag followed by the size and items, the image count followed by
 * the items, the full-screen flag as an int, and then the position.
 */
package io.dalnorio.rightcar.domain.models.inner.gallery

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.utils.StringInner
import kotlinx.parcelize.parcelableCreator

data class GalleryFullData(
    private val titleToolbarFullScreen: String,
    private val labelWhite: String? = null,
    private val labels: List<StringInner>? = null,
    private val listOfImages: List<AnyImageInfo>,
    private val isFullScreenGalleryNeed: Boolean,
    private val selectedPosition: Int = 0
) : Parcelable {

    fun getToolbarTitle(): String = titleToolbarFullScreen

    fun getLabelWhite(): String = labelWhite.orEmpty()

    /**
     * Each label is resolved against the context, and a null result becomes an empty string, so
     * the result has one entry per label and is empty when labels is null.
     */
    fun getLabels(context: Context): List<String> {
        return labels?.map { it.getReadyText(context).orEmpty() } ?: emptyList()
    }

    fun getImages(): List<AnyImageInfo> = listOfImages

    fun isFullScreenGalleryNeed(): Boolean = isFullScreenGalleryNeed

    fun getSelectedPosition(): Int = selectedPosition

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleToolbarFullScreen)
        parcel.writeString(labelWhite)
        // labels are nullable: presence flag, then size and items
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            for (label in labels) {
                label.writeToParcel(parcel, flags)
            }
        }
        // The image list gets no presence flag because it is never null; an empty list writes only
        // a count of 0.
        parcel.writeInt(listOfImages.size)
        for (image in listOfImages) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isFullScreenGalleryNeed) 1 else 0)
        parcel.writeInt(selectedPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalleryFullData> {
        override fun createFromParcel(parcel: Parcel): GalleryFullData {
            val titleToolbarFullScreen = parcel.readString()!!
            val labelWhite = parcel.readString()
            val labels = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<StringInner>(size).also { list ->
                    for (i in 0 until size) {
                        // Labels are read back with the parcelize-generated creator, so
                        // StringInner's own writeToParcel must write what that creator reads.
                        list.add(parcelableCreator<StringInner>().createFromParcel(parcel))
                    }
                }
            }
            val imagesSize = parcel.readInt()
            val listOfImages = ArrayList<AnyImageInfo>(imagesSize).also { list ->
                for (i in 0 until imagesSize) {
                    list.add(AnyImageInfo.createFromParcel(parcel))
                }
            }
            // Kotlin evaluates arguments from left to right, so the flag int is read before the
            // position, matching the write order.
            return GalleryFullData(
                titleToolbarFullScreen,
                labelWhite,
                labels,
                listOfImages,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GalleryFullData?> {
            return arrayOfNulls(size)
        }
    }
}
