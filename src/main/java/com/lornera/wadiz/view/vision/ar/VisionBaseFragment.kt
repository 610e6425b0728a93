package com.lornera.wadiz.view.vision.ar

import androidx.fragment.app.Fragment

/** Base of the AR camera's fragments; they share VisionCameraActivity's view model. */
abstract class VisionBaseFragment : Fragment()
