package app.entity

/**
 * 스토어 메이커 관련 로컬에 저장되어 있는 위젯 데이터
 */
data class StoreMakerWidgetEntity(
    var widgetId: Int,
    var userId: String,
    var projectNo: Long,
    var projectTitle: String,
    var projectThumbnailUrl: String,
    var isDarkTheme: Boolean,
    var transparency: Int,
    var orderCount: Int,
    var updateTime: String,
)
