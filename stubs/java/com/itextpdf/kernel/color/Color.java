/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.kernel.color;

public class Color {

	public static final Color BLACK = new Color(java.awt.Color.BLACK);

	/** The colour as OpenPDF draws it */
	public final java.awt.Color awt;

	protected Color(java.awt.Color awt) {
		this.awt = awt;
	}
}
