package com.lornera.wadiz.model.startup

// 스타트업 뉴스 정보
data class DetailNewsListModel(
  val totalMatches: Long,
  val currentPage: Long,
  val lastPage: Long,
  val newsScrapingData: List<DetailNewsModel>
)
