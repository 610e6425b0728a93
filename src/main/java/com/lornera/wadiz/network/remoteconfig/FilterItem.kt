/*
 * Open base for filter entries; subclasses may override the type string.
 */
package com.lornera.wadiz.network.remoteconfig

open class FilterItem(
    open val type: String,
)
