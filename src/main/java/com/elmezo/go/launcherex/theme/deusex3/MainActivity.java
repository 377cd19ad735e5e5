/*
 * Shows the main layout, then on every creation pops up an alert with a title, a message and an OK
 * button whose null listener only closes it.
 */
package com.elmezo.go.launcherex.theme.deusex3;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		new AlertDialog.Builder(this)
				.setTitle(R.string.dialogtitle)
				.setMessage(R.string.dialogcontent)
				.setPositiveButton(R.string.dialogok, null)
				.show();
	}
}
