package com.lornera.wadiz.data.remote.interceptor

/**
 * @property [mock] 목데이터는 데이터 클래스로 정의 후 여기서 string 형식(json)으로 사용
 */
open class BaseMock(val on: Boolean = false, val mock: String)
