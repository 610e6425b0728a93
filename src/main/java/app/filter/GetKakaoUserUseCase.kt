/*
 * Declares a suspend check for whether new friends exist.
 */
package app.filter

interface GetKakaoUserUseCase {
    suspend fun hasNewFriends(): Boolean
}
