/*
 * Holds an app key and secret that are checked once in the constructor and then only read through
 * getters; with no setters, a built instance never has a null or empty value.
 */
package com.evnovik.im.sdk.common.auth;

/**
 * 凭证
 */
public class Credentials {

  /**
   * AppKey
   */
  private String appKey;

  /**
   * AppSecret
   */
  private String appSecret;

  /**
   * 创建凭证，appKey和appSecret均不能为空
   * @param appKey    应用key
   * @param appSecret 应用密码
   */
  public Credentials(String appKey, String appSecret) {
    // The null test is needed because "".equals(null) is false; whitespace-only strings still
    // pass.
    if (appKey == null || "".equals(appKey)) {
      throw new InvalidCredentialsException("App key id should not be null or empty.");
    }

    if (appSecret == null || "".equals(appSecret)) {
      throw new InvalidCredentialsException("Secret access key should not be null or empty.");
    }

    this.appKey = appKey;
    this.appSecret = appSecret;
  }

  /**
   * 获取AppKey
   * @return AppKey
   */
  public String getAppKey() {
    return appKey;
  } 

  /**
   * 获取AppSecret
   * @return AppSecret
   */
  public String getAppSecret() {
    return appSecret;
  }
}
