/*
 * Passes BaseMock a canned home response with an empty data array, and on = false.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.data.remote.interceptor.BaseMock

class MockHomeResponse : BaseMock(
    on = false,
    mock = "{\n  \"code\": 2000,\n  \"message\": \"성공\",\n  \"data\": [\n  ],\n  \"page\": 1,\n  \"idx\": 13\n}"
)
