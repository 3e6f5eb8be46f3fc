// Stand-in for the WhatsApp intent library: whether the app is installed, and a chat with a number.
package com.whatsapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class Whatssapp {
	private static final String PACKAGE = "com.whatsapp";

	public boolean isInstalled(BA ba) {
		try {
			ba.context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void OpenChatWithNumber(BA ba, String number) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", "")));
		Common.StartActivity(ba, intent.setPackage(PACKAGE));
	}
}
