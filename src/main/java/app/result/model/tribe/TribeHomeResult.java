/*
 * Result wrapping one TribeHomeModel, which the constructor stores in the model field.
 */
package app.result.model.tribe;

import app.result.model.ResultBase;

import cn.net.eldarix.base.model.TribeHomeModel;

public class TribeHomeResult extends ResultBase
{
  public TribeHomeResult(TribeHomeModel home)
  {
    this.model = home;
  }
  public TribeHomeModel model;

}
