/*
 * Holds the root layout and the list of an event-alarm screen together with its view model. A
 * concrete subclass passes both views through the constructor and implements setViewModel to store
 * and apply the model.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

public abstract class EventAlarmBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  
  public final RecyclerView alarmList;
  
  protected EventAlarmViewModel viewModel;
  
  protected EventAlarmBinding2(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout;
    this.alarmList = paramRecyclerView;
  }
  
  public abstract void setViewModel(EventAlarmViewModel paramEventAlarmViewModel);
}
