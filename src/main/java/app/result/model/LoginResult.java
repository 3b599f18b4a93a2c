package app.result.model;

/**
 * No constructor; fields keep Java defaults (null, 0, false) until set.
 */
public class LoginResult extends ResultBase
{
  public String userId;
  public String nickname;
  public String avatar;
  public String token;
  public int role;
  public boolean registered;
  public boolean verified;
  public int status;


}
