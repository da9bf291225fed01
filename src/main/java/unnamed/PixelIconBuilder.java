package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
* A simple class for building small images from rows of characters.
* Each character is looked up in a palette of ARGB colors. This serves
* as an alternative to making GIFs and then loading them.
*<p>
*<ul>
*<li> <b>Defining the Palette</b><p>
*     Note: ' ', 'W', 'K', 'R', 'G' and 'B' are set to a default
*           color, so you can add rows
*           like "  GWKKKKKKKKWGK " to start
*           building the object<p>
*<ul>
*<li>Add a color to the palette - setPaletteColor('Y', 0xFFE0E000);<p>
*</ul>
*
*<li> <b>Defining the Image</b><p>
*<code>
*   PixelIconBuilder pixelBuilder = new PixelIconBuilder(); <br>
*   pixelBuilder.setSize( 16, 16 ); <br>
*   pixelBuilder.addRow("   GGGGGGGGG    "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWKK   "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWKWK  "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWKKKK "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWWWGK "); <br>
*   pixelBuilder.addRow("  GWKKKKKKKKWGK "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWWWGK "); <br>
*   pixelBuilder.addRow("  GWWWWWWWWWWGK "); <br>
*   pixelBuilder.addRow("  GGGGGGGGGGGGK "); <br>
*   pixelBuilder.addRow("   KKKKKKKKKKKK "); <br>
*</code>
*<p>
*<li> <b>Creating the Image</b><p>
*<ul>
*<li>pixelBuilder.createImage(this);
*</ul>
*</ul>
*
*/

public class PixelIconBuilder
{
    /**
     * width and height apply to every image built until setSize changes them.
     */
    public int width = 0;
    public int height = 0;
    public int currentRow;
    /**
     * Indexed directly by character, so row characters must be below 256. Unset entries are 0,
     * which is transparent in the default ARGB model.
     */
    public int palette[];
    public int pixels[] = null;

    /**
    * Constructor with default colors for this for:
    *<p>
    *<code>
    *    palette[' ']=0x0000000;<br>
    *    palette['W']=0x0FFFFFFFF;<br>
    *    palette['K']=0x0FF000000;<br>
    *    palette['R']=0x0FFFF0000;<br>
    *    palette['G']=0x0FF00FF00;<br>
    *    palette['B']=0x0FF0000FF;<br>
    *</code>
    */
    public PixelIconBuilder()
    {
        // Make sure current row is set.
        currentRow = 0;

        // Initialize default colors
        palette = new int[ 256 ];
        palette[' '] = 0x0000000;
        palette['W'] = 0x0ffffffff;
        palette['K'] = 0x0ff000000;
        palette['R'] = 0x0ffff0000;
        palette['G'] = 0x0ff00ff00;
        palette['B'] = 0x0ff0000ff;

    }

    /**
     * Keeps the old pixel array when either dimension is 0. The row counter always returns to 0.
     */
    public synchronized void startImage()
    {
        // Make sure the pixels are a valid size.
        if( width != 0 && height != 0 )
            pixels = new int[ width * height ];

        // Make sure the current row is to zero.
        this.currentRow = 0;
    }

    /**
     * Returns null when no size has been set or both dimensions were set to 0.
     */
    public synchronized Image createImage( Component component )
    {
        if( pixels == null )
            return null;

        // Create a new image using the supplied source.
        MemoryImageSource source = new MemoryImageSource(
                width, height, pixels, 0, width );

        return component.createImage( source );
    }

    /**
    * Adds a color to the default palette
    *
    * @param character Must be within the range 0-255
    * @param color Makes the most sense if you use a hexadecimal color like 0x0ffff0000 for red
    */
    public synchronized void setPaletteColor( char character, int color )
    {
        if( character >= 256 )
            return;

        this.palette[ character ] = color;
    }

    /**
    * Sets the image size for all image components added. Resetting to the
    * same size does not clear out any image components.
    */
    public synchronized void setSize( int width, int height )
    {
        // Same size keeps the current pixels, so rows already written survive.
        if( width == this.width && height == this.height )
            return;

        this.width = width;
        this.height = height;

        if( width == 0 && height == 0 )
        {
            this.pixels = null;
            return;
        }

        this.pixels = new int[ width * height ];
    }

    /**
    * Writes the next row of the image.
    */
    public synchronized void addRow( String data )
    {
        // The counter advances even when writeRow rejects the row, so that row keeps its previous
        // pixels. No more than height rows may be added per image.
        writeRow( this.currentRow++, data );
    }

    /**
    * Writes a row to the image. You must set the image to an adequate size ahead of time.
    * Rows whose length differs from the image width are ignored.
    */
    public synchronized void writeRow( int rowNum, String data )
    {
        // Make sure to keep the image width consistent.
        if( data.length() != width )
            return;

        // Example: width 16 and row 3 start at index 48.
        int pos = rowNum * width;

        // Write each character position per pixel value to the pixel array.
        for( int i = 0; i < width; i++ )
            pixels[ i + pos ] = palette[ data.charAt( i ) ];

    }

}
