package formats

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Returns null below API 26. Otherwise a null or malformed string throws instead of returning
 * null, and the offset must be written as +HHMM.
 */
object IsoDateParser {

    // ISO 8601 날짜/시간 문자열을 파싱하여 ZonedDateTime 객체로 반환하는 함수
    fun parseIsoDate(isoDate: String?): ZonedDateTime? {
        // 안드로이드 API 버전이 26(오레오) 이상일 경우에만 파싱을 수행
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ISO 8601 형식의 날짜/시간 문자열을 파싱하기 위한 DateTimeFormatter 생성
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            // ISO 날짜/시간 문자열을 ZonedDateTime 객체로 파싱
            return ZonedDateTime.parse(isoDate, formatter)
        }
        // 안드로이드 API 버전이 26 미만일 경우 null 반환
        return null
    }
}
