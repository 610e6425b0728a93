/*
 * Abstract data-binding base for a layout with one title text view; a generated subclass hands
 * that view to the constructor, and the subclass binds an ExperienceItem.Header held in the
 * protected field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.benefit.event.experience.ExperienceItem;

public abstract class ExperienceItemBinding extends ViewDataBinding {

  protected ExperienceItem.Header experienceItem;
  public final AppCompatTextView titleText;

  protected ExperienceItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
  }
}
