/*
 * Plain Exception subclass whose only content is the given message.
 */
package com.lornera.wadiz.sns.naver

class WadizNaverException(msg: String) : Exception(msg)
