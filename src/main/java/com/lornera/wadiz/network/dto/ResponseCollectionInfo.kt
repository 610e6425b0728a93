package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.CollectionInfo

/**
 * 반환정보
 */
data class ResponseCollectionInfo(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    /**
     * 컬렉션 정보 목록
     */
    val collectionList: CollectionInfo
): BaseResponse() {
}
