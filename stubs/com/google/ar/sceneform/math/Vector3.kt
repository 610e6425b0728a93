// Stand-in for Sceneform's Vector3 (not served).
package com.google.ar.sceneform.math

data class Vector3(val x: Float, val y: Float, val z: Float)
