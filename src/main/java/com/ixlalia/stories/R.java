package com.ixlalia.stories;

// The stories module's resources, which the app holds (com.ixlalia.R).
public final class R {
  public static final class drawable {
    public static int ic_quote = com.ixlalia.R.drawable.ic_quote;

    public static int ic_substitution = com.ixlalia.R.drawable.ic_substitution;
  }
}
