package app.hilt.view;

// Target class: AttractInvestmentFragment
public interface ViewFragmentInjector {
  /**
   * inject() casts generatedComponent() to this type, so the fragment component must implement it.
   */
  void inject(AttractInvestmentFragment fragment);
}
