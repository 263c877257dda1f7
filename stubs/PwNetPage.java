// Stand-in for the browser page that hosts the PwNet applet: gives it its code base, calls
// init() and start(), and stop() on Enter or the end of standard input. As the applet's
// context it hands out audio clips that print play, loop or stop with the clip's URL, since
// the speaker is a device; the rest of the context does nothing.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

public class PwNetPage implements AppletStub, AppletContext {
	final URL codeBase;

	PwNetPage(URL codeBase) {
		this.codeBase = codeBase;
	}

	public static void main(String[] args) throws Exception {
		PwNet app = open(new File(args[0]));
		System.in.read();
		app.stop();
		System.exit(0);
	}

	static PwNet open(File codeBase) throws MalformedURLException {
		PwNet app = new PwNet();
		app.setStub(new PwNetPage(codeBase.toURI().toURL()));
		app.init();
		app.start();
		return app;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return codeBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	public AudioClip getAudioClip(URL url) {
		return new AudioClip() {
			public void play() { System.out.println("play " + url); }
			public void loop() { System.out.println("loop " + url); }
			public void stop() { System.out.println("stop " + url); }
		};
	}

	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return null; }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return null; }
}
