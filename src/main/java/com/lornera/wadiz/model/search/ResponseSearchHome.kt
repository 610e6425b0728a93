/*
 * Pairs a list of search cards with an integer status.
 */
package com.lornera.wadiz.model.search

data class ResponseSearchHome(val data: List<BaseSearchCard>, val status: Int)
