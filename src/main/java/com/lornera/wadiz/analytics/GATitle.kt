/*
 * Member-less marker annotation kept only in source, invisible at runtime.
 */
package com.lornera.wadiz.analytics

@Retention(value = AnnotationRetention.SOURCE)
annotation class GATitle
