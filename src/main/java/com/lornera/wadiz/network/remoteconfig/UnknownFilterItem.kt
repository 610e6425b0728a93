/*
 * Subclasses FilterItem, passing the fixed string "unknown" to its constructor and adding no state
 * of its own.
 */
package com.lornera.wadiz.network.remoteconfig

class UnknownFilterItem : FilterItem("unknown")
