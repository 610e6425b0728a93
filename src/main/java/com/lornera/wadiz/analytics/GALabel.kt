/*
 * A marker annotation retained only in source, never at runtime.
 */
package com.lornera.wadiz.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class GALabel
