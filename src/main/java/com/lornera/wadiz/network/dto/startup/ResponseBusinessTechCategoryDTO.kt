/*
 * Wraps a non-null BusinessTechCategoryModel in data, next to BaseResponse's three return fields;
 * it is a plain class, so it gets no generated equals, copy or componentN.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.BusinessTechCategoryModel
import com.lornera.wadiz.network.dto.BaseResponse

class ResponseBusinessTechCategoryDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data : BusinessTechCategoryModel
) : BaseResponse()
