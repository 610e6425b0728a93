/*
 * Turns a string into a FirebaseModel with that string as its sole argument.
 */
package com.lornera.wadiz.analytics

fun String.toFirebaseModel() = FirebaseModel(this)
