package com.lornera.wadiz.model.contact

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ContactSyncEntity.TABLE_NAME_SYNC_CONTACTS)
data class ContactSyncEntity(
    @PrimaryKey val id: Long, // _ID
    val displayName: String, // 이름
    val phoneNumber: String, // 전화번호
    var isSynced: Boolean = false, // 서버 전송 여부
    var updatedAt: Long = System.currentTimeMillis() // 업데이트 시간
) {
    companion object {
        /**
         * Room uses this as the table name, so renaming it renames the table.
         */
        const val TABLE_NAME_SYNC_CONTACTS = "sync_contacts_table" // 테이블 명
    }
}
