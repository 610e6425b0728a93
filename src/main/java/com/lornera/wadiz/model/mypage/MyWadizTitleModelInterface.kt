/*
 * Gives my page items a fixed id and a nullable, reassignable title.
 */
package com.lornera.wadiz.model.mypage

interface MyWadizTitleModelInterface {

    val id: Int
    var title: String?
}
