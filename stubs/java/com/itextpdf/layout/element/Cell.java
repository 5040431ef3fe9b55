/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.border.SolidBorder;
import com.lowagie.text.pdf.PdfPCell;

import java.util.ArrayList;
import java.util.List;

public class Cell {

	private final List<BlockElement> elements = new ArrayList<BlockElement>();
	private float fontSize = BlockElement.DEFAULT_FONT_SIZE;
	private SolidBorder border;

	public Cell add(BlockElement element) {
		elements.add(element);
		return this;
	}

	/** The size of the elements in the cell that set none */
	public Cell setFontSize(float fontSize) {
		this.fontSize = fontSize;
		return this;
	}

	public Cell setBorder(SolidBorder border) {
		this.border = border;
		return this;
	}

	PdfPCell toPdf() {
		PdfPCell cell = new PdfPCell();
		for (BlockElement element : elements) {
			cell.addElement(element.toPdf(fontSize));
		}
		if (border != null) {
			cell.setBorderColor(border.color.awt);
			cell.setBorderWidth(border.width);
		}
		return cell;
	}
}
