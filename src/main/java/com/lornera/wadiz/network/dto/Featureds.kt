/*
 * Wraps a list of Featured entries as one object.
 */
package com.lornera.wadiz.network.dto

data class Featureds(val featuredList: List<Featured>)
