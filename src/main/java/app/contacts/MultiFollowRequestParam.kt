/*
 * Request parameter with an optional cursorId, which is null unless one is given.
 */
package app.contacts

data class MultiFollowRequestParam(val cursorId: String? = null)
