package io.dalnorio.rightcar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.rightcar.berisamocat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "beriSamocatProduction";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "25.05.15.0.1638.29_1";
  public static final String BASE_URL = "https://rental-backend.example/";
  public static final Boolean with_chuck_logs = false;
}
