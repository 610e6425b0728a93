/*
 * Stores the string under the key as an Int if it parses, else a Double, else a String: "12"
 * becomes Int, "1.5" Double, "abc" String.
 */
package app.ext

import android.os.Bundle

fun Bundle.putParsedValue(key: String, data: String) =
    when {
        data.toIntOrNull() != null -> {
            putInt(key, data.toInt())
        }

        data.toDoubleOrNull() != null -> {
            putDouble(key, data.toDouble())
        }

        else -> {
            putString(key, data)
        }
    }
