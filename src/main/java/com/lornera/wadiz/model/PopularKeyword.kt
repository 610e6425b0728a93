/*
 * Pairs a keyword and its mutable presence flag with an integer index.
 */
package com.lornera.wadiz.model

data class PopularKeyword(
        override val keyword: String,
        override var isKeywordPresent: Boolean,
        val index: Int) : ZenroTia(keyword, isKeywordPresent)
