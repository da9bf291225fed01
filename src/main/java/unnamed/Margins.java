/*
 * Plain holder of four edge insets and a spacing value.
 */
package unnamed;

public class Margins
{
//  Public instance variables
    public int top;
    public int left;
    public int bottom;
    public int right;
    public int spacing;
}
