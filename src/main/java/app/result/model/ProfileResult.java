/*
 * Result with three string fields, id, type and status, set directly.
 */
package app.result.model;

public class ProfileResult extends ResultBase
{
  public String id;
  public String type;
  public String status;
}
