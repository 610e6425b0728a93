/*
 * Pairs a button title with the CustomLink attached to it.
 */
package com.lornera.wadiz.sns.kakao

data class CustomButton(
    val title: String,
    val link: CustomLink,
)
