/*
 * Implements the header contract by forwarding every call to the given instance, inside a Rx-based
 * view model.
 */
package com.lornera.wadiz.view.main.home.lab

import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.header.HeaderViewModelContract

class ToolbarInterfaceDelegate(toolbarInterface: HeaderViewModelContract) :
    BaseRxViewModel(),
    HeaderViewModelContract by toolbarInterface
