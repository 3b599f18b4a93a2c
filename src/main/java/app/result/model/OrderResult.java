package app.result.model;

/**
 * Every field is a String, including anonymous; none is parsed.
 */
public class OrderResult extends ResultBase
{
  public String circleId;
  public String placardId;
  public String commentId;
  public String nickname;
  public String portrait;
  public String anonymous;
  public String content;

}
