/*
 * Fixed-message IOException, so it passes through OkHttp as an ordinary I/O failure.
 */
package com.lornera.wadiz.data.remote.interceptor

import java.io.IOException

class SessionNotFoundException : IOException("Session Not Found")
