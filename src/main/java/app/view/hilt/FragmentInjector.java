package app.view.hilt;

/**
 * Implemented by the object from generatedComponent(); fills in the fragment's dependencies.
 */
public interface FragmentInjector {
    void injectFragment(ReuseWebFragment input);
}
