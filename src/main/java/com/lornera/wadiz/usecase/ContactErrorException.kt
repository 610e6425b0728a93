/*
 * Exception subclass with no message, told apart only by type.
 */
package com.lornera.wadiz.usecase

class ContactErrorException: Exception()
