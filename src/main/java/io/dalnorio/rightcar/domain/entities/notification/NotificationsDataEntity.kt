package io.dalnorio.rightcar.domain.entities.notification

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A backend notification saved in the notifications table until it is marked read: the id the
 * server knows it by and its text.
 */
@Entity(tableName = "notifications")
data class NotificationsDataEntity(
    @PrimaryKey
    @ColumnInfo(name = "notification_id")
    val notificationId: Long,
    val message: String?
)
