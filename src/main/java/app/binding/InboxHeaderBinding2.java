/*
 * Exposes the action button, title text and subtitle text of a header layout, with protected
 * fields for an InboxHeader and a MyNewsViewModel. No code here sets those fields or reads them,
 * so they stay null unless a subclass assigns them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.network.dto.inbox.InboxHeader;
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel;

public abstract class InboxHeaderBinding2 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected InboxHeader mHeader;
    protected MyNewsViewModel mViewModel;
    protected InboxHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, AppCompatTextView titleText,
            AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
