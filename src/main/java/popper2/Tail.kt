package popper2

/**
 * 풍선 말풍선의 꼬리 방향
 */
sealed interface Tail {

    /**
     * Sealed, so a when over Tail, Bubble or TailShape can be exhaustive without an else branch.
     */
    sealed interface Bubble : Tail {
        object StartBubble : Bubble
        object EndBubble : Bubble
    }

    sealed interface TailShape : Tail {
        object RoundedTail : TailShape
        object CurvedTail : TailShape
        object PointedTail : TailShape
        object SquareTail : TailShape
        object NotchTail : TailShape
        object TriangleTail : TailShape
    }

    /**
     * These are aliases for the nested singleton objects, so each value equals its object.
     */
    companion object {
        val squareTail = TailShape.SquareTail
        val notchTail = TailShape.NotchTail
        val roundedTail = TailShape.RoundedTail
        val curvedTail = TailShape.CurvedTail
        val pointedTail = TailShape.PointedTail
        val triangleTail = TailShape.TriangleTail
        val startBubble = Bubble.StartBubble
        val endBubble = Bubble.EndBubble
    }

}
