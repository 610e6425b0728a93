package jobs.social

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import org.robolectric.shadows.ShadowContentResolver
import java.util.concurrent.CountDownLatch

/**
 * The phone's address book, as its contacts provider answers a query: rows of id, name and mobile number. A query
 * waits until [read] is counted down (a large address book still being read); by default it answers at once.
 */
class AddressBook(private val rows: List<Array<Any>>, private val read: CountDownLatch = CountDownLatch(0)) : ContentProvider() {

    /** The device's contacts provider is this one from now on. */
    fun install() = ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, this)

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        read.await()
        return MatrixCursor(arrayOf(Phone._ID, Phone.DISPLAY_NAME, Phone.NUMBER)).apply { rows.forEach(::addRow) }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
