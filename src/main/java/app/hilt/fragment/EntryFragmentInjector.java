package app.hilt.fragment;

import androidx.fragment.app.Fragment;

/**
 * The one injection of the @AndroidEntryPoint fragments whose Hilt base the tree lacks
 * (JoinWebFragment through HiltDialogFragment, the bottom sheets through HiltBottomSheetDialogFragment):
 * their base casts generatedComponent() to this type, so the fragment component must implement it and
 * fill the fields of the fragment's runtime type.
 */
public interface EntryFragmentInjector {
    void injectEntryFragment(Fragment fragment);
}
