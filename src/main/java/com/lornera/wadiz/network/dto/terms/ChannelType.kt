/*
 * Selects the consent flag ConsentValue reports; ALL reads false.
 */
package com.lornera.wadiz.network.dto.terms

enum class ChannelType {
    APP, EMAIL, PHONE, ALL
}
