package unnamed;

/**
 * Plain record whose count and index start at 0 and whose flags start false.
 */
public class NamedValue
{
//  Public variables
    public String name;
    public Object value;
    public int count = 0;
    public int index = 0;
    public boolean selected = false;
    public boolean enabled = false;
}
