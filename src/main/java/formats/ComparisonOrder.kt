package formats

enum class ComparisonOrder(private val rawValue: String) {
    LowerIsBetter("LOWER_IS_BETTER"), // 낮은 값이 우수한 경우
    HigherIsBetter("HIGHER_IS_BETTER"); // 높은 값이 우수한 경우

    /**
     * Returns the raw value rather than the constant name, e.g. LOWER_IS_BETTER.
     */
    override fun toString(): String {
        return rawValue // enum 값의 문자열 표현 반환
    }
}
