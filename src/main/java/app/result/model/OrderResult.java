package app.result.model;

/**
 * Every field is a String, including amount and createTime; none is parsed.
 */
public class OrderResult extends ResultBase
{
  public String orderId;
  public String orderNo;
  public String amount;
  public String status;
  public String payUrl;
  public String createTime;

}
