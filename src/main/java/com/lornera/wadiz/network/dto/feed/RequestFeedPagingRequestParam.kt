/*
 * Holds mutable feed paging parameters; limit defaults to zero, while cursor and encUserId must be
 * passed, even as null.
 */
package com.lornera.wadiz.network.dto.feed

data class RequestFeedPagingRequestParam(
    var cursor: HomeFeedCursor?,
    var limit: Int = 0,
    var encUserId: Long?,
)
