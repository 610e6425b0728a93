/*
 * Provides one process-wide Room database for synced contacts, stored in the file
 * contact_database. SyncContactDao is its only access path.
 */
package com.lornera.wadiz.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.lornera.wadiz.model.contact.ContactSyncEntity

@Database(entities = [ContactSyncEntity::class], version = 1, exportSchema = false)
abstract class ContactDatabase : RoomDatabase() {
    abstract fun contactDao(): SyncContactDao

    companion object {
        @Volatile
        private var INSTANCE: ContactDatabase? = null
        fun getDatabase(context: Context): ContactDatabase {
            // Double-checked locking: once the instance is built, the volatile read skips the
            // lock. The re-check inside the lock stops two threads that both saw null from
            // building two instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        ContactDatabase::class.java,
                        "contact_database"
                    )
                        .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
