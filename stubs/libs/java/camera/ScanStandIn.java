// Camera stand-in: there is no camera here; a run or test puts a barcode in view by setting barcode.
package camera;

public class ScanStandIn {
    public static String barcode;

    /**
     * The barcode in view, or null when there is none.
     */
    public static String scan() {
        return barcode;
    }
}
