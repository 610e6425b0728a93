/*
 * Contract for a menu row with mutable title, image and link, and a click callback that takes a
 * link string.
 */
package com.lornera.wadiz.model.mypage

interface MyWadizMenuInterface {
    var title: String?
    var imageResId: Int?
    var link: String?
    val clickAction: (link: String) -> Unit
}
