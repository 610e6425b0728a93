/*
 * Exception subclass carrying a caller-supplied message and nothing else.
 */
package com.lornera.wadiz.usecase

class InvalidKeywordException(message: String): Exception(message)
