package app.ui3;

public interface FragmentInjector {
  /**
   * BaseBindingDialog casts its generatedComponent() result to this type and calls this at most once per instance.
   */
  void injectFragment(FundingSoonFragment2 fragment);
}
