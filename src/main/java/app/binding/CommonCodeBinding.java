/*
 * Declares the label view and three bindable values, enabled, commonCode and item, for a row that
 * shows one common code; the view is fixed at construction, concrete subclasses fill the protected
 * fields through the abstract setters, and the getters return those fields as they stand, null
 * until assigned.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;

import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel;

public abstract class CommonCodeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView label;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected StartupBaseCommonCodeModel commonCode;

  @Bindable
  protected StartUpMainViewModel item;

  protected CommonCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label) {
    // The local field count tells the base class how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setCommonCode(@Nullable StartupBaseCommonCodeModel commonCode);

  public abstract void setItem(@Nullable StartUpMainViewModel item);

    public StartupBaseCommonCodeModel getCommonCode() {
        return commonCode;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public StartUpMainViewModel getItem() {
        return item;
    }
}
