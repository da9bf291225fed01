package unnamed;

public class RowList extends IndexedList
{
//  Public methods
    public RowKey getRow(int index)
    {
	return ((RowKey) super.getElement(index));
    }

    /**
     * Null rows sort first. Other rows are ordered by the hashCode of their keys, so different
     * keys with equal hash codes compare as 0.
     */
    public int compareRows(Object o1, Object o2)
    {
	//   Null rows precede all other rows.
	//   Other rows are compared by the hashCode() of their keys.

	if(o1 == null)
	{
	    if(o2 == null)
		return 0;
	    else
		return -1;
	}

	if(o2 == null)
	    return 1;

	if(o1 == o2)
	    return 0;

	RowKey r1 = (RowKey)o1;
	RowKey r2 = (RowKey)o2;
	return Integer.compare(r1.getKey().hashCode(), r2.getKey().hashCode());
    }

    public void removeRange(int start, int length)
    {
	// length is passed through as a count of elements, not an end index.
	removeElements(start, length);
    }

}//end class RowList
