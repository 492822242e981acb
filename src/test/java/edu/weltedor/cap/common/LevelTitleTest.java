/*
 * Checks the threshold lookups of Level by experience and Title by money, the clamped steps
 * between titles, and that each stored gap equals the next threshold minus its own.
 */
package edu.weltedor.cap.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelTitleTest {

	@Test
	public void levelAndTitleByThreshold() {
		assertEquals(Level.LV1, Level.getLevel(0));
		// 179 still maps to LV2 and 180 to LV3, so 180 is LV3's threshold; even Long.MAX_VALUE
		// stays at the top level, LV51.
		assertEquals(Level.LV2, Level.getLevel(179));
		assertEquals(Level.LV3, Level.getLevel(180));
		assertEquals(Level.LV51, Level.getLevel(129500));
		assertEquals(Level.LV51, Level.getLevel(Long.MAX_VALUE));
		assertEquals(Title.LV2, Title.getTitle(19999));
		assertEquals(Title.LV3, Title.getTitle(20000));
		assertEquals(Title.LV21, Title.getTitle(13310000));
	}

	@Test
	public void titleStepsClampAtBothEnds() {
		assertEquals(Title.LV7, Title.LV5.getHigherLevel(2));
		assertEquals(Title.LV21, Title.LV20.getHigherLevel(5));
		assertEquals(Title.LV3, Title.LV5.getLowerLevel(2));
		assertEquals(Title.LV1, Title.LV2.getLowerLevel(5));
	}

	@Test
	public void eachGapIsTheNextThresholdLessItsOwn() {
		Level[] levels = Level.values();
		// The last constant has no next one, so the loop stops before it and its gap goes
		// unchecked.
		for (int i = 0; i + 1 < levels.length; i++) {
			assertEquals(levels[i].name(), levels[i + 1].getExp() - levels[i].getExp(), levels[i].getGap());
		}
		Title[] titles = Title.values();
		for (int i = 0; i + 1 < titles.length; i++) {
			assertEquals(titles[i].name(), titles[i + 1].getMoney() - titles[i].getMoney(), titles[i].getGap());
		}
	}
}
