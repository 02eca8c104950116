package io.dalnorio.rightcar.utils.map

import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.pushes.DataPushDialogInfo
import io.dalnorio.rightcar.pushes.DataPushDialogSealed

/**
 * Turns a received data push or a push of the history into the dialog that shows it, by its
 * dialog type (0 full screen, 1 bottom, 2 bottom with image, 3 centre); nothing for an empty push
 * or an unknown type.
 */
object PushDialogsMapper {

    fun getDataPushDialogOrNull(info: DataPushDialogInfo): DataPushDialogSealed? {
        if (!info.isNotificationDataNotEmpty()) return null
        return when (info.dialogType) {
            0 -> DataPushDialogSealed.DataPushType0FullScreen(info.title, info.content, info.buttonText, info.imagePath)
            1 -> DataPushDialogSealed.DataPushType1Bottom(info.title, info.content, info.buttonText, info.imagePath)
            2 -> DataPushDialogSealed.DataPushType2BottomWithImage(info.title, info.content, info.buttonText, info.imagePath)
            3 -> DataPushDialogSealed.DataPushType3Center(info.title, info.content, info.buttonText, info.imagePath)
            else -> null
        }
    }

    fun getDataPushDialogOrNull(item: PushNotificationItemData): DataPushDialogSealed? =
        getDataPushDialogOrNull(
            DataPushDialogInfo(
                title = item.title.orEmpty(),
                content = item.message.orEmpty(),
                buttonText = item.button,
                imagePath = item.image,
                dialogType = item.type ?: -1
            )
        )
}
