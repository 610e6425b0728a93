/*
 * Reads phone-number rows from the Android contacts provider and writes new contacts into it
 * through ContentResolver. getContacts runs one filtered query on the phone data table and maps
 * each row to a ContactSyncEntity. insertContacts splits the input into chunks. For each contact
 * it builds a raw-contact insert followed by a name row and a mobile number row that point back to
 * it, and it applies each chunk as one batch. After each successful batch it reports the share of
 * input contacts covered so far as a whole percentage, while a failed batch is logged and the loop
 * moves on.
 */
package com.lornera.wadiz.data.repository

import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import com.lornera.wadiz.model.contact.ContactSyncEntity
import com.lornera.wadiz.network.dto.contacts.SyncDataInfo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import timber.log.Timber

class OsContactRepositoryImpl(private val context: Context) : OsContactRepository {
    override suspend fun getContacts(): List<ContactSyncEntity> {
        val contacts = mutableListOf<ContactSyncEntity>()
        val contentResolver = context.contentResolver

        // Only these three columns are requested, and the getColumnIndex calls below look up
        // exactly these.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )

        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            SELECTION,
            null,
            null
        )

        // use closes the cursor even if a row throws; a null cursor skips the loop and an empty
        // list is returned.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                val name = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val number = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // A row with a null name is skipped; a null number throws here and aborts the whole read.
                contacts.add(ContactSyncEntity(id, name ?: continue, number!!))
            }
        }

        return contacts
    }

    override suspend fun insertContacts(list: List<SyncDataInfo>, progress: ((Int) -> Unit)?) {
        // 166 contacts times three operations gives at most 498 operations per applyBatch call.
        val insertCount = 166 // each contact adds three operations to a batch
        // Example: 400 contacts become chunks of 166, 166 and 68; an empty list gives no chunks,
        // so nothing is applied and progress is never called.
        val chunks = list.chunked(insertCount)
        coroutineScope {
            // isActive is checked before each chunk and each contact; returning from
            // coroutineScope drops the batch being built, while chunks already applied stay in the
            // provider.
            chunks.forEachIndexed { index, syncDataInfoList ->
                if (isActive.not()) return@coroutineScope

                val operations = ArrayList<ContentProviderOperation>()

                syncDataInfoList.forEach { syncDataInfo ->
                    if (isActive.not()) return@coroutineScope

                    // The raw contact's position in this batch, taken before adding it; both data
                    // rows use it as a back reference, so they receive the raw contact id produced
                    // earlier in the same applyBatch.
                    val rawContactInsertIndex = operations.size
                    // Raw contact with null account type and account name.
                    operations.add(
                        ContentProviderOperation
                            .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build()
                    )

                    operations.add(
                        ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                                rawContactInsertIndex
                            )
                            .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                            )
                            .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                syncDataInfo.contactName
                            )
                            .build()
                    )

                    // The number row is stored with type TYPE_MOBILE.
                    operations.add(
                        ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                rawContactInsertIndex
                            )
                            .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                            )
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, syncDataInfo.mobileNumber)
                            .withValue(
                                ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                            )
                            .build()
                    )
                }

                // Each chunk is applied in its own applyBatch call, so a failure affects only that
                // chunk's contacts, and earlier chunks are not rolled back.
                try {
                    Timber.d("contacts insertContacts count: ${list.size} index: $index")
                    context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                    // Calculate progress percentage
                    val currentProgress = chunks.take(index + 1).sumOf { it.size }
                    // With 400 contacts: 166/400*100 = 41.5 truncates to 41, then 332 gives 83,
                    // and 400 gives 100.
                    val progressPercentage = (currentProgress.toDouble() / list.size * 100).toInt()
                    progress?.invoke(progressPercentage)
                    Timber.d("contacts insertContacts count: ${list.size} index: $index progressPercentage: $progressPercentage")
                } catch (e: Exception) {
                    // The exception is only logged; the loop continues with the next chunk, and no
                    // progress is reported for this one.
                    Timber.e(e)
                }
            }
        }
    }

    companion object {
        /**
         * Keeps rows whose data1, the phone number column, starts with one of the listed prefixes,
         * and excludes rows whose display_name starts with '#'.
         */
        const val SELECTION = "(data1 LIKE '+82-01%' OR data1 LIKE '+82-10%' OR data1 LIKE '+8210%' OR " +
                "data1 LIKE '82-10%' OR data1 LIKE '8210%' OR " +
                "data1 LIKE '+82-010%' OR data1 LIKE '+82010%' OR data1 LIKE '82-010%' OR data1 LIKE '82010%' OR " +
                "data1 LIKE '01%') AND NOT display_name LIKE '#%'"
    }
}
