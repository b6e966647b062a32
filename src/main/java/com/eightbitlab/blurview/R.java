package com.eightbitlab.blurview;

public final class R {

  public static final class attr {

    public static int blurOverlayColor = 0x7f040090;
  }

  public static final class drawable {

    public static int blue_noise = 0x7f0801a2;
  }

  public static final class styleable {

    public static int[] BlurView = {
      0x7f040090
    };
    public static int BlurView_blurOverlayColor = 0;
  }
}
