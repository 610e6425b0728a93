/*
 * Describes one key: its name, its ecommerce key, and its required and custom-dimension flags.
 */
package com.lornera.wadiz.analytics

data class GAEcommerceKey(
    val key: String,
    val isRequired: Boolean = false,
    val ecommerceKey: String,
    val isCustomDimension: Boolean = false,
)
