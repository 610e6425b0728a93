package app.ui3;

public interface DialogInjector {
    /**
     * BaseBottomSheetFragment casts its generatedComponent() result to this type and calls this once per instance.
     */
    void injectDialog(CommonShareDialogFragment dialog);
}
