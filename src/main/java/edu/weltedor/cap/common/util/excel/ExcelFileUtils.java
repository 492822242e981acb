package edu.weltedor.cap.common.util.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File helpers of the Excel export's temp folder.
 */
public class ExcelFileUtils {

	/**
	 * Makes the folder when it is missing.
	 */
	public static void isExist(String dir) {
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/**
	 * Zips the files, each under its own name, into zip.
	 */
	public static void zipFiles(File[] srcfile, File zip) throws IOException {
		byte[] buf = new byte[4096];
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (File file : srcfile) {
				out.putNextEntry(new ZipEntry(file.getName()));
				try (InputStream in = new FileInputStream(file)) {
					int len;
					while ((len = in.read(buf)) > 0) {
						out.write(buf, 0, len);
					}
				}
				out.closeEntry();
			}
		}
	}

	/**
	 * Deletes the files in the folder.
	 */
	public static void delAllFile(String dir) {
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					file.delete();
				}
			}
		}
	}
}
