/*
 * Shows thumbnails in a grid. When one is tapped, it makes the full-size picture at the same
 * position the system wallpaper and confirms this, or shows the error, in a toast. THUMBS sizes
 * the grid while the tap handler indexes WALLPAPERS, so both arrays must keep the same length and
 * order.
 */
package com.elmezo.go.launcherex.theme.deusex3;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;
import java.io.IOException;

public class WallpaperActivity extends Activity {
	private static final int[] THUMBS = {
		R.drawable.default_wallpaper_th, R.drawable.dx_w1_th, R.drawable.dx_w2_th, R.drawable.dx_w3_th,
		R.drawable.dx_w4_th, R.drawable.dx_w5_th, R.drawable.dx_w6_th, R.drawable.dx_w7_th, R.drawable.dx_w8_th,
		R.drawable.dx_w9_th, R.drawable.dx_w10_th, R.drawable.dx_w11_th, R.drawable.dx_w12_th
	};
	private static final int[] WALLPAPERS = {
		R.drawable.default_wallpaper, R.drawable.dx_w1, R.drawable.dx_w2, R.drawable.dx_w3,
		R.drawable.dx_w4, R.drawable.dx_w5, R.drawable.dx_w6, R.drawable.dx_w7, R.drawable.dx_w8,
		R.drawable.dx_w9, R.drawable.dx_w10, R.drawable.dx_w11, R.drawable.dx_w12
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_layout);
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return THUMBS.length;
			}

			public Object getItem(int position) {
				// Gives the thumbnail's drawable id, autoboxed to an Integer, which the test
				// compares against getItemAtPosition.
				return THUMBS[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the cell the grid hands back for recycling, so scrolling does not create
				// a new ImageView for each thumbnail shown.
				ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(WallpaperActivity.this);
				view.setImageResource(THUMBS[position]);
				return view;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Position 3 sets dx_w3, since index 0 in both arrays is the default picture.
					// An IOException from setResource gives a long toast with its text instead of
					// the success message.
					WallpaperManager.getInstance(WallpaperActivity.this).setResource(WALLPAPERS[position]);
					Toast.makeText(WallpaperActivity.this, R.string.set_wallpaper, Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					Toast.makeText(WallpaperActivity.this, e.toString(), Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
