/*
 * Turns a text report whose sections are keyed by quoted names into a PDF summary. main fills the
 * static path fields from a properties file. It then calls createOutputMap, which runs formatFile
 * and writes a map file of counts for known section keys. Finally createPdf turns each line of
 * that map file into a warning paragraph, followed by a fixed reference guide. The static paths
 * must be set before either step runs. createOutputMap must finish first, because createPdf reads
 * the map file it writes.
 */
package com.welbetia.droidbox.test;

import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.color.DeviceCmyk;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.border.SolidBorder;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class HelloWorld {

	/**
	 * Holds the last value built by getCurrentDate; it is null until that method runs.
	 */
	private String dateAndtime = null;
	
	/**
	 * These four paths stay null until main sets them, so any method that reads them fails if it
	 * is called before main.
	 */
	public static String DEST = null;
	public static String FILE_NAME = null;
	public static String FORMATTED_FILE_NAME = null;
	public static String OUT_FILE_NAME = null;
	static PdfFont helvetica = null; 
	static PdfFont helveticaBold = null;
	
	/**
	 * The path is relative to the process working directory, so the properties file is found only
	 * when the program starts in the folder that holds it.
	 */
	public static String PATH = "./droidbox.properties";

	/**
	 * CMYK colours for the PDF text: createPdf uses red for the title and the no-leak notice, blue
	 * for the guide and yellow for the closing line.
	 */
	Color greenColor = new DeviceCmyk(0.78f, 0.f, 0.81f, 0.21f);
	Color yellowColor = new DeviceCmyk(0f, 0f, 0.76f, 0.01f);
	Color redColor = new DeviceCmyk(0f, 0.76f, 0.86f, 0.01f);
	Color blueColor = new DeviceCmyk(0.28f, 0.11f, 0.00f, 0f);

	
	/**
	 * Every path is the droidbox.reporting value with a file name appended, so that value has to
	 * end with a path separator. If the property is missing, concatenation turns it into the text
	 * "null" rather than failing.
	 */
	public static void main(String[] args) throws IOException {
		// instantiate the static context vars
		DEST = getProperty("droidbox.reporting") + "analysisReport";
		FILE_NAME = getProperty("droidbox.reporting") + getProperty("droidbox.report.name");
		FORMATTED_FILE_NAME = getProperty("droidbox.reporting") + "fFileTmp";
		OUT_FILE_NAME = getProperty("droidbox.reporting") + "mapTmp";

		File file = new File(DEST);
       
		// Creates the report folder before any temporary file or the PDF is written. getParentFile
		// returns null when DEST has no directory part.
		file.getParentFile().mkdirs();
		// Format the report and write the operation counts to the map file
		new HelloWorld().createOutputMap(FORMATTED_FILE_NAME, OUT_FILE_NAME);
		// Initialize PdfDocument
		new HelloWorld().createPdf(DEST);
		
		
		
	}
	
	/**
	 * Point down to the current date time
	 * @return the current date and time, formatted
	 */
	public String getCurrentDate() {

	    // Gives a four-digit year, a two-digit month and day, and a 24-hour time to the second.
	    DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	    Date date = new Date();
	    dateAndtime = dateFormat.format(date);
	    return dateAndtime;

	    }

	/**
	 * Reloads the properties file on every call. A missing key returns null, and a missing file
	 * throws from the FileInputStream constructor.
	 */
	public static String getProperty(String propName) throws IOException {
		InputStream in = new FileInputStream(PATH);
		Properties prop = new Properties();

		prop.load(in);
		in.close();
		return prop.getProperty(propName);

	}

	public void createPdf(String dest) throws IOException {

		// Opening the PdfWriter creates or overwrites the file at dest. The PDF is only complete
		// once document.close runs at the end.
		PdfDocument pdf = new PdfDocument(new PdfWriter(dest));

		Document document = new Document(pdf);
		
		Paragraph p = new Paragraph("Droidbox-y : Malware Analysis Report as at " + getCurrentDate()).setBold().setFontSize(20).setUnderline();

		p.setFontColor(redColor);
		document.add(p);
		
		// feed the reference out file
		BufferedReader br = new BufferedReader(new FileReader(OUT_FILE_NAME));
		
		String line;
		// Set once any map line starts with the dataleaks key; it decides whether the no-leak
		// notice is added.
		boolean dataleaks = false;
		
		
		// Each line has the form written by createOutputMap, for example "opennet": | 3
		// with the key still quoted.
		while ((line = br.readLine()) != null) {
			Paragraph x = new Paragraph("Watch out!!!, your application is accessing " + line + " operation!, Are you aware of it?.").setBold().setFontSize(10);
			document.add(x);
			dataleaks |= line.startsWith("\"dataleaks\":");
		}
		
		
		// Added only when no dataleaks row was read from the map file.
		if (!dataleaks) {
			Paragraph x6 = new Paragraph("No Data Leakages are been found!").setBold().setFontSize(15).setFontColor(redColor);
			document.add(x6);
		}
		
		Paragraph x7 = new Paragraph("Reference Guide ....").setBold().setFontSize(10).setFontColor(blueColor).setUnderline();
		document.add(x7);
		
		Paragraph x8 = new Paragraph("• closenet — socket close operations;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x8);
		
		Paragraph x9 = new Paragraph("• cryptousage — operations involving cryptAPIAndroid;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x9);
		
		Paragraph x10 = new Paragraph("• enfperm — authorizations added (not used!) by the application;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x10);
		
		Paragraph x11 = new Paragraph("• fdaccess — operations involving files;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x11);
		
		Paragraph x12 = new Paragraph("• opennet — socket open operations;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x12);
		
		Paragraph x13 = new Paragraph("• phonecalls — phone calls;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x13);
		
		Paragraph x14 = new Paragraph("• recvnet — receive via network;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x14);
		
		Paragraph x15 = new Paragraph("• sendsms — message sending;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x15);
		
		Paragraph x16 = new Paragraph("• sendnet — transfer operations via network;").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x16);
		
		Paragraph x17 = new Paragraph("• servicestart — service launch operations.").setBold().setFontSize(8).setFontColor(blueColor);
		document.add(x17);
		
		
		Paragraph x18 = new Paragraph("Thank you for using DroidBox-y!").setBold().setFontSize(14).setFontColor(yellowColor);
		document.add(x18);

		// The reader is closed before the document, so the map file is released even though
		// closing the document is what writes the PDF.
		br.close();

		document.close();

	}

	/**
	 * StringTokenizer splits the line at each '|' and skips empty pieces, so "a||b" yields two
	 * cells. Whitespace around a piece stays in the cell text. isHeader decides whether each piece
	 * becomes a header cell or a body cell.
	 */
	public void process(Table table, String line, PdfFont font, boolean isHeader) {
		StringTokenizer tokenizer = new StringTokenizer(line, "|");
		while (tokenizer.hasMoreTokens()) {
			if (isHeader) {
				table.addHeaderCell(new Cell().add(new Paragraph(tokenizer.nextToken()).setFont(font)).setFontSize(9)
						.setBorder(new SolidBorder(Color.BLACK, 0.5f)));
			} else {
				table.addCell(new Cell().add(new Paragraph(tokenizer.nextToken()).setFont(font)).setFontSize(9)
						.setBorder(new SolidBorder(Color.BLACK, 0.5f)));
			}
		}
	}
	
	/** not in use!
	 * Puts a line break after every comma (,) of the report file
	 * @throws IOException 
	 */
	public void formatFile_x() throws IOException {
		File originalFile = new File(FILE_NAME);

		BufferedReader br = new BufferedReader(new FileReader(originalFile));

		String line = "";
		String oldText = "";
		while ((line = br.readLine()) != null) {
			// Every line ending is rewritten as \r\n, whatever the source used.
			oldText += line + "\r\n";
		}
		br.close();
		// Every comma is replaced, including commas inside quoted values.
		String newText = oldText.replace(",", ",\n");
		FileWriter writer = new FileWriter(FORMATTED_FILE_NAME);
		writer.write(newText);
		writer.close();
		return;
	}
	/**
	 * Puts a line break after every comma of the report file and drops the empty sections
	 * @throws IOException
	 */
	public void formatFile() throws IOException {
		File originalFile = new File(FILE_NAME);

		BufferedReader br = new BufferedReader(new FileReader(originalFile));

		String line = "";
		String oldText = "";
		while ((line = br.readLine()) != null) {
			oldText += line + "\r\n";
		}
		br.close();
		// Putting a newline after the opening brace and after each comma makes sure every key is
		// separated by whitespace, so the Scanner in createOutputMap reads it as its own token.
		String newText = oldText.replaceFirst("\\{", "{\n").replace(",", ",\n");
		
		// Replacing an empty section with a comma and newline removes its key from the text. That
		// key then never becomes a token in createOutputMap, so it gets no map line. A match needs
		// exactly one space between the colon and the braces.
		if (newText.contains("\"sendsms\": {}")) {
			newText = newText.replace("\"sendsms\": {}", ",\n");
		}
		if (newText.contains("\"sendnet\": {}")) {
			newText = newText.replace("\"sendnet\": {}", ",\n");
		}
		if (newText.contains("\"phonecalls\": {}")) {
			newText = newText.replace("\"phonecalls\": {}", ",\n");
		}
		if (newText.contains("\"dataleaks\": {}")) {
			newText = newText.replace("\"dataleaks\": {}", ",\n");
		}
		if (newText.contains("\"cryptousage\": {}")) {
			newText = newText.replace("\"cryptousage\": {}", ",\n");
		}
		if (newText.contains("\"accessedfiles\": {}")) {
			newText = newText.replace("\"accessedfiles\": {}", ",\n");
		}
		if (newText.contains("\"enfperm\": {}")) {
			newText = newText.replace("\"enfperm\": {}", ",\n");
		}
		if (newText.contains("\"recvnet\": {}")) {
			newText = newText.replace("\"recvnet\": {}", ",\n");
		}
		if (newText.contains("\"dataleaks\": {}")) {
			newText = newText.replace("\"dataleaks\": {}", ",\n");
		}
		if (newText.contains("\"opennet\": {}")) {
			newText = newText.replace("\"opennet\": {}", ",\n");
		}
		if (newText.contains("\"phonecalls\": {}")) {
			newText = newText.replace("\"phonecalls\": {}", ",\n");
		}
		
		// Overwrites FORMATTED_FILE_NAME each run; createOutputMap reads its input only after this
		// returns.
		FileWriter writer = new FileWriter(FORMATTED_FILE_NAME);
		writer.write(newText);
		writer.close();
		return;
	}
	
	/**
	 * Counts the words of the formatted report and dumps the counts of the known operations to file
	 * @param inFile
	 * @param outFile
	 * @throws IOException
	 */
	public void createOutputMap(String inFile, String outFile) throws IOException {
		// formatFile always reads FILE_NAME and writes FORMATTED_FILE_NAME, so inFile must name
		// that same file for the counts to come from the formatted text.
		new HelloWorld().formatFile();

		Map<String, Integer> map = new TreeMap<String, Integer>();
		// Scanner splits on whitespace, so a key counts only when it stands alone. For example,
		// "opennet": {...} gives the token "opennet": with its colon and counts 1 for each such
		// occurrence.
		Scanner scanner = new Scanner(new File(inFile));
		while (scanner.hasNext()) {
			String word = scanner.next();
			// Prints every token to standard output as it is read.
			System.out.println("xxxxxxxxxx word " + word);
			Integer count = map.get(word);
			count = count == null ? 1 : ++count;
			map.put(word, count);
		}
		scanner.close();

		// Sort an ArrayList
		
		List<String> keys = new ArrayList<String>(map.keySet());
		// TreeMap keys already come out in natural string order, so the map file lists its
		// sections alphabetically.
		Collections.sort(keys);

		
		// Overwrites outFile. If no known key is found, the file is left empty and createPdf adds
		// no warnings.
		PrintWriter out = new PrintWriter(new FileWriter(outFile));
		for(String key: keys) {
			// Only these nine keys are written. They are matched without regard to case but
			// written as found. For example, a count of 2 gives the line "sendnet": | 2.
			if(key.toString().equalsIgnoreCase("\"sendsms\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"sendnet\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"phonecalls\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"dataleaks\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"cryptousage\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"accessedfiles\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"enfperm\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"recvnet\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
			if(key.toString().equalsIgnoreCase("\"opennet\":")) {
				out.print(key + " | " + map.get(key) + "\n");
			}
		}
		out.close();
	}


}
