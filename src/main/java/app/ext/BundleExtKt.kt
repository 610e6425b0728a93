/*
 * Turns a mutable map, or any other object's member properties read by reflection, into a new
 * Bundle. toBundle builds a map keyed by name, and putAllIntoBundle copies each non-null value
 * with the typed put call that matches its runtime type.
 */
package app.ext

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

@Suppress("UNCHECKED_CAST")
fun Any.toBundle(): Bundle {
    // Other objects give one entry per member property, keyed by the property's name.
    val map = when (this) {
        is MutableMap<*, *> -> this as MutableMap<String, Any?>
        else -> this::class.memberProperties.associate { property ->
            property.name to (this::class.memberProperties.first { it.name == property.name } as KProperty1<Any, *>).get(this)
        }
    }

    return map.putAllIntoBundle(Bundle())
}

private fun Map<String, Any?>.putAllIntoBundle(bundle: Bundle): Bundle {
    // Order of the branches matters: strings reach putString before CharSequence, a Parcelable
    // that is also Serializable is stored as Parcelable, and unlisted types such as Long or
    // Boolean throw.
    forEach { (key: String, value: Any?) ->
        when (value) {
            // Null values are skipped, so their keys are absent from the Bundle.
            null -> return@forEach
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Double -> bundle.putDouble(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Float -> bundle.putFloat(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Short -> bundle.putShort(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            else -> throw IllegalArgumentException("$value is of a type that is not currently supported")
        }
    }

    return bundle
}
