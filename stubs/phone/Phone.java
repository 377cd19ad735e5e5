// Stand-in for the phone: on Robolectric it starts the app as a phone does, prints each screen and taps through it.
package phone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import com.elmezo.go.launcherex.theme.deusex3.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import launcher.Launcher;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	/** Arguments: the position of the thumbnail to tap (0 when none is given), then the icon names for the launcher. */
	public static void main(String[] args) {
		System.setProperty("phone.args", String.join(" ", args));
		Result result = new JUnitCore().run(Phone.class);
		for (Failure failure : result.getFailures()) {
			System.out.println("FAILED: " + failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		String[] args = System.getProperty("phone.args", "").trim().split("\\s+");
		int thumb = args[0].isEmpty() ? 0 : Integer.parseInt(args[0]);
		Application app = RuntimeEnvironment.getApplication();
		PackageManager pm = app.getPackageManager();
		String pkg = app.getPackageName();

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		Activity main = start(app, "Launcher icon", pm.resolveActivity(launch, 0), launch);
		print("Screen", main.getWindow().getDecorView());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no dialog is shown", dialog);
		print("Dialog", dialog.getWindow().getDecorView());
		Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		System.out.println("Pressing " + ok.getText());
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse("the dialog is still open", dialog.isShowing());
		System.out.println("Dialog closed");

		Intent choose = new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(pkg);
		Activity wallpapers = start(app, "Set wallpaper choice", pm.resolveActivity(choose, PackageManager.MATCH_DEFAULT_ONLY), choose);
		GridView grid = null;
		for (View view : views(wallpapers.getWindow().getDecorView())) {
			if (view instanceof GridView) {
				grid = (GridView) view;
			}
		}
		assertNotNull("no grid is shown", grid);
		System.out.println("Grid shows " + grid.getChildCount() + " thumbnails; tapping number " + thumb);
		View cell = grid.getChildAt(thumb - grid.getFirstVisiblePosition());
		assertNotNull("no thumbnail " + thumb + " on screen", cell);
		float x = cell.getLeft() + cell.getWidth() / 2f;
		float y = cell.getTop() + cell.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// A phone's touchscreen would deliver these events. Here a down and an up 50 ms apart are
		// built at the thumbnail's centre and sent to the grid directly.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String set = null;
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
		for (Field field : R.drawable.class.getFields()) {
			if (wallpaperManager.hasResourceWallpaper(field.getInt(null))) {
				set = field.getName();
			}
		}
		assertNotNull("no wallpaper was set", set);
		System.out.println("Wallpaper now: " + set);
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

		Launcher.applyTheme(app, pkg, Arrays.copyOfRange(args, 1, args.length));
	}

	private static Activity start(Application app, String entry, ResolveInfo info, Intent intent) throws ClassNotFoundException {
		assertNotNull("nothing answers " + intent, info);
		System.out.println(entry + ": " + info.loadLabel(app.getPackageManager()));
		app.startActivity(new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		// Under Robolectric, startActivity only records the intent instead of launching the
		// activity as a phone does. So the recorded intent is taken back, and
		// buildActivity(...).setup() creates its activity and brings it to the resumed state.
		Intent started = shadowOf(app).getNextStartedActivity();
		Class<? extends Activity> activity = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, started).setup().get();
	}

	private static void print(String screen, View root) {
		for (View view : views(root)) {
			if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
				System.out.println(screen + ": " + ((TextView) view).getText());
			}
		}
	}

	private static List<View> views(View view) {
		List<View> all = new ArrayList<>();
		all.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.addAll(views(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all;
	}
}
