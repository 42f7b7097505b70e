package fr.bs.dev.StringColor;

/**
 * Values are typed Object so Integer SGR codes and String sequences share one type. StringColor
 * turns each into a string and picks how to handle it by its length and first characters.
 */
public interface ColorConstantes {

    // DARK COLORS
    public final static int LIGHTCOLOR = 60;
    /**
     * Light codes are the dark code plus LIGHTCOLOR (30 + 60 = 90). Background codes are the
     * foreground code plus 10 (31 → 41).
     */
    public final static Object DARKBLACK = 30;
    public final static Object DARKRED = 31;
    public final static Object DARKGREEN = 32;
    public final static Object DARKORANGE = 33;
    public final static Object DARKBLUE = 34;
    public final static Object DARKPURPLE = 35;
    public final static Object DARKCYAN = 36;
    public final static Object DARKGRAY = 37; // gray => dark white
    public final static Object DARKWHITE = 37;

    // LIGHT COLORS
    public final static Object BLACK = 90;
    public final static Object RED = 91;
    public final static Object GREEN = 92;
    public final static Object ORANGE = 93; // orange => light yellow
    public final static Object BLUE = 94;
    public final static Object PURPLE = 95;
    public final static Object CYAN = 96;
    public final static Object GRAY = 97; // gray => dark white
    public final static Object WHITE = 97;

    // DARK BACKGROUND COLORS
    public final static Object BGDARKBLACK = 40;
    public final static Object BGDARKRED = 41;
    public final static Object BGDARKGREEN = 42;
    public final static Object BGDARKORANGE = 43;
    public final static Object BGDARKBLUE = 44;
    public final static Object BGDARKPURPLE = 45;
    public final static Object BGDARKCYAN = 46;
    public final static Object BGDARKGRAY = 47; //gray => dark white


    // LIGHT BACKGROUND COLORS
    public final static Object BGBLACK = 100;
    public final static Object BGRED = 101;
    public final static Object BGGREEN = 102;
    public final static Object BGORANGE = 103; // orange => light yellow
    public final static Object BGBLUE = 104;
    public final static Object BGPURPLE = 105;
    public final static Object BGCYAN = 106;
    public final static Object BGGRAY = 107; // gray => dark white

    // YELLOW RGB
    /**
     * 24-bit foreground sequences have the form "38;2;r;g;b". stringColor passes them through
     * unchanged only when they are 10 to 16 characters long; "38;2;255;255;0" is 14.
     */
    public final static Object YELLOW = "38;2;255;255;0";

    // ORANGE RGB
    public final static Object ORANGED = "38;2;249;109;0"; // ORANGE est déjà une couleur d'écriture

    // PINK RGB
    public final static Object PINK = "38;2;247;112;118";

    // DARKPINK RGB
    public final static Object DARKPINK = "38;2;195;25;93";

    // HEXADECIMAL COLORS
    /**
     * Hex values must be exactly "#" followed by six hex digits. Any other shape makes
     * extractHexRGB print an error and use gray 127.
     */
    public final static Object HEXA_YELLOW = "#efd510";

    public final static Object HEXA_BLUE = "#5585b5";


    // HEX IHM
    public final static Object HEX_IHM_BLUE = "#005689";

    public final static Object HEX_IHM_ORANGE = "#ff6f3c";

    public final static Object HEX_IHM_PINK = "#ff5d9e";

    public final static Object HEX_IHM_YELLOW = "#efd510";

}
