/*
 * Pairs a contact's state before and after a sync, turns each side into network info, and checks
 * whether the two sides match.
 */
package app.filter

import com.lornera.wadiz.model.contact.ContactSyncEntity
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo

data class ContactSyncData(
    val beforeEntity: ContactSyncEntity?,
    val afterEntity: ContactSyncEntity?
) {
    private fun buildAfterInfo(): SyncDataInfo? {
        return if (afterEntity != null) {
            SyncDataInfo(
                contactName = afterEntity.displayName,
                mobileNumber = afterEntity.phoneNumber
            )
        } else null
    }

    private fun buildBeforeInfo(): SyncDataInfo? {
        return if (beforeEntity != null) {
            SyncDataInfo(
                contactName = beforeEntity.displayName,
                mobileNumber = beforeEntity.phoneNumber
            )
        } else null
    }

    /**
     * Each info is built on first access and reused after that; it is null when its entity is
     * null.
     */
    val beforeInfo by lazy { buildBeforeInfo() }
    val afterInfo by lazy { buildAfterInfo() }

    fun isSameContact(): Boolean {
        // Each field is compared with null-safe equality, so two null entities count as the same
        // contact.
        if (beforeEntity?.id != afterEntity?.id) return false
        if (beforeEntity?.phoneNumber != afterEntity?.phoneNumber) return false
        if (beforeEntity?.displayName != afterEntity?.displayName) return false
        return true
    }
}
