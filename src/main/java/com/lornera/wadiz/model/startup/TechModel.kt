/*
 * A plain pair of a number and a tech string; equality is by reference.
 */
package com.lornera.wadiz.model.startup

class TechModel(val no: Long, val tech: String)
