// Stand-in for the B4A runtime's RuntimePermissions: asks Android for a permission the app lacks, else
// raises activity_permissionresult at once.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public void CheckAndRequest(BA ba, String permission) {
		BA activityBA = ba.sharedProcessBA.activityBA.get();
		if (activityBA.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
		else
			activityBA.activity.requestPermissions(new String[] {permission}, 1);
	}
}
