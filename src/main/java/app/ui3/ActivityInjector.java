package app.ui3;

public interface ActivityInjector {
    /**
     * BaseBindingFragment casts its generatedComponent() result to this type and calls this once per
     * instance. Every fragment built on BaseBindingFragment comes here, so the component injects by
     * the fragment's runtime type.
     */
    void injectActivity(BaseBindingFragment<?> activity);
}
