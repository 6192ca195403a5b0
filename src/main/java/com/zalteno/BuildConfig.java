package com.zalteno;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.broadflowapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
  public static final String BASE_API_URL = "https://api.appservice.example/api/";
  public static final String SECURITY_LOGIN_URL = "https://appservice.example/settings/security-login";
  public static final String UPGRADE_PLAN = "https://appservice.example/settings/payment-settings/plans";
}
