package com.lornera.wadiz.data.local

import java.io.IOException

/**
 * 에셋 관련 data 래퍼
 */
interface AssetInterface {

    /**
     * Returns the whole named asset as text. Throws IOException when it cannot be opened or read.
     */
    @Throws(IOException::class)
    fun loadString(name : String) : String
}
