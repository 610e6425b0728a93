package app.di3;

import com.lornera.wadiz.app.WadizApplication;

/**
 * BaseApplication casts its generatedComponent() result to this type and calls this once per instance.
 */
public interface ApplicationInjector {
    void injectApplication(WadizApplication application);
}
