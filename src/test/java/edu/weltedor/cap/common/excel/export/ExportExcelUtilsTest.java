/*
 * Checks that createResultSheet builds a sheet from the @ExportExcelComponents fields of a bean
 * class: header props, one row map per item, and refusal of a blank sheet name.
 */
package edu.weltedor.cap.common.excel.export;

import static org.junit.Assert.assertEquals;

import edu.weltedor.cap.common.excel.ExcelSheetConfig;
import edu.weltedor.cap.common.excel.Property;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ExportExcelUtilsTest {

	public static class Player implements Serializable {
		private static final long serialVersionUID = 1L;
		@ExportExcelComponents(index = 0, name = "name", desc = "名字")
		private String name;
		@ExportExcelComponents(index = 1, name = "level", desc = "等级")
		private int level;
		/**
		 * Annotated, but its name "other" differs from the field name alias, so the export leaves
		 * it out of both the headers and the rows.
		 */
		@ExportExcelComponents(index = 2, name = "other", desc = "别名")
		private String alias;

		Player(String name, int level, String alias) {
			this.name = name;
			this.level = level;
			this.alias = alias;
		}
	}

	@Test
	public void sheetHoldsTheAnnotatedFieldsWhoseNameMatches() throws Exception {
		ExcelSheetConfig config = ExportExcelUtils.createResultSheet(
				Arrays.asList(new Player("ann", 3, "a"), new Player("bob", 5, "b")), Player.class, "players");
		assertEquals("players", config.getSheetName());
		// Props are gathered into a map so the check does not depend on their order.
		Map<String, String> props = new HashMap<String, String>();
		for (Property prop : config.getProps()) {
			props.put(prop.getName(), prop.getDesc());
		}
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("name", "名字");
		expected.put("level", "等级");
		assertEquals(expected, props);

		List<?> rows = config.getExportDataSource();
		Map<String, Object> first = new HashMap<String, Object>();
		first.put("name", "ann");
		// Row values come back as strings: level 3 appears as "3".
		first.put("level", "3");
		assertEquals(first, rows.get(0));
		assertEquals(2, rows.size());
	}

	@Test(expected = RuntimeException.class)
	public void blankSheetNameIsRefused() throws Exception {
		// A sheet name of a single space counts as blank.
		ExportExcelUtils.createResultSheet(Collections.emptyList(), Player.class, " ");
	}
}
