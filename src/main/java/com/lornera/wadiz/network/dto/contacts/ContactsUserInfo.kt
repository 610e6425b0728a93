/*
 * Combines a nullable sync setting with one contact count.
 */
package com.lornera.wadiz.network.dto.contacts

data class ContactsUserInfo(
    val syncInfo: ContactsSyncInfo?,
    val contactCount: Int
)
