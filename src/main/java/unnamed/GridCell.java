/*
 * Identifies a grid cell by a row index and a column index, each paired with a type code. The
 * no-argument form uses type 4 and index 0 for both.
 */
package unnamed;

public class GridCell {
    public int row;
    public int rowType;
    public int column;
    public int columnType;

    public GridCell() {
        this(4, 0,
	     4, 0);
    }


    public GridCell(int rowType, int row, int columnType, int column) {
        this.rowType = rowType;
	this.row = row;
	this.columnType = columnType;
	this.column = column;
    }


    /**
     * Only codes 0, 1 and 2 have names; any other code, including the default 4, gives INVALID.
     */
    public String rowTypeName(int rowType) {
        if (rowType == 0)
            return "HEADING";
        else if (rowType == 1)
            return "CONTENT";
        else if (rowType == 2)
            return "FOOTER";

        return "INVALID";
    }



    public String toString() {
        return getClass().getName()+"[rowType="+rowTypeName(rowType)+","+
                                     "row="+row+","+
	                             "columnType="+rowTypeName(columnType)+","+
				     "column="+column+"]";
    }
}
