/*
 * Holds a nullable title and passes its id with constant 8 to MyPageModel.
 */
package com.lornera.wadiz.model.mypage

class MyPageTitleModel(
    id: Int,
    override var title: String? = null
) : MyPageModel(id, 8), MyWadizTitleModelInterface
