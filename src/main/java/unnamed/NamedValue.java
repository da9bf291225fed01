package unnamed;

/**
 * Plain record whose id and type start at 0 and whose flags start false.
 */
public class NamedValue
{
//  Public variables
    public String name;
    public Object value;
    public int id = 0;
    public int type = 0;
    public boolean converted = false;
    public boolean handled = false;
}
