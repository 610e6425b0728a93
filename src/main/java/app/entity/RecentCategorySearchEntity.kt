package app.entity

/**
 * 최근 카테고리 검색 데이터
 */
data class RecentCategorySearchEntity(val categoryCode: String, val categoryName: String, var time: Long=0)
