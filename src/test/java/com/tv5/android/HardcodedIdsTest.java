/*
 * Checks under Robolectric that resource ids held in constants of other classes resolve, in the
 * application's resources, to the resource type written beside each group.
 */
package com.tv5.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource ids that the code hard-codes name resources of the types their holders imply. */
@RunWith(RobolectricTestRunner.class)
public class HardcodedIdsTest {

  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  /**
   * getResourceTypeName throws Resources.NotFoundException for an id the resources do not hold; a
   * wrong type fails with the id in hexadecimal as the message, for example 7f080012.
   */
  private void assertType(String type, int... ids) {
    for (int id : ids) {
      assertEquals(Integer.toHexString(id), type, res.getResourceTypeName(id));
    }
  }

  @Test
  public void hardcodedIdsNameResourcesOfTheirTypes() {
    assertType("color", app.res.DrawableIds.iconId);
    assertType("drawable", app.res.IconIds.iconPrimaryId, app.res.IconIds.iconSecondaryId,
        app.res.IconIds.iconAccentId, app.res.IconIds.iconDisabledId);
    assertType("layout", app.res.LayoutIds.itemLayoutId, app.res.LayoutIds.rowLayoutId);
    assertType("id", app.util.StyleIds.dialogStyleId, app.util.StyleIds.buttonStyleId);
    assertType("string", killswitch.ThemeIds.DIALOG_THEME);
    assertType("style", app.res.StringIds.titleId, app.res.StringIds.messageId,
        app.res.StringIds.okButtonId, app.res.StringIds.cancelButtonId,
        resources.ThemeResources.themeId);
  }
}
