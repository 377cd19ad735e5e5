// Stand-in for the launcher that applies a theme: it reads the theme package's resources by name and prints them.
package launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class Launcher {
	public static void applyTheme(Context context, String pkg, String... icons) throws PackageManager.NameNotFoundException {
		Resources res = context.createPackageContext(pkg, 0).getResources();
		System.out.println("Launcher applies theme " + pkg);
		for (String name : new String[] {"theme_title", "theme_info"}) {
			int id = find(res, pkg, "string", name);
			if (id != 0) {
				System.out.println(name + " 0x" + Integer.toHexString(id) + ": " + res.getString(id));
			}
		}
		drawable(res, pkg, "themepreview");
		drawable(res, pkg, "icon");
		for (String list : new String[] {"backgroundlist", "dock_backgroundlist"}) {
			int id = find(res, pkg, "array", list);
			if (id == 0) {
				continue;
			}
			for (String item : res.getStringArray(id)) {
				drawable(res, pkg, item);
				drawable(res, pkg, item + "_thumb");
			}
		}
		for (String icon : icons) {
			drawable(res, pkg, icon);
		}
	}

	private static void drawable(Resources res, String pkg, String name) {
		int id = find(res, pkg, "drawable", name);
		if (id == 0) {
			return;
		}
		String loaded = "loaded";
		try {
			res.getDrawable(id, null);
		} catch (Resources.NotFoundException e) {
			loaded = "not loaded: " + e.getMessage();
		}
		System.out.println(name + " 0x" + Integer.toHexString(id) + ": drawable " + loaded);
	}

	/** The id of a resource of the theme by its type and name, or 0 after printing that the theme lacks it. */
	private static int find(Resources res, String pkg, String type, String name) {
		int id = res.getIdentifier(name, type, pkg);
		if (id == 0) {
			System.out.println(name + ": not in the theme, the launcher keeps its own");
		}
		return id;
	}
}
