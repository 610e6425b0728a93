/*
 * Combines the common card contract with the personal card interface.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface

interface WishCommonCard : CommonCard, BasePersonalCardInterface
