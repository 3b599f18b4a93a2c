/*
 * Result holding a single integer code given to the constructor.
 */
package app.result.model;

public class IntResult extends ResultBase
{
  public IntResult(int code)
  {
    this.code = code;
  }
  public int code;
}
