/*
 * Reads a named asset as text. The use blocks close both the stream and the reader, even when an
 * error is thrown.
 */
package com.lornera.wadiz.data.local

import android.content.Context

import java.io.IOException

class AssetImpl (private val context: Context) : AssetInterface{

    @Throws(IOException::class)
    override fun loadString(name: String): String {

        return context.assets.open(name).use { inputStream ->
            inputStream.bufferedReader().use {
                it.readText()
            }
        }
    }

}
