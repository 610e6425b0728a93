/*
 * Declares the suspend call that returns pending contact sync entries.
 */
package app.filter

interface GetContactsUseCase {
    suspend fun execute(): List<ContactSyncData>
}
