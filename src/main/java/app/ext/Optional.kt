/*
 * Holds a possibly null value, built only through the companion factories because the constructor
 * is private.
 */
package app.ext

/**
 * Java의 Optional을 차용한 값 래퍼.
 */
class Optional<T> private constructor(val value: T?) 
{
    companion object {
        fun <T> empty(): Optional<T> =
            Optional(null)

        fun <T> ofNullable(value: T?): Optional<T> =
            value?.let { of(it) } ?: empty()

        /**
         * Throws on null, unlike ofNullable.
         */
        fun <T> of(value: T?): Optional<T> = run {
            if (value == null) throw NullPointerException("value for optional is empty.")

            Optional(value)
        }
    }
}
