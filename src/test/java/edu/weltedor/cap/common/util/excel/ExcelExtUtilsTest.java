/*
 * Tests ExcelExtUtils.exportToZipExcel with annotated beans and mock servlet objects, and export
 * runs an export and then checks that the temp folder is left empty with nothing written beside
 * it. With up to three rows the response is a single xls named with a 14-digit stamp. With more
 * rows it is a zip of numbered xls files of up to three rows each. The remaining tests check that
 * a foreign file in the temp folder survives an export, and that a bean without getters makes the
 * export throw NoSuchMethodException with an empty response and no temp files left.
 */
package edu.weltedor.cap.common.util.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class ExcelExtUtilsTest {

	/** The test export.properties puts the temp folder here, and allows 3 rows to an xls. */
	private static final File TEMP_DIR = new File("target/excel-export/tmp");

	/**
	 * The two Date fields hold the same value, so the sheet shows the difference between a column
	 * with its own dateFormt and one without.
	 */
	public static class Player {
		@ExportExcelExtAnnotation(index = 0, tittle = "名字", name = "name", dataType = DataTypeEnum.STRING)
		private String name;
		@ExportExcelExtAnnotation(index = 1, tittle = "分数", name = "score", dataType = DataTypeEnum.STRING)
		private Integer score;
		@ExportExcelExtAnnotation(index = 2, tittle = "注册", name = "registered", dataType = DataTypeEnum.STRING, dateFormt = "yyyy/MM/dd")
		private Date registered;
		@ExportExcelExtAnnotation(index = 3, tittle = "登录", name = "lastLogin", dataType = DataTypeEnum.STRING)
		private Date lastLogin;

		/**
		 * Both dates are set from one argument, which is why a single expected moment covers
		 * columns 2 and 3.
		 */
		Player(String name, Integer score, Date date) {
			this.name = name;
			this.score = score;
			this.registered = date;
			this.lastLogin = date;
		}

		public String getName() {
			return name;
		}

		public Integer getScore() {
			return score;
		}

		public Date getRegistered() {
			return registered;
		}

		public Date getLastLogin() {
			return lastLogin;
		}
	}

	/**
	 * The field is annotated but has no getter, so filling its cell fails.
	 */
	public static class NoGetter {
		@ExportExcelExtAnnotation(index = 0, tittle = "名字", name = "name", dataType = DataTypeEnum.STRING)
		private String name = "x";
	}

	/**
	 * Row i gets name "p" + i and score 10 * i, e.g. i = 1 gives p1 and 10.
	 */
	private static List<Player> players(int count, Date date) {
		List<Player> list = new ArrayList<Player>();
		for (int i = 0; i < count; i++) {
			list.add(new Player("p" + i, 10 * i, date));
		}
		return list;
	}

	private static MockHttpServletResponse export(List<Player> list) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		ExcelExtUtils.exportToZipExcel(new MockHttpServletRequest(), response, list, Player.class, "players");
		// the temp files went into the temp folder, not beside it, and were deleted
		assertArrayEquals(new String[] { "tmp" }, TEMP_DIR.getParentFile().list());
		// Every temp file this export made must already be deleted.
		assertEquals(0, TEMP_DIR.list().length);
		return response;
	}

	@Test
	public void fewRowsComeAsOneXls() throws Exception {
		Date date = new GregorianCalendar(2024, Calendar.MARCH, 5, 10, 20, 30).getTime();
		MockHttpServletResponse response = export(players(2, date));
		String disposition = response.getHeader("Content-Disposition");
		// \d{14} accepts any 14-digit stamp, so the test does not depend on the clock.
		assertTrue(disposition, disposition.matches("attachment;filename=players-\\d{14}\\.xls"));

		// Row 0 holds the column titles, so players start at row 1 and row 2 is the second player.
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheetAt(0);
		Row titles = sheet.getRow(0);
		assertEquals("名字", titles.getCell(0).getStringCellValue());
		assertEquals("登录", titles.getCell(3).getStringCellValue());
		Row second = sheet.getRow(2);
		assertEquals("p1", second.getCell(0).getStringCellValue());
		// an Integer is written as a number, then rewritten as text for a STRING column
		assertEquals("10", second.getCell(1).getStringCellValue());
		assertEquals("2024/03/05", second.getCell(2).getStringCellValue());
		// The column without dateFormt comes out with an unpadded month but a padded day, 3
		// against 05.
		assertEquals("2024-3-05 10:20:30", second.getCell(3).getStringCellValue());
	}

	@Test
	public void moreRowsThanTheLimitComeAsZipOfXls() throws Exception {
		MockHttpServletResponse response = export(players(4, new Date()));
		// Four rows go past the limit of three, so a zip is expected.
		assertTrue(response.getHeader("Content-Disposition").endsWith(".zip"));

		List<String> names = new ArrayList<String>();
		List<String> firstNames = new ArrayList<String>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(response.getContentAsByteArray()))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				names.add(entry.getName());
				// readAllBytes on the zip stream reads only the current entry.
				Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(zip.readAllBytes())).getSheetAt(0);
				firstNames.add(sheet.getRow(1).getCell(0).getStringCellValue());
			}
		}
		// three rows to a file
		assertEquals(Arrays.asList("players-0.xls", "players-1.xls"), names);
		// Rows p0 to p2 fill the first file, so p3 opens the second.
		assertEquals(Arrays.asList("p0", "p3"), firstNames);
	}

	@Test
	public void anotherExportsTempFilesAreLeftAlone() throws Exception {
		// The folder may not exist yet if this test runs first.
		TEMP_DIR.mkdirs();
		File other = new File(TEMP_DIR, "other-0.xls");
		other.createNewFile();
		try {
			ExcelExtUtils.exportToZipExcel(new MockHttpServletRequest(), new MockHttpServletResponse(),
					players(1, new Date()), Player.class, "players");
			// Only the foreign file is left, and it was neither deleted nor overwritten.
			assertArrayEquals(new String[] { "other-0.xls" }, TEMP_DIR.list());
		} finally {
			// The file is deleted even when an assert fails, so later calls to export still find
			// an empty folder.
			other.delete();
		}
	}

	@Test
	public void aFillErrorFailsTheExport() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		try {
			ExcelExtUtils.exportToZipExcel(new MockHttpServletRequest(), response,
					Arrays.asList(new NoGetter()), NoGetter.class, "broken");
			fail("a sheet without its values was sent");
		} catch (NoSuchMethodException e) {
			// The failure happens before any bytes reach the response.
			assertEquals(0, response.getContentAsByteArray().length);
		}
		// The temp files are removed on failure as well.
		assertEquals(0, TEMP_DIR.list().length);
	}
}
