package unnamed;

/**
 * A PropertyList under the name that TreeView uses for its shared tree attributes.
 */
public class AttributeSet extends PropertyList
{
}
