package com.caverock.androidsvg;

public final class R {

  public static final class attr {

    public static int css = 0x7f04019d;

    public static int svg = 0x7f040524;
  }

  public static final class styleable {

    public static int[] SVGImageView = {
      0x7f04019d,
      0x7f040524
    };
    public static int SVGImageView_css = 0;
    public static int SVGImageView_svg = 1;
  }
}
