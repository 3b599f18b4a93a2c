/*
 * Plain result with public fields for ids, content, picture path, type, flags and position.
 */
package app.result.model;

public class LoginResult extends ResultBase
{
  public String placardId;
  public String circleId;
  public String content;
  public String picturePath;
  public int type;
  public boolean privacy;
  public boolean anonymous;
  public int position;


}
