/*
 * Holds a popular-keywords search card; on construction it numbers the keywords 1, 2, 3… in list
 * order, and leaves a null list untouched.
 */
package com.lornera.wadiz.model.search

data class SearchHomePopularCard(
    override val index: Int,
    override val cardType: String,
    override val cardName: String,
    val keywords: List<SearchKeyword>?
) : BaseSearchCard(
    index = index ,
    cardType = cardType ,
    cardName = cardName
) {
    init {
        // Keyword positions are 1-based
        keywords?.forEachIndexed { index, keyword ->
            keyword.position = index + 1
        }

    }

    data class SearchKeyword(
        override val keyword: String,
        val acid: String?,
        val advertisement: Boolean
    ) : SearchKeywordModel(keyword, 0) {
        /**
         * Replaces the base position, which is passed as 0, with a mutable one so the card's init
         * can assign it.
         */
        override var position: Int = 0
    }
}
