package popper2

/**
 * 풍선 말풍선의 꼬리 방향
 */
sealed interface Tail {

    /**
     * Sealed, so a when over Tail, Bubble or Vertical can be exhaustive without an else branch.
     */
    sealed interface Bubble : Tail {
        object StartBubble : Bubble
        object EndBubble : Bubble
    }

    sealed interface Vertical : Tail {
        object TopLeft : Vertical
        object TopCenter : Vertical
        object TopRight : Vertical
        object BottomLeft : Vertical
        object BottomCenter : Vertical
        object BottomRight : Vertical
    }

    /**
     * These are aliases for the nested singleton objects, so each value equals its object.
     */
    companion object {
        val squareTail = Vertical.TopLeft
        val notchTail = Vertical.TopCenter
        val roundedTail = Vertical.TopRight
        val curvedTail = Vertical.BottomLeft
        val pointedTail = Vertical.BottomCenter
        val triangleTail = Vertical.BottomRight
        val startBubble = Bubble.StartBubble
        val endBubble = Bubble.EndBubble
    }

}
