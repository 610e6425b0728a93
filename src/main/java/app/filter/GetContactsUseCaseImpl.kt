/*
 * Loads stored sync contacts and device contacts concurrently and matches them by id into
 * before/after pairs. Stored-only contacts get a null after, device-only contacts get a null
 * before, and matched ones keep before only if already synced. Pairs that isSameContact reports as
 * equal are dropped.
 */
package app.filter

import timber.log.Timber
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.repository.OsContactRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetContactsUseCaseImpl(
    private val contactRepository: OsContactRepository,
    private val contactDao: SyncContactDao,
) : GetContactsUseCase {

    override suspend fun execute(): List<ContactSyncData> {
        // coroutineScope makes both loads child jobs, so if one throws, the other is cancelled and
        // the exception reaches the caller.
        return coroutineScope {
            Timber.d("execute contact start")
            // async() 로 애초에 예약부터 함

            val syncContactListDeferred = async {
                contactDao.getAllContacts().apply {
                    Timber.d("execute contact sync db $size")
                }
            }

            val osContactListDeferred = async {
                contactRepository.getContacts().apply {
                    Timber.d("execute contact os db $size")
                }
            }

            // Both async blocks are started before the first await, so the two loads run at the
            // same time.
            val syncContactList = syncContactListDeferred.await()
            val osContactList = osContactListDeferred.await()

            val contactSyncDataList = mutableListOf<ContactSyncData>()

            // Each stored contact is matched by a linear search over the device list. A matched
            // but unsynced stored contact gets a null before, so it is treated like a new contact.
            syncContactList.forEach { syncContact ->
                val osContact = osContactList.find { it.id == syncContact.id }
                if (osContact != null) {
                    contactSyncDataList.add(
                        ContactSyncData(
                            beforeEntity = if (syncContact.isSynced) syncContact else null,
                            afterEntity = osContact,
                        )
                    )
                } else {
                    contactSyncDataList.add(
                        ContactSyncData(
                            beforeEntity = syncContact,
                            afterEntity = null,
                        )
                    )
                }
            }
            Timber.d("execute contact 1. Sync Contact와 OS Contact를 비교하여 처리 완료")


            // Device contacts whose id is absent from the stored list are added as new entries
            // with a null before.
            osContactList.forEach { osContact ->
                if (syncContactList.find { it.id == osContact.id } == null) {
                    contactSyncDataList.add(
                        ContactSyncData(
                            beforeEntity = null,
                            afterEntity = osContact,
                        )
                    )
                }
            }
            Timber.d("execute contact 2. OS Contact 중 Sync Contact에 없는 경우 추가 완료")

            // Only changed entries survive. A matched pair that isSameContact considers identical
            // produces no sync work.
            val data = contactSyncDataList.filter { !it.isSameContact() }
            Timber.d("execute contact end ${data.size}")

            data
        }
    }
}
