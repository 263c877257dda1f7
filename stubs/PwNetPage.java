// Stand-in for the browser page that hosts the PwNet applet: gives it its code base, calls
// init() and start(), and stop() on Enter or the end of standard input.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class PwNetPage {
	public static void main(String[] args) throws Exception {
		PwNet app = open(new File(args[0]));
		System.in.read();
		app.stop();
		System.exit(0);
	}

	static PwNet open(File codeBase) throws MalformedURLException {
		URL url = codeBase.toURI().toURL();
		PwNet app = new PwNet();
		app.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return url; }
			public URL getCodeBase() { return url; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		app.init();
		app.start();
		return app;
	}
}
