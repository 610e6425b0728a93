package app.view.hilt;

/**
 * Implemented by the object from x0(); fills in the fragment's dependencies.
 */
public interface FragmentInjector {
    void injectFragment(ReuseWebFragment input);
}
