/*
 * Immutable request payload built through UserBuilder and sent as a JSON body by the Gson
 * converter, which writes its fields under their Java names. Different endpoints set different
 * subsets of the fields.
 */
package com.melbenor.appmobi.api;

import androidx.annotation.NonNull;

public class RequestBody {

  private final String accessToken;
  private final String postId;
  /**
   * A primitive, so it is always serialized, as 0.0 when paymentDetails was not called; the String
   * fields are left out when null, because Gson skips nulls by default.
   */
  private final float amount;
  private final String paymentAccount;
  private final String paymentType;

  private RequestBody(UserBuilder builder) {
    accessToken = builder.accessToken;
    postId = builder.postId;
    amount = builder.amount;
    paymentAccount = builder.paymentAccount;
    paymentType = builder.paymentType;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getPostId() {
    return postId;
  }

  public float getAmount() {
    return amount;
  }

  public String getPaymentAccount() {
    return paymentAccount;
  }

  public String getPaymentType() {
    return paymentType;
  }

  @NonNull
  @Override
  public String toString() {
    return "RequestBody{"
        + "accessToken='"
        + accessToken
        + '\''
        + "postId='"
        + postId
        + '\''
        + "amount='"
        + amount
        + '\''
        + "paymentType='"
        + paymentType
        + '\''
        + "paymentAccount='"
        + paymentAccount
        + '\''
        + '}';
  }

  public static class UserBuilder {
    private String postId;
    private String accessToken;
    private float amount;
    private String paymentAccount;
    private String paymentType;

    public UserBuilder() {
    }

    public UserBuilder postId(String postId) {
      this.postId = postId;
      return this;
    }

    public UserBuilder accessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public UserBuilder paymentDetails(float amount, String paymentAccount, String paymentType) {
      this.amount = amount;
      this.paymentAccount = paymentAccount;
      this.paymentType = paymentType;
      return this;
    }

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * bodies already built; calling a setter twice keeps the last value.
     */
    public RequestBody build() {
      return new RequestBody(this);
    }
  }
}
