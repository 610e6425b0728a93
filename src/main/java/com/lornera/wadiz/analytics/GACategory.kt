/*
 * A marker annotation kept only in source and dropped at compile time.
 */
package com.lornera.wadiz.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class GACategory
