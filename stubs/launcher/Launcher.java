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
			int id = res.getIdentifier(name, "string", pkg);
			System.out.println(id == 0 ? name + ": not in the theme" : name + " 0x" + Integer.toHexString(id) + ": " + res.getString(id));
		}
		drawable(res, pkg, "themepreview");
		drawable(res, pkg, "icon");
		for (String list : new String[] {"backgroundlist", "dock_backgroundlist"}) {
			int id = res.getIdentifier(list, "array", pkg);
			if (id == 0) {
				System.out.println(list + ": not in the theme");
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
		int id = res.getIdentifier(name, "drawable", pkg);
		if (id == 0) {
			System.out.println(name + ": not in the theme, the launcher keeps its own");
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
}
