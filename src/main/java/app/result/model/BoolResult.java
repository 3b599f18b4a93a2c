/*
 * Result carrying a success flag and a message, both set by the constructor.
 */
package app.result.model;

public class BoolResult extends ResultBase
{
  public BoolResult(boolean success, String message)
  {
    this.success = success;
    this.message = message;
  }

  public boolean success;
  public String message;


}
