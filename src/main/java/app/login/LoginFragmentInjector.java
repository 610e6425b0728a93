package app.login;

// Target class: LoginFragment
public interface LoginFragmentInjector {
  /**
   * BaseLoginFragment casts generatedComponent() to this type, so the fragment component must implement it.
   */
  void injectLoginFragment(LoginFragment fragment);
}
