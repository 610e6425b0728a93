/*
 * Base binding for a keyword list item with an icon and a keyword text. It holds a KeywordModel
 * and a ZenroTiaSettingViewModel for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.alarm.keyword.KeywordModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

public abstract class ZenroTiaItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView keywordText;
    protected KeywordModel mKeyword;
    protected ZenroTiaSettingViewModel keywordViewModel;

    /**
     * Views arrive as icon, then keyword text, matching the field order.
     */
    protected ZenroTiaItemBinding(Object component, View rootView, int localFieldCount, AppCompatImageView iconImage2, AppCompatTextView keywordText2) {
        super(component, rootView, localFieldCount);
        this.iconImage = iconImage2;
        this.keywordText = keywordText2;
    }
}
