/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {

	final OutputStream out;

	/** Creates or overwrites the file dest. */
	public PdfWriter(String dest) throws FileNotFoundException {
		out = new FileOutputStream(dest);
	}
}
