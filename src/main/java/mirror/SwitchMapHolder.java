/*
 * Builds ordinal-indexed tables of case numbers for switching over enums. In the stored FrameType
 * table, ordinals 0 to 3 map to cases 1 to 4. The table's length follows FrameType.values(), so
 * any further ordinal stays 0. Each store sits in its own try block, so a NoSuchFieldError leaves
 * only that one entry at 0.
 */
package mirror;

public abstract class SwitchMapHolder {
  public static final int[] $SwitchMap$mirror$FrameType;

  static {
    int[] frameTypes = new int[FrameType.values().length];
    try {
      frameTypes[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      FrameType type = FrameType.KEYFRAME;
      frameTypes[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      FrameType type = FrameType.KEYFRAME;
      frameTypes[2] = 3;
    } catch (NoSuchFieldError ignored) {}
    try {
      FrameType type = FrameType.KEYFRAME;
      frameTypes[3] = 4;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$mirror$FrameType = frameTypes;
    int[] renderStyles = new int[RenderStyle.values().length];
    try {
      renderStyles[0] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      RenderStyle style = RenderStyle.OUTLINE;
      renderStyles[1] = 2;
    } catch (NoSuchFieldError ignored) {}
    int[] transferStates = new int[TransferState.values().length];
    try {
      transferStates[1] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      TransferState state = TransferState.COMPLETED;
      transferStates[2] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      TransferState state = TransferState.COMPLETED;
      transferStates[0] = 3;
    } catch (NoSuchFieldError ignored) {}
  }
}
