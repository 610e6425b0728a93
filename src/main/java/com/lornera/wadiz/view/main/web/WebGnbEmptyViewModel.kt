/*
 * A ViewModel with no state or members, which ChildContainerFragment obtains through viewModels().
 */
package com.lornera.wadiz.view.main.web

import androidx.lifecycle.ViewModel

class WebGnbEmptyViewModel: ViewModel() {

}
