// Stand-in for the browser Java plug-in's netscape.javascript.JSObject, which no registry serves.
// The page's window: each call prints the script function and its arguments on standard output.
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	public Object call(String name, Object[] args) {
		System.out.println(name + Arrays.toString(args));
		return null;
	}
}
