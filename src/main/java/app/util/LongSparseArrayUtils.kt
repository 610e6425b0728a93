/*
 * Adds a keys iterator to LongSparseArray that walks keys by index, in ascending key order.
 */
package app.util

import android.util.LongSparseArray

inline val <T> LongSparseArray<T>.keys: LongIterator
    inline get() =
        object : LongIterator() {
            // Each read of keys creates a new iterator starting at index 0.
            private var index = 0
            override fun nextLong(): Long {
                return keyAt(index++)
            }

            override fun hasNext(): Boolean {
                return index < size()
            }
        }
