/*
 * Gson adapter that stores a string map as one JSON string, and maps JSON null to null in both
 * directions. write joins the map's values with "&", and read passes the string to
 * QueryParser.parse.
 */
package com.lornera.wadiz.sns.kakao

import com.google.gson.TypeAdapter
import query.QueryParser
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MapToQueryAdapter : TypeAdapter<Map<String, String>>() {
    override fun write(out: JsonWriter?, value: Map<String, String>?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(buildQuery(value))
    }

    override fun read(reader: JsonReader?): Map<String, String>? {
        if (reader?.peek() == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        return QueryParser.parse(reader?.nextString())
    }

    private fun buildQuery(params: Map<String, String>?): String {
        // An empty map becomes "", which keeps reduce from throwing on an empty collection.
        if (params.isNullOrEmpty()) return ""
        // For example, values "a=1" and "b=2" give "a=1&b=2", and keys are not written.
        return params.values.map { it.toString() }.reduce { acc, pair -> "$acc&$pair" }
    }
}
