/*
 * Holds one news or push entry for a user: its title, message, deep link, timestamps and image
 * URL, passed as Serializable.
 */
package com.lornera.wadiz.network.dto.vo

import java.io.Serializable

data class MyNewsInfo(
    val newsId : Int,
    val pushDiv : String,
    val pushType : String,
    val title : String,
    val message : String,
    val deepLink : String,
    val dateTime : String,
    val dateTimeDiff : String,
    val mainImageUrl : String,
    val userId : Int,
    val confirmYn : String,
) : Serializable{
}
