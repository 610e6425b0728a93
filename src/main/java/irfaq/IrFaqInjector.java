package irfaq;

import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqFragment;

/**
 * Type that the component is cast to before filling a IrFaqFragment.
 */
public interface IrFaqInjector {
  void injectIrFaqFragment(IrFaqFragment target);
}
