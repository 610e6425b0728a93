package toolbar2;

import com.lornera.wadiz.view.startup.modify.ModifyStartUpActivity;

/**
 * Type that the component is cast to before filling a ModifyStartUpActivity.
 */
public interface ModifyStartUpInjector {
  void injectModifyStartUpActivity(ModifyStartUpActivity target);
}
