package app.ui3;

public interface ActivityInjector {
    /**
     * BaseBindingFragment casts its x0() result to this type and calls this once per instance.
     */
    void injectActivity(BackgroundImageFragment activity);
}
