/*
 * Builds a fixed set of color-like values as ScheduleElement constants once, when the class
 * initializes, and hands out a chosen few through getters on one shared ColorPalette instance.
 * Callers reach them as ColorPalette.INSTANCE.getX(), and each getter returns the same static
 * object on every call. Each constant is built from three numbers in 0–255, and some also take a
 * fourth float argument.
 */
package app.poster;

import app.color.ScheduleElement;

public final class ColorPalette {
  /**
   * Created first during class initialization, before the constants below. That is harmless
   * because the constructor reads none of them, and the getters read the static fields only when
   * called, by which time initialization has finished.
   */
  public static final ColorPalette INSTANCE = new ColorPalette();

  private static final ScheduleElement White = new ScheduleElement(255, 255, 255);
  /**
   * Four-argument entries pass a float as the last value; across this class it ranges from 0.0f to
   * 0.96f, as in (22, 30, 39, 0.96f) here.
   */
  private static final ScheduleElement OverlayDark = new ScheduleElement(22, 30, 39, 0.96f);
  private static final ScheduleElement SlateGrey =
      new ScheduleElement(98, 112, 122);
  /**
   * Surface is the same object as White, not a copy. It must stay declared after White, because
   * Java rejects an initializer that reads a static field by simple name before that field's
   * declaration.
   */
  private static final ScheduleElement Surface = White;
  private static final ScheduleElement Orange = new ScheduleElement(226, 121, 0);
  private static final ScheduleElement Amber = new ScheduleElement(255, 159, 0);
  private static final ScheduleElement NightBlue =
      new ScheduleElement(19, 35, 53, 0.0f);
  private static final ScheduleElement NightBlueTranslucent =
      new ScheduleElement(19, 35, 53, 0.95f);
  private static final ScheduleElement BlueTranslucent = new ScheduleElement(24, 119, 178, 0.6f);
  private static final ScheduleElement Blue = new ScheduleElement(24, 119, 178, 0.0f);
  private static final ScheduleElement WarmGrey = new ScheduleElement(130, 109, 98);
  private static final ScheduleElement DarkWarmGrey = new ScheduleElement(98, 81, 72);
  private static final ScheduleElement Tangerine = new ScheduleElement(226, 121, 0);
  private static final ScheduleElement Coral = new ScheduleElement(245, 102, 64, 0.0f);
  private static final ScheduleElement CoralTranslucent = new ScheduleElement(245, 102, 64, 0.95f);
  /**
   * Overlay shares the OverlayDark instance, so both names refer to one object.
   */
  private static final ScheduleElement Overlay = OverlayDark;
  private static final ScheduleElement IceBlueTranslucent =
      new ScheduleElement(230, 243, 255, 0.6f);
  /**
   * Canvas chains through Surface to White, so all three names refer to one instance.
   */
  private static final ScheduleElement Canvas = Surface;
  private static final ScheduleElement SteelBlue = new ScheduleElement(43, 76, 108);
  private static final ScheduleElement Cyan = new ScheduleElement(22, 209, 242);
  private static final ScheduleElement MistWhite = new ScheduleElement(239, 246, 249);
  private static final ScheduleElement LightSlate = new ScheduleElement(211, 220, 230);
  private static final ScheduleElement LightGrey = new ScheduleElement(236, 236, 236);
  private static final ScheduleElement DeepNavy = new ScheduleElement(22, 44, 64);
  private static final ScheduleElement Smoke = new ScheduleElement(246, 246, 246);
  private static final ScheduleElement OffWhite = new ScheduleElement(251, 251, 251);
  private static final ScheduleElement PaleBlue = new ScheduleElement(227, 236, 244);
  private static final ScheduleElement MutedBlue =
      new ScheduleElement(199, 218, 224);
  private static final ScheduleElement SkyBlue = new ScheduleElement(171, 214, 255);
  private static final ScheduleElement CreamTranslucent =
      new ScheduleElement(255, 235, 190, 0.7f);
  private static final ScheduleElement BrownTranslucent =
      new ScheduleElement(111, 59, 0, 0.3f);
  private static final ScheduleElement Gold = new ScheduleElement(255, 159, 0);
  private static final ScheduleElement BrownShade =
      new ScheduleElement(111, 59, 0, 0.3f);
  private static final ScheduleElement OceanBlue =
      new ScheduleElement(29, 70, 106);
  private static final ScheduleElement NavyFaint = new ScheduleElement(22, 44, 64, 0.2f);
  private static final ScheduleElement MidBlue = new ScheduleElement(50, 105, 158);
  private static final ScheduleElement NavyHalf = new ScheduleElement(22, 44, 64, 0.5f);
  private static final ScheduleElement Navy = new ScheduleElement(22, 44, 64);
  private static final ScheduleElement Graphite = new ScheduleElement(54, 68, 88);
  private static final ScheduleElement Slate = new ScheduleElement(70, 87, 111);
  private static final ScheduleElement Umber =
      new ScheduleElement(74, 60, 53);
  private static final ScheduleElement Taupe =
      new ScheduleElement(125, 95, 81);

  /**
   * Ocean is built from the same numbers as OceanBlue, (29, 70, 106), but is a separate object;
   * getOcean returns this one.
   */
  private static final ScheduleElement Ocean = new ScheduleElement(29, 70, 106);
  private static final ScheduleElement Azure = new ScheduleElement(90, 152, 205);
  private static final ScheduleElement AzureTranslucent = new ScheduleElement(90, 152, 205, 0.5f);

  /**
   * Private, so INSTANCE is the only ColorPalette that can exist.
   */
  private ColorPalette() {}

  /**
   * Returns the shared static object, so every call yields the identical reference.
   */
  public final ScheduleElement getOcean() {
    return Ocean;
  }

  public final ScheduleElement getAzure() {
    return Azure;
  }

  public final ScheduleElement getAzureTranslucent() {
    return AzureTranslucent;
  }

  public final ScheduleElement getMutedBlue() {
    return MutedBlue;
  }

  /**
   * DeepNavy and Navy are built from identical numbers, (22, 44, 64), as distinct objects; this
   * getter returns DeepNavy.
   */
  public final ScheduleElement getDeepNavy() {
    return DeepNavy;
  }

  public final ScheduleElement getGraphite() {
    return Graphite;
  }

  public final ScheduleElement getSlate() {
    return Slate;
  }

  public final ScheduleElement getUmber() {
    return Umber;
  }

  /**
   * Last of the public getters; every other constant in this class is private and reachable only
   * from inside it.
   */
  public final ScheduleElement getTaupe() {
    return Taupe;
  }
}
