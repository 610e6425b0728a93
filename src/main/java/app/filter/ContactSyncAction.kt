/*
 * Declares one suspending contact-sync step; the caller passes callbacks to show a loading dialog,
 * optionally receive user info with a create flag, and handle dismissal with a pair.
 */
package app.filter

import app.contacts.compose.ContactSyncLoadingDialogFragment
import com.lornera.wadiz.network.dto.contacts.ContactsUserInfo

interface ContactSyncAction {
    suspend fun execute(
        progress: Int = 0,
        isPeriodSync: Boolean = false,
        openLoading: (ContactSyncLoadingDialogFragment) -> Unit,
        contactUserInformation: ((ContactsUserInfo, isCreateEntity: Boolean) -> Unit)? = null,
        dismissCallback: (Pair<Int, Any?>) -> Unit
    )
}
