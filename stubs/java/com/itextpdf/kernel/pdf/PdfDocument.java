/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;

public class PdfDocument {

	/** The OpenPDF document, open and writing to the writer's file */
	public final Document doc = new Document();

	public PdfDocument(PdfWriter writer) {
		com.lowagie.text.pdf.PdfWriter.getInstance(doc, writer.out);
		doc.open();
	}
}
