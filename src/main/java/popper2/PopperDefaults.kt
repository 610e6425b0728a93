package popper2

/**
 * 기본 풍선 스타일
 */
val DEFAULT = Popper()
