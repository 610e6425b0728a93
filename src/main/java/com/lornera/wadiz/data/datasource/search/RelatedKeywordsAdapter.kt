/*
 * Reads a JSON array of objects into a list of strings, keeping only the first key of each object
 * and discarding its value. createMoshi registers this reader so that List<String> responses are
 * decoded through it.
 */
package com.lornera.wadiz.data.datasource.search

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class RelatedKeywordsAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): List<String> {
        val list = mutableListOf<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            // Empty objects add nothing, so [{"shoes":3},{}] yields ["shoes"].
            if (reader.hasNext()) {
                val name = reader.nextName()
                list.add(name)
                reader.skipValue()
            }
            // endObject requires that no further names remain, so each object may carry at most
            // one key.
            reader.endObject()
        }
        reader.endArray()
        return list
    }

    companion object {
        fun createMoshi(): Moshi {
            return Moshi
                .Builder()
                .add(RelatedKeywordsAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }
}
