/*
 * Round-trip tests for the id generators. Each generated id must pass its own check, while a
 * changed length, a null or an impossible month must fail. A transaction id must end in the
 * zero-padded user id.
 */
package edu.weltedor.cap.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdGeneratorTest {

	@Test
	public void gamblingIdChecksWhatGenMakes() {
		String id = GamblingIdGenerator.getInstance().gen(1, 0xc801);
		assertEquals(27, id.length());
		assertTrue(GamblingIdGenerator.getInstance().check(id));
		assertFalse(GamblingIdGenerator.getInstance().check(id + "0"));
		assertFalse(GamblingIdGenerator.getInstance().check(null));
	}

	@Test
	public void orderIdChecksWhatGenMakes() {
		String id = OrderIdGenerator.getInstance().genOrderId(0xc801, 9015);
		assertTrue(OrderIdGenerator.getInstance().checkOrderId(id));
		// Dropping the first character shortens the id by one, which the check refuses.
		assertFalse(OrderIdGenerator.getInstance().checkOrderId(id.substring(1)));
		// the date part is checked strictly: month 13 is refused
		assertFalse(OrderIdGenerator.getInstance().checkOrderId("2024" + "13" + id.substring(6)));
	}

	@Test
	public void transactionIdEndsInPaddedUserId() {
		String id = OrderIdGenerator.getInstance().genTransactionId(10023, 7);
		assertTrue(id.endsWith("000000010023"));
		// Total length 32, the final 12 characters being user id 10023 padded with zeros.
		assertEquals(14 + 1 + 5 + 12, id.length());
	}
}
