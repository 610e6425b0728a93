/*
 * Abstract base for an alarm setting row that exposes title, description and subtitle texts, two
 * constraint layouts and a switch as final fields, each set once by the constructor. It also holds
 * a setting model and an alarm view model for a subclass to bind. No setter or getter is declared
 * for either, so only subclasses and classes in this package can reach them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSettingModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmSettingBinding2 extends androidx.databinding.ViewDataBinding {

  protected EventAlarmSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout alarmLayout, ConstraintLayout settingLayout,
      WadizSwitch alarmSwitch, AppCompatTextView descriptionText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.alarmLayout = alarmLayout;
    this.settingLayout = settingLayout;
    this.alarmSwitch = alarmSwitch;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
  }

  public final TextView titleText;

  public final ConstraintLayout alarmLayout;

  public final ConstraintLayout settingLayout;

  protected EventAlarmSettingModel model;

  public final WadizSwitch alarmSwitch;

  public final AppCompatTextView descriptionText;

  protected EventAlarmViewModel viewModel;

  public final AppCompatTextView subtitleText;
}
