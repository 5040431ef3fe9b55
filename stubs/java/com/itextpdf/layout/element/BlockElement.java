/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.lowagie.text.Element;

public abstract class BlockElement {

	/** The size drawn where neither the element nor what holds it sets one */
	public static final float DEFAULT_FONT_SIZE = 12;

	/**
	 * @param fontSize the size taken where the element sets none
	 * @return the element as OpenPDF draws it
	 */
	public abstract Element toPdf(float fontSize);
}
