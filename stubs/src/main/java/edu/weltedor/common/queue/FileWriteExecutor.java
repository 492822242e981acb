/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.queue;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/**
 * Appends each item as a line to its file.
 */
public class FileWriteExecutor implements IBatchExecutor<String> {
	private final String fileName;

	public FileWriteExecutor(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public synchronized void execute(List<String> lines) {
		try (PrintWriter writer = new PrintWriter(new FileWriter(fileName, true))) {
			for (String line : lines) {
				writer.println(line);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
