// Stand-in for the Evrato SDK's library R class co.evrato.sdk.launcherkit.R (the SDK's resources are
// not in this tree): its layouts and ids are the app's (src/main/res/layout activity_experience,
// fragment_experience, launcher_error_view, launcher_loading_view), so each field is the app's id.
package co.evrato.sdk.launcherkit;

public final class R {
  private R() {}

  public static final class layout {
    public static final int activity_experience = com.ixlalia.R.layout.activity_experience;
    public static final int fragment_experience = com.ixlalia.R.layout.fragment_experience;
    public static final int launcher_error_view = com.ixlalia.R.layout.launcher_error_view;
    public static final int launcher_loading_view = com.ixlalia.R.layout.launcher_loading_view;
  }

  public static final class id {
    public static final int container = com.ixlalia.R.id.container;
    public static final int dismiss = com.ixlalia.R.id.dismiss;
    public static final int experience_view = com.ixlalia.R.id.experience_view;
    public static final int error_group = com.ixlalia.R.id.error_group;
    public static final int error_icon = com.ixlalia.R.id.error_icon;
    public static final int error_text = com.ixlalia.R.id.error_text;
    public static final int error_text_header = com.ixlalia.R.id.error_text_header;
    public static final int refresh = com.ixlalia.R.id.refresh;
    public static final int loading_group = com.ixlalia.R.id.loading_group;
    public static final int progress = com.ixlalia.R.id.progress;
    public static final int text = com.ixlalia.R.id.text;
  }
}
