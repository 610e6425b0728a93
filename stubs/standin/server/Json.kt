/*
 * Part of the server stand-in (see StandInServer): JSON text to and from plain maps and lists,
 * through Moshi's object adapter.
 */
package standin.server

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Objects become maps, arrays lists, numbers Double. */
    fun parse(text: String): Any? = adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}
