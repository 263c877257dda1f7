/*
 * Runs the PwNet applet inside the PwNetPage host with standard output captured, so the script
 * calls and audio clip actions it prints can be counted and compared. Each test writes
 * NpmStatus.dat into a temporary directory that serves as the code base. Polling runs on the
 * applet's g_tframe thread, so the tests wait on output text rather than on calls.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PwNetTest {
	/**
	 * Collects everything the applet prints during a test.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream saved;
	@TempDir File dir;
	PwNet app;

	@BeforeEach void capture() {
		saved = System.out;
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach void restore() {
		if (app != null && app.g_tframe != null) app.stop();
		System.setOut(saved);
	}

	void write(String status) throws Exception {
		Files.writeString(new File(dir, "NpmStatus.dat").toPath(), status);
	}

	int count(String text) {
		String s = out.toString();
		int n = 0;
		// Counts every match, overlapping ones included, by restarting the search one character
		// after each hit.
		for (int i = s.indexOf(text); i >= 0; i = s.indexOf(text, i + 1)) n++;
		return n;
	}

	void await(String text, int n) throws InterruptedException {
		// Rechecks every 20 ms and fails once 10 seconds pass without n matches.
		for (long end = System.currentTimeMillis() + 10000; count(text) < n; Thread.sleep(20))
			assertTrue(System.currentTimeMillis() < end, "waiting for " + text);
	}

	@Test void pollCallsPageScripts() throws Exception {
		write("first\n2\n10:00\na,b,c,d,e,f,g,h,i\n7,8,9\n");
		app = PwNetPage.open(dir);
		await("TimeChange", 1);
		// Every call ends with the fields c to i and three nulls. With a count of 2 on the second
		// line, updateTTG runs for indices 0 and 1 with 7 and 8, and 9 goes unused.
		String rest = ", c, d, e, f, g, h, i, null, null, null]\n";
		assertEquals("updateOut[a, b" + rest + "updateTTG[0, 7" + rest + "updateTTG[1, 8" + rest
				+ "TimeChange[10:00, 8" + rest, out.toString());
	}

	@Test void shortStatusLineSendsOnlyTheTime() throws Exception {
		write("first\n2\n10:00\na,b,c\n7,8\n");
		app = PwNetPage.open(dir);
		await("TimeChange", 1);
		assertTrue(out.toString().startsWith("TimeChange[10:00, "));
		assertEquals(0, count("update"));
	}

	@Test void stopEndsPollingAndStartResumesIt() throws Exception {
		write("first\n0\n10:00\na,b,c,d,e,f,g,h,i\n\n");
		app = PwNetPage.open(dir);
		await("TimeChange", 1);
		Thread poller = app.g_tframe;
		app.stop();
		poller.join(2000);
		assertFalse(poller.isAlive());
		assertEquals(1, count("TimeChange"));
		app.start();
		await("TimeChange", 2);
		app.stop();
	}

	@Test void closingTheFrameStopsPollingAndDisposesIt() throws Exception {
		app = PwNetPage.open(dir);
		await("TimeChange", 1);
		Thread poller = app.g_tframe;
		// pack makes the frame displayable, so the final check shows that closing it disposed it.
		app.g_frame.pack();
		app.g_frame.dispatchEvent(new WindowEvent(app.g_frame, WindowEvent.WINDOW_CLOSING));
		poller.join(2000);
		assertFalse(poller.isAlive());
		assertFalse(app.g_frame.isDisplayable());
	}

	@Test void lostStatusFileLoopsTheAlarmUntilItIsBack() throws Exception {
		app = PwNetPage.open(dir);
		await("loop file:", 1);
		assertTrue(out.toString().startsWith("TimeChange[null, "));
		app.g_tframe.interrupt(); // the poll loop then skips its sleep
		await("TimeChange", 2);
		write("first\n0\n10:00\na,b,c,d,e,f,g,h,i\n\n");
		app.g_tframe.interrupt();
		await("stop file:", 1);
		// Polling again while the file was still missing did not restart the loop.
		assertEquals(1, count("loop file:"));
		new File(dir, "NpmStatus.dat").delete();
		app.g_tframe.interrupt();
		await("loop file:", 2);
		app.stop();
		// One stop came when the file came back, and one from stop() once it was missing again.
		assertEquals(2, count("stop file:"));
		app.start();
		await("loop file:", 3);
	}
}
