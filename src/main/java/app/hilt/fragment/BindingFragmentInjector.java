package app.hilt.fragment;

// Target class: ShortFormFragment
public interface BindingFragmentInjector {
  /**
   * inject() casts generatedComponent() to this type, so the fragment component must implement it.
   */
  void inject(ShortFormFragment fragment);
}
