/*
 * Robolectric tests of the built app check four things. Every id in R maps back to its own name
 * and type. The launcher activity shows the hello text and a dialog that its OK button dismisses.
 * Tapping a thumbnail sets the wallpaper at that position, with a toast. Every background entry
 * has a drawable and a thumbnail.
 */
package com.elmezo.go.launcherex.theme.deusex3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void everyFieldOfRNamesItsResource() throws Exception {
		Resources res = app.getResources();
		// Each nested class of R, such as string or drawable, is one resource type, and each of
		// its public fields holds one id; getInt(null) works because those fields are static.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(field.getName(), res.getResourceEntryName(id));
				assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
			}
		}
	}

	@Test
	public void launcherActivityShowsHelloAndADialogThatItsButtonCloses() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The cast fails unless the main layout's root view is a TextView, and its text must equal
		// the hello string.
		assertEquals(app.getString(R.string.hello), ((TextView) content.getChildAt(0)).getText().toString());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals(app.getString(R.string.dialogtitle), shown.getTitle().toString());
		assertEquals(app.getString(R.string.dialogcontent), shown.getMessage().toString());
		Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(app.getString(R.string.dialogok), ok.getText().toString());
		ok.performClick();
		// The dialog's dismissal is posted to the main looper by the click, so the looper is run
		// before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void tappingAThumbnailSetsTheWallpaperOfItsPosition() {
		Activity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridview);
		// 13 is the length of THUMBS, so adding or removing a wallpaper means changing this
		// number.
		assertEquals(13, grid.getCount());
		assertEquals(Integer.valueOf(R.drawable.dx_w5_th), grid.getItemAtPosition(5));
		// Position 5 selects dx_w5_th above and dx_w5 here because index 0 of both arrays is
		// default_wallpaper.
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.dx_w5));
		assertEquals(app.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyBackgroundNamesADrawableWithItsThumb() {
		Resources res = app.getResources();
		for (int list : new int[] {R.array.backgroundlist, R.array.dock_backgroundlist}) {
			String[] names = res.getStringArray(list);
			assertTrue(names.length > 0);
			for (String name : names) {
				// getIdentifier returns 0 when no drawable has that name. For an entry named x,
				// both x and x_thumb must exist, and the failure message names the entry.
				assertNotEquals(name, 0, res.getIdentifier(name, "drawable", app.getPackageName()));
				assertNotEquals(name + "_thumb", 0, res.getIdentifier(name + "_thumb", "drawable", app.getPackageName()));
			}
		}
	}
}
