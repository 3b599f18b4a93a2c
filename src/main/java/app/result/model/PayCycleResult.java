/*
 * Result wrapping one PayCycleModel that is passed to the constructor.
 */
package app.result.model;

import cn.net.eldarix.base.model.PayCycleModel;

public class PayCycleResult extends ResultBase
{
  public PayCycleResult(PayCycleModel payCycle)
  {
    this.payCycle = payCycle;
  }

  public PayCycleModel payCycle;
}
