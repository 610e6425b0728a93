/*
 * Footer row model; its Long.MAX_VALUE id and Int.MAX_VALUE view type lie outside the companion
 * constants.
 */
package com.lornera.wadiz.model

class FundingSoonFooterModel : FundingSoonProductModel(Long.MAX_VALUE, viewType = Int.MAX_VALUE)
