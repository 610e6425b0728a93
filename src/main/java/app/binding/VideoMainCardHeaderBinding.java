/*
 * Abstract binding base with one title text, supplied by a subclass constructor, and a protected
 * VideoMainCardHeaderModel field that has no setter or getter declared here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.video.VideoMainCardHeaderModel;

public abstract class VideoMainCardHeaderBinding extends ViewDataBinding {

    protected VideoMainCardHeaderModel headerModel;

    protected VideoMainCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public final AppCompatTextView titleText;
}
