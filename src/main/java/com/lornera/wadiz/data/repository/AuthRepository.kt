/*
 * Stores the last token fetch time, or null, in a shared AtomicReference readable from any thread.
 */
package com.lornera.wadiz.data.repository

import java.util.concurrent.atomic.AtomicReference

class AuthRepository(
    private val lastTokenFetchTimeRef: AtomicReference<Long?>
) {
    val lastTokenFetchTime: Long?
        get() = lastTokenFetchTimeRef.get()

    fun saveTokenFetchTime(time: Long?) {
        lastTokenFetchTimeRef.set(time)
    }
}
