package app.renlera.sdk;

public final class R {
  public static final class id {
    public static int renlera_id = 2131362758;
    public static int renlera_no_capture_tag = 2131362759;
    public static int renlera_sensitive_tag = 2131362760;
  }
}
