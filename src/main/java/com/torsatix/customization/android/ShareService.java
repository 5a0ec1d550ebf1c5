/*
 * Opens the system share chooser with one of two payloads: a store link built from the running
 * package name, or a JPEG file at a given path. The app name is the subject in both cases. Any
 * exception while building or starting the intent is swallowed, so a failed share shows nothing.
 */
package com.torsatix.customization.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareService {
	Context context;
	String appName;

	public ShareService(Context context, String appName) {
		this.context = context;
		this.appName = appName;
	}

	public void shareApp() {
		try {
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The link points at the store details page of whatever package is running this code.
            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
            Intent chooserIntent = Intent.createChooser(sendIntent, "Share");
            // The new-task flag is needed because the context may not be an activity.
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
		} catch (Exception e) {
		}
	}

	public void shareJpg(String filePath) {
		try {
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
            // The stream is a file URI for the exact path passed in.
            sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            Intent chooserIntent = Intent.createChooser(sendIntent, "Share");
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
		} catch (Exception e) {
		}
	}
	
}
