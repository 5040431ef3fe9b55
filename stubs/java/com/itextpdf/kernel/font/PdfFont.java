/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.kernel.font;

/** Nothing creates one, so it holds nothing and the default font is drawn. */
public class PdfFont {
}
