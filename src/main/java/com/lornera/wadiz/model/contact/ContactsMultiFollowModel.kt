/*
 * Holds one contact's display data and a Compose-observable checked flag.
 */
package com.lornera.wadiz.model.contact

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

data class ContactsMultiFollowModel(
    val cursorId: String? = null,
    val contactName: String? = "",
    val nickname: String? = "",
    val photoUrl: String? = null,
    val userId: Long? = null,
    val defaultCheck: Boolean = true
) {
    /**
     * Seeded from defaultCheck; declared outside the constructor, so equals ignores it and copy()
     * resets it.
     */
    var isChecked: Boolean by mutableStateOf(defaultCheck)
}
