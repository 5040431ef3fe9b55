/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.kernel.color;

import com.lowagie.text.pdf.CMYKColor;

public class DeviceCmyk extends Color {

	/** Components run from 0 to 1. */
	public DeviceCmyk(float c, float m, float y, float k) {
		super(new CMYKColor(c, m, y, k));
	}
}
