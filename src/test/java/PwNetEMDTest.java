/*
 * Checks that each PwNetEMD setter returns 1 when a call changes what it stores and 0 when the
 * same arguments are repeated.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PwNetEMDTest {
	@Test void settersReturnOneOnlyWhenAValueChanged() {
		PwNetEMD emd = new PwNetEMD();
		assertEquals(1, emd.set_device("ups1", "UPS"));
		assertEquals(0, emd.set_device("ups1", "UPS"));
		assertEquals(1, emd.set_device("ups1", "AC"));
		// A first call for a name returns 1 even when both values are zero.
		assertEquals(1, emd.set_temp("t", 0, 0));
		assertEquals(0, emd.set_temp("t", 0, 0));
		assertEquals(1, emd.set_temp("t", 25, 0));
		// Changing only the last argument, here from 0 to 2, still counts as a change.
		assertEquals(1, emd.set_temp("t", 25, 2));
		assertEquals(1, emd.set_humidity("h", 0, 0));
		assertEquals(0, emd.set_humidity("h", 0, 0));
		assertEquals(1, emd.set_humidity("h", 40, 0));
		assertEquals(1, emd.set_humidity("h", 40, 1));
		assertEquals(1, emd.set_alarm1("a", 0));
		assertEquals(0, emd.set_alarm1("a", 0));
		assertEquals(1, emd.set_alarm1("a", 1));
		assertEquals(1, emd.set_alarm2("b", 0));
		assertEquals(0, emd.set_alarm2("b", 0));
		assertEquals(1, emd.set_alarm2("b", 1));
	}
}
