/*
 * Result holding a list of strings and a total passed separately from it.
 */
package app.result.model;

import java.util.List;

public class ListResult extends ResultBase
{
  public ListResult(List<String> items, int total)
  {
    this.items = items;
    this.total = total;
  }
  public List<String> items;
  public int total;
}
