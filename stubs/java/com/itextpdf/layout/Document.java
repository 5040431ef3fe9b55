/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.BlockElement;

public class Document {

	private final PdfDocument pdf;

	public Document(PdfDocument pdf) {
		this.pdf = pdf;
	}

	public Document add(BlockElement element) {
		pdf.doc.add(element.toPdf(BlockElement.DEFAULT_FONT_SIZE));
		return this;
	}

	/** Finishes the PDF file. */
	public void close() {
		pdf.doc.close();
	}
}
