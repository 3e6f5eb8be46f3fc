// Stand-in for the B4A runtime's LayoutBuilder. A layout is a plain text file in the assets, one view a
// line: name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips, parent empty for
// the panel the layout loads into). Each view is created with its name as event name, the layout's
// designer script runs, and each view is set into the activity's field _<name>.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	// The name each loaded view has in its layout file.
	public static final Map<View, String> names = new WeakHashMap<View, String>();
	private static double scaleRate;
	private static int activityWidth, activityHeight;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		// Only position and size are scaled here, while B4A's AutoScaleAll also scales the text
		// size.
		double scale = 1 + scaleRate * ((activityWidth + activityHeight) / (750 * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
		}
	}

	private static ViewWrapper<?> create(String type) {
		switch (type) {
		case "Panel": return new PanelWrapper();
		case "Label": return new LabelWrapper();
		case "Button": return new ButtonWrapper();
		case "EditText": return new EditTextWrapper();
		case "CheckBox": return new CompoundButtonWrapper.CheckBoxWrapper();
		case "ImageView": return new ImageViewWrapper();
		case "ScrollView": return new ScrollViewWrapper();
		case "WebView": return new WebViewWrapper();
		default: throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}

	public static void loadLayout(String file, BA ba, PanelWrapper target) throws Exception {
		String name = file.toLowerCase(BA.cul).replaceAll("\\.bal$", "");
		activityWidth = ba.vg.getWidth();
		activityHeight = ba.vg.getHeight();
		boolean added = target.getObject().getParent() != null;
		int width = added ? target.getWidth() : activityWidth;
		int height = added ? target.getHeight() : activityHeight;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), name + ".bal"), StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().isEmpty() || line.startsWith("#"))
					continue;
				String[] f = line.split("\\|", -1);
				ViewWrapper<?> vw = create(f[1]);
				vw.Initialize(ba, f[0]);
				View view = vw.getObject();
				if (view instanceof TextView)
					((TextView) view).setText(f[7]);
				if (f[8].length() > 0)
					((TextView) view).setTextColor(Color.parseColor(f[8]));
				if (f[9].length() > 0)
					view.setBackgroundColor(Color.parseColor(f[9]));
				PanelWrapper parent = f[2].isEmpty() ? target : (PanelWrapper) views.get(f[2]).vw;
				int w = Common.DipToCurrent(Integer.parseInt(f[5])), h = Common.DipToCurrent(Integer.parseInt(f[6]));
				parent.AddView(view, Common.DipToCurrent(Integer.parseInt(f[3])), Common.DipToCurrent(Integer.parseInt(f[4])), w, h);
				if (vw instanceof ScrollViewWrapper) {
					PanelWrapper inner = ((ScrollViewWrapper) vw).getPanel();
					inner.setWidth(w);
					inner.setHeight(h);
				}
				names.put(view, f[0]);
				views.put(f[0], new ViewWrapperAndAnchor(vw));
			}
		}
		Class.forName(BA.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
		for (Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
			try {
				Field field = ba.activity.getClass().getField("_" + e.getKey());
				if (ViewWrapper.class.isAssignableFrom(field.getType()))
					((ViewWrapper<?>) field.get(ba.activity)).setObject(e.getValue().vw.getObject());
			} catch (NoSuchFieldException notBound) {
			}
		}
	}
}
