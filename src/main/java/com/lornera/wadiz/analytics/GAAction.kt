/*
 * A marker annotation that exists only in source, not in compiled classes.
 */
package com.lornera.wadiz.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class GAAction
