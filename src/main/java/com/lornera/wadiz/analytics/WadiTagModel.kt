/*
 * Data record of three strings plus a mutable fourth that starts empty.
 */
package com.lornera.wadiz.analytics

data class WadiTagModel(@WadiTagAction val a: String, val t: String, val tu: String, var i: String = "")
