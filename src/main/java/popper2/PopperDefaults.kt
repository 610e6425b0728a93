package popper2

object PopperDefaults {
    /**
     * 기본 풍선 스타일
     */
    val DEFAULT = Popper()
}
