package androidx.viewpager2;

public final class R {
  public static final class styleable {
    // Index 0 of ViewPager2 is ViewPager2_android_orientation.
    public static int[] ViewPager2 = {16842948};
    public static int ViewPager2_android_orientation;
  }
}
