package app.ui3;

public interface ActivityInjector {
    /**
     * BaseBindingFragment casts its generatedComponent() result to this type and calls this once per instance.
     */
    void injectActivity(BackgroundImageFragment activity);
}
