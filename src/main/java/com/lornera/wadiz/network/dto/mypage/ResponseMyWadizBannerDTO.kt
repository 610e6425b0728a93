/*
 * Overrides the three base response fields with empty-string defaults and carries required banner
 * data.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseMyWadizBannerDTO(override val returnCode: String ="",
                               override val returnType: String ="",
                               override val returnMsg: String ="",
                               val data: MyWadizBannerDTO
): BaseResponse()
