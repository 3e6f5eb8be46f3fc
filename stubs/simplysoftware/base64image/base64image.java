// Stand-in for the Base64Image library: a base64 text to a bitmap, with Android's Base64 and BitmapFactory.
package simplysoftware.base64image;

import android.graphics.BitmapFactory;
import android.util.Base64;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class base64image {
	public CanvasWrapper.BitmapWrapper _decodetoimage(String base64) {
		byte[] data = Base64.decode(base64, Base64.DEFAULT);
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize3(BitmapFactory.decodeByteArray(data, 0, data.length));
		return bitmap;
	}
}
