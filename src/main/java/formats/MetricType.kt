package formats

/**
 * There are only two kinds. Any exhaustive when over this enum must cover both.
 */
enum class MetricType {
    NUMERIC, // 숫자형 측정 방식
    TIME // 시간형 측정 방식
}
