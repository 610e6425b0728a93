package com.lornera.wadiz.view.vision.ar

import com.google.ar.sceneform.ux.ArFragment

/**
 * The AR scene of the face camera (face_fragment in fragment_face_ar_camera); FaceArFragment puts
 * the hat, the characters and the confetti into its scene.
 */
class FaceArBaseFragment : ArFragment()
