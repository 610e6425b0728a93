package com.lornera.wadiz.view.vision;

/**
 * What the activity component does for VisionCameraActivity: fill its injected fields
 * (dataManager). BaseVisionCameraActivity calls it once the activity's context is available.
 */
public interface VisionCameraActivityInjector {
    void injectVisionCameraActivity(VisionCameraActivity activity);
}
