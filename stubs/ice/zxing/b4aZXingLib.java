// Stand-in for the ZXing scanner library. The camera is a device and is not rebuilt: each BeginScan takes
// the oldest image in the folder that the setting b4a.scanner.dir names, decodes it with ZXing core,
// deletes it and raises <event>_result(format, text); with no image there it raises nothing.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;

public class b4aZXingLib {
	public static Bitmap scanLine;
	public static boolean onlyScanQR;

	public void BeginScan(BA ba, String eventName) throws Exception {
		String dir = System.getProperty("b4a.scanner.dir");
		File[] images = dir == null ? null : new File(dir).listFiles(File::isFile);
		if (images == null || images.length == 0)
			return;
		Arrays.sort(images, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
		Bitmap bitmap = BitmapFactory.decodeFile(images[0].getPath());
		images[0].delete();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		if (onlyScanQR)
			hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
		Result result;
		try {
			result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), hints);
		} catch (NotFoundException noCode) {
			return;
		}
		ba.raiseEventFromUI(this, eventName + "_result", result.getBarcodeFormat().toString(), result.getText());
	}
}
