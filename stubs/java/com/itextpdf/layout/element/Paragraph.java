/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

public class Paragraph extends BlockElement {

	private final String text;
	private int style = Font.NORMAL;
	private float fontSize = 0;
	private Color color = Color.BLACK;

	public Paragraph(String text) {
		this.text = text;
	}

	public Paragraph setBold() {
		style |= Font.BOLD;
		return this;
	}

	public Paragraph setUnderline() {
		style |= Font.UNDERLINE;
		return this;
	}

	public Paragraph setFontSize(float fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public Paragraph setFontColor(Color color) {
		this.color = color;
		return this;
	}

	/** A PdfFont carries no font here, so the default font stays. */
	public Paragraph setFont(PdfFont font) {
		return this;
	}

	@Override
	public Element toPdf(float fontSize) {
		float size = this.fontSize > 0 ? this.fontSize : fontSize;
		return new com.lowagie.text.Paragraph(text, new Font(Font.HELVETICA, size, style, color.awt));
	}
}
