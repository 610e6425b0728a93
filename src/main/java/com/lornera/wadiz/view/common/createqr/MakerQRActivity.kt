/*
 * Maker QR screen using activity_maker_qr, with behaviour inherited from MakerQRActivityBase.
 */
package com.lornera.wadiz.view.common.createqr

import app.binding.FragmentContainerBinding4
import com.lornera.wadiz.R

class MakerQRActivity : MakerQRActivityBase<FragmentContainerBinding4>(R.layout.activity_maker_qr) {

    companion object
}
