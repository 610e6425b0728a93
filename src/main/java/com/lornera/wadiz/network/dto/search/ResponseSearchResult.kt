/*
 * Top-level search response wrapper, and data may be null.
 */
package com.lornera.wadiz.network.dto.search

data class ResponseSearchResult(val data: SearchResultData?)
