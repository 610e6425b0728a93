/*
 * Carries request counts per status, each defaulting to zero when absent.
 */
package com.lornera.wadiz.model.startup

class IrRequestCountModel(
	val APPROVED: Int = 0,
	val REQUESTED: Int = 0,
	val REJECTED: Int = 0)
