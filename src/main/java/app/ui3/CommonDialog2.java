/*
 * Modal dialog on the dialog_common layout with a title view, a message view and OK and Cancel
 * buttons. The constructors store the flag, message and OK listener, then initWindow dims the
 * background, sets the layout and binds the views at once, so the setters work right after
 * construction. A button with no listener of its own falls back to onClick, which dismisses the
 * dialog; the int-message constructors resolve the string resource and delegate to the String
 * ones.
 */
package app.ui3;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lornera.wadiz.dialog.R;

public class CommonDialog2 extends AppCompatDialog implements View.OnClickListener {

    private Button cancelButton;
    private Button okButton;
    private TextView messageView;
    private TextView titleView;
    private String message;
    private Spanned messageSpanned;
    private int titleResId;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    /**
     * When false, bindViews and setCancelListener remove the Cancel button from the layout and
     * ignore any cancel listener.
     */
    private boolean showCancel;

    public CommonDialog2(Context context, boolean showCancel, String message) {
        // A null OK listener makes the OK button simply dismiss.
        this(context, showCancel, message, null);
    }

    /**
     * @param context the context.
     * @param showCancel Cancel 을 보여줄지 여부.
     * @param message 메세지.
     * @param okListener OK 를 눌렀을 때 동작.
     */
    public CommonDialog2(Context context, boolean showCancel, String message, View.OnClickListener okListener) {
        super(context, R.style.MaterialAlertDialog_rounded);
        this.showCancel = showCancel;
        this.message = message;
        this.okListener = okListener;
        initWindow();
    }

    private void initWindow() {
        // Dims the content behind the dialog.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // On Android's 0 to 1 scale, 0 leaves the background undimmed and 1 makes it fully dark.
        layoutParams.dimAmount = 0.8f;
        getWindow().setAttributes(layoutParams);

        setContentView(R.layout.dialog_common);

        // Views are bound during construction, so they exist once the constructor returns; the
        // fields they read must already be set, which is why the constructor assigns them before
        // calling initWindow.
        bindViews();
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_common_title);
        messageView = findViewById(R.id.tv_common_message);
        okButton = findViewById(R.id.bt_common_ok);
        cancelButton = findViewById(R.id.bt_common_cancel);

        if (titleResId != 0) {
            messageView.setText(titleResId);
        }
        else if (message != null) {
            messageView.setText(message);
        }
        else {
            messageView.setText(messageSpanned);
        }

        if (showCancel) {
            cancelButton.setOnClickListener(cancelListener != null ? cancelListener : this);
        }
        else {
            cancelButton.setVisibility(View.GONE);
        }
        // OK always gets a listener, so a tap does something even when none was passed.
        okButton.setOnClickListener(okListener != null ? okListener : this);

    }

    /**
     * Takes effect only when showCancel was true; a null listener restores the default dismiss.
     */
    public void setCancelListener(View.OnClickListener listener) {
        if (showCancel) {
            cancelButton.setOnClickListener(listener != null ? listener : this);
        }
        else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener != null ? listener : this);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    /**
     * Default handler for both buttons; a custom listener replaces it, so that listener must call
     * dismiss itself if the dialog should close.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setTitleText(String text) {
        titleView.setText(text);

    }

    /**
     * Writes to the layout's title view without calling super, so the window title is left
     * unchanged.
     */
    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public CommonDialog2(Context context, boolean showCancel, int message) {
        this(context, showCancel, message, null);
    }
    public CommonDialog2(Context context, boolean showCancel, int message, View.OnClickListener onClickListener) {
        // Resolves the resource id before delegating; an unknown id throws
        // Resources.NotFoundException before the dialog is built.
        this(context, showCancel, context.getString(message), onClickListener);
    }
}
