/*
 * A source-only marker annotation, discarded before class files are produced.
 */
package com.lornera.wadiz.analytics

@Retention(AnnotationRetention.SOURCE)
annotation class GACustomDimension
