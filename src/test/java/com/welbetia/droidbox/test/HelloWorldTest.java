/*
 * Runs the report generator end to end and checks what it writes. Each test puts its inputs in a
 * JUnit temporary folder, points HelloWorld's static path fields at them and runs it. It then
 * reads back the "mapTmp" count file, the formatted file or the PDF text. Because those fields are
 * static, each test sets the ones it needs before running. PDF text is pulled out with OpenPDF so
 * that assertions can match plain strings.
 */
package com.welbetia.droidbox.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.Table;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelloWorldTest {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards, so files such as mapTmp
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs HelloWorld.main on a result file in a temporary reporting folder
	 * @return the text of the PDF report
	 */
	private String report(String json) throws IOException {
		File dir = tmp.getRoot();
		// The properties point reporting at this folder and name result.json as the report, so
		// main reads the JSON written on the next line.
		write("droidbox.properties", "droidbox.reporting=" + dir + "/\ndroidbox.report.name=result.json\n");
		write("result.json", json);
		// Must be set before main, which is given no arguments here.
		HelloWorld.PATH = dir + "/droidbox.properties";
		HelloWorld.main(new String[0]);
		return pdfText(HelloWorld.DEST);
	}

	private File write(String name, String text) throws IOException {
		File file = new File(tmp.getRoot(), name);
		Files.writeString(file.toPath(), text);
		return file;
	}

	private String read(String name) throws IOException {
		return Files.readString(new File(tmp.getRoot(), name).toPath());
	}

	private static String pdfText(String path) throws IOException {
		PdfReader reader = new PdfReader(path);
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		String text = "";
		// Pages are numbered from 1, and the newline after each page keeps the text of adjacent
		// pages from running together.
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			text += extractor.getTextFromPage(page) + "\n";
		}
		reader.close();
		return text;
	}

	@Test
	public void reportWarnsOfEachCountedOperation() throws IOException {
		// Each section holds one entry except phonecalls, which is empty, so it is expected to
		// yield no row and no warning.
		String pdf = report("{\"apkName\": \"a.apk\", \"accessedfiles\": {\"1\": \"/a\"}, \"opennet\": {\"3.10\": {\"fd\": \"17\"}}, \"phonecalls\": {}}");

		String map = read("mapTmp");
		assertTrue(map.contains("\"opennet\": | 1\n"));
		assertFalse(map.contains("phonecalls"));
		assertTrue(pdf.contains("Malware Analysis Report as at"));
		assertTrue(pdf.contains("Watch out!!!, your application is accessing \"opennet\": | 1 operation!, Are you aware of it?."));
		assertFalse(pdf.contains("\"phonecalls\": |"));
		assertTrue(pdf.contains("No Data Leakages are been found!"));
		assertTrue(pdf.contains("• servicestart — service launch operations."));
	}

	@Test
	public void reportWarnsOfEveryMapRowAndOnlyOfThem() throws IOException {
		// accessedfiles is the first row, sendsms the last, and a dataleaks row is counted though
		// its key opens the file
		String pdf = report("{\"dataleaks\": {\"2\": {\"tag\": \"IMEI\"}}, \"apkName\": \"a.apk\", \"accessedfiles\": {\"1\": \"/a\"}, \"sendsms\": {\"5.21\": {\"number\": \"1234\"}}}");

		String[] rows = read("mapTmp").split("\n");
		assertEquals(3, rows.length);
		for (String row : rows) {
			// A row is a quoted key, then ": | ", then its count, which is 1 here because every
			// section has one entry; the same row text must appear inside its warning.
			assertTrue(row, row.matches("\"\\w+\": \\| 1"));
			assertTrue(row, pdf.contains("accessing " + row + " operation!"));
		}
		// Splitting at the marker gives one more piece than there are warnings, so this checks
		// exactly one warning per row.
		assertEquals(rows.length, pdf.split("Watch out!!!").length - 1);
		assertFalse(pdf.contains("No Data Leakages"));
	}

	@Test
	public void formatFileBreaksLinesAndDropsEmptySections() throws IOException {
		// FILE_NAME and FORMATTED_FILE_NAME are set directly because this test writes no
		// properties file.
		HelloWorld.FILE_NAME = write("result.json", "{\"opennet\": {\"1\": \"a\", \"2\": \"b\"}, \"phonecalls\": {}}").getPath();
		HelloWorld.FORMATTED_FILE_NAME = tmp.getRoot() + "/fFileTmp";

		new HelloWorld().formatFile();
		String formatted = read("fFileTmp");
		assertTrue(formatted.contains("{\n\"opennet\": {\"1\": \"a\",\n \"2\": \"b\"},\n"));
		assertFalse(formatted.contains("phonecalls"));

		// formatFile_x writes the same file, replacing the first result; it breaks lines the same
		// way but keeps the empty section.
		new HelloWorld().formatFile_x();
		formatted = read("fFileTmp");
		assertTrue(formatted.contains("\"a\",\n \"2\""));
		assertTrue(formatted.contains("\"phonecalls\": {}"));
	}

	@Test
	public void processLaysTokensOutAsCells() throws IOException {
		String dest = tmp.getRoot() + "/table.pdf";
		Table table = new Table(2);
		new HelloWorld().process(table, "operation|count", null, true);
		new HelloWorld().process(table, "opennet|3", null, false);
		Document document = new Document(new PdfDocument(new PdfWriter(dest)));
		document.add(table);
		document.close();

		// Whitespace is collapsed because cell text may be laid out across lines; the order shows
		// the tokens placed row by row, left to right.
		assertTrue(pdfText(dest).replaceAll("\\s+", " ").contains("operation count opennet 3"));
	}
}
