// Stand-in for ExoPlayer ColorInfo's ISO code mapping: color space and transfer constants, -1 when unmapped.
package color;

public final class ColorCodes {
    public static int toColorSpace(int code) {
        switch (code) {
            case 1:
                return 1;
            case 4:
            case 5:
            case 6:
            case 7:
                return 2;
            case 9:
                return 6;
            default:
                return -1;
        }
    }

    public static int toColorTransfer(int code) {
        switch (code) {
            case 1:
            case 6:
            case 7:
                return 3;
            case 16:
                return 6;
            case 18:
                return 7;
            default:
                return -1;
        }
    }
}
