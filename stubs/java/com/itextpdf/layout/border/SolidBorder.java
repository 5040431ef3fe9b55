/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout.border;

import com.itextpdf.kernel.color.Color;

public class SolidBorder {

	public final Color color;
	public final float width;

	public SolidBorder(Color color, float width) {
		this.color = color;
		this.width = width;
	}
}
