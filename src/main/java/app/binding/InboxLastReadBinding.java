/*
 * Base binding for a last-read marker in the inbox: one date view plus a protected lastReadLine
 * slot with no setter or getter declared here, so only subclasses reach it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.lornera.wadiz.network.dto.inbox.InboxLastReadLine;

public abstract class InboxLastReadBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView dateView;

    @Bindable
    protected InboxLastReadLine lastReadLine;

    protected InboxLastReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
    }

}
