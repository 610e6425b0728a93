/*
 * Marker annotation kept only in source and dropped from compiled output.
 */
package com.lornera.wadiz.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class WadiTagAction
