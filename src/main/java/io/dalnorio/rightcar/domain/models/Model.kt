/*
 * Describes a vehicle model read from JSON through Gson. Private nullable fields are exposed
 * through getters that replace null with empty strings or empty lists. Parcelable is implemented
 * by hand: writeToParcel emits the fields in a fixed sequence, and CREATOR reads them back in
 * exactly that sequence. Adding, removing or reordering a field must therefore change both sides
 * together. Nested lists are delegated to the parcel code of ServerImageInfo and
 * ModelParameterInfo.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo

/**
 * isSelected is the only mutable field and has no serialized name, yet it is still written to and
 * read from the parcel.
 */
data class Model(
        @Expose
        @SerializedName("id")
        private val id: String,

        @Expose
        @SerializedName("name")
        private val name: String? = null,

        @Expose
        @SerializedName("img")
        private val img: String? = null,

        @Expose
        @SerializedName("name_full")
        private val nameFull: String? = null,

        @Expose
        @SerializedName("type")
        private val type: String? = "",

        @Expose
        @SerializedName("rental_flow")
        private val rentalType: String? = "",

        @Expose
        @SerializedName("images")
        private val images: List<ServerImageInfo>? = null,
        @Expose
        @SerializedName("parameters")
        private val parameters: List<ModelParameterInfo>? = null,
        @Expose
        @SerializedName("description")
        private val description: String? = null,
        @Expose
        @SerializedName("sub_type")
        private val subType: String? = "",
        @Expose
        @SerializedName("level")
        private val registrationLevel: String? = null,

        var isSelected: Boolean = false
): Parcelable {

    /**
     * id is non-null; a parcel that holds null for it is restored as an empty string.
     */
    fun getId(): String = id

    fun getName(): String = name ?: ""

    fun getNameFull(): String = nameFull ?: ""

    fun getDescription(): String = description ?: ""

    /**
     * Unlike the getters, imageLink returns img unchanged, so it can be null.
     */
    val imageLink: String?
        get() = img

    fun getType(): String = type ?: ""

    fun getRentalType(): String = rentalType ?: ""

    fun getSubType(): String = subType ?: ""

    fun getImages(): List<ServerImageInfo> = images ?: emptyList()

    fun getParameters(): List<ModelParameterInfo> = parameters ?: emptyList()

    /**
     * The capacity is taken by position alone: the first parameter, or null when the list is null
     * or empty.
     */
    val capacityParam: ModelParameterInfo?
        get() = parameters?.firstOrNull()

    /**
     * No default is applied here, so a null level stays null.
     */
    fun getRegistrationLevel(): String? = registrationLevel

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(img)
            writeString(nameFull)
            writeString(type)
            writeString(rentalType)
            // Each list is written as a presence int (0 for null, 1 for present), then its size,
            // then each element; for example, two images give 1, 2, image, image. An empty list
            // writes 1, 0 and reads back as an empty list, not null.
            if (images == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(images.size)
                images.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            if (parameters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(parameters.size)
                parameters.forEach {
                    it.writeToParcel(out, flags)
                }
            }
            writeString(description)
            writeString(subType)
            writeString(registrationLevel)
            // The selection flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Model> = object : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model = with(parcel) {
                Model(
                        id = readString() ?: "",
                        name = readString(),
                        img = readString(),
                        nameFull = readString(),
                        type = readString(),
                        rentalType = readString(),
                        images = if (readInt() == 0) null else {
                            val infoList = mutableListOf<ServerImageInfo>()
                            // repeat runs the element creator size times on the same parcel, and
                            // each run advances its read position.
                            repeat(readInt()) { infoList += ServerImageInfo.CREATOR.createFromParcel(this) }
                            // toList copies the collected elements into a read-only list.
                            infoList.toList()
                        },
                        parameters = if (readInt() == 0) null else {
                            val infoList = mutableListOf<ModelParameterInfo>()
                            repeat(readInt()) { infoList += ModelParameterInfo.CREATOR.createFromParcel(this) }
                            infoList.toList()
                        },
                        description = readString(),
                        subType = readString(),
                        registrationLevel = readString(),
                        isSelected = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Model?> = arrayOfNulls(size)
        }
    }
}
