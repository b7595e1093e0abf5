/*
 * Shares the app: Share hands a short text with the app's store link, built from the package name,
 * to Android's share chooser.
 */
package com.zalbeNor.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareApp {

	private Activity activity;

	public ShareApp(Activity activity)
	{
		this.activity = activity;
	}

	public void Share(String packageName)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Try this app: https://play.google.com/store/apps/details?id=" + packageName);
		activity.startActivity(Intent.createChooser(share, "Share via"));
	}
}
