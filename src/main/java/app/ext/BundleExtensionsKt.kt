package app.ext

import android.os.Bundle

fun Bundle.putParsedValue(key: String, data: String) =
    when {
        data.toDoubleOrNull() != null -> {
            putDouble(key, data.toDouble())
        }

        data.toIntOrNull() != null -> {
            putInt(key, data.toInt())
        }

        else -> {
            // Text that does not parse as a number is stored unchanged as a String.
            putString(key, data)
        }
    }
