package unnamed;

/**
 * Row attributes with the row's user object.
 */
public class NodeAttributes extends RowAttributes {
    public Object data;

    public NodeAttributes() {
    }

    public NodeAttributes(NodeAttributes other) {
        height = other.height;
        autoHeight = other.autoHeight;
        expanded = other.expanded;
        data = other.data;
    }
}
