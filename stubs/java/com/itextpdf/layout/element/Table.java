/*
 * Stand-in for a class of the iText 7.0 API, which cannot be used here (AGPL). It holds only the
 * members that HelloWorld calls and hands the PDF work to OpenPDF.
 */
package com.itextpdf.layout.element;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

public class Table extends BlockElement {

	private final int numColumns;
	private final List<Cell> headerCells = new ArrayList<Cell>();
	private final List<Cell> cells = new ArrayList<Cell>();

	public Table(int numColumns) {
		this.numColumns = numColumns;
	}

	public Table addHeaderCell(Cell cell) {
		headerCells.add(cell);
		return this;
	}

	public Table addCell(Cell cell) {
		cells.add(cell);
		return this;
	}

	/** The header cells first, then the body cells, row by row */
	@Override
	public Element toPdf(float fontSize) {
		PdfPTable table = new PdfPTable(numColumns);
		for (Cell cell : headerCells) {
			table.addCell(cell.toPdf());
		}
		table.setHeaderRows((headerCells.size() + numColumns - 1) / numColumns);
		for (Cell cell : cells) {
			table.addCell(cell.toPdf());
		}
		table.completeRow();
		return table;
	}
}
