package app.hilt.fragment;

// Target classes: the subclasses of HiltLiveEventFragment
public interface LiveEventFragmentInjector {
  /**
   * HiltLiveEventFragment casts generatedComponent() to this type, so the fragment component must
   * implement it and fill the fields of the fragment's runtime type.
   */
  void injectLiveEventFragment(HiltLiveEventFragment<?> fragment);
}
