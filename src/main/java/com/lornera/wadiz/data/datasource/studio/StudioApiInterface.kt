/*
 * Declares the Retrofit endpoints for the studio bottom-sheet menu and a fixed board listing, both
 * as suspend calls that the repository forwards to.
 */
package com.lornera.wadiz.data.datasource.studio

import retrofit2.http.GET
import com.lornera.wadiz.network.dto.ResponseStudioMenu
import com.lornera.wadiz.network.dto.studio.ResponseMakerCenterCollection

interface StudioApiInterface {
    
    /**
     * A relative path, so it resolves against whatever base URL the Retrofit instance was built
     * with.
     */
    @GET("/web/apip/funding/v2/bottom-sheet/data")
    suspend fun getStudioMenu(): ResponseStudioMenu?

    @GET("https://api.partner-hub.example/api/board/user/lists?board_type=event&board_idx=3&platform=MOBILE&limit=1000&event_yn=ing&search_text=%EA%B8%B0%ED%9A%8D%EC%A0%84&search_type=title")
    suspend fun getMakerCenterCollection(): ResponseMakerCenterCollection
}
