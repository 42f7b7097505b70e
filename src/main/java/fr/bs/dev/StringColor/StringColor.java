/*
 * Wraps a message in ANSI SGR escape sequences and returns the result as a String, printing only
 * error notices. The colour methods read a colour given as any Object through String.valueOf,
 * which may be a short SGR code, a "38;2;r;g;b" string or a "#rrggbb" hex value. They turn it into
 * the fields of one layout and hand the message and fields to stringFormat, which picks the layout
 * by number. Hex values become RGB Tuples through extractHexRGB and short codes through
 * colorIntToRGB; unreadable colours mostly fall back to gray or to the plain message after a red
 * error line. The class holds no state, so calls may come in any order.
 */
package fr.bs.dev.StringColor;

import fr.bs.dev.tuple.Tuple;

/**
 * Implementing ColorConstantes lets the methods use RED, WHITE and the other constants without
 * qualification.
 */
public class StringColor implements ColorConstantes {

    /**
     * The color is chosen by the shape of its string form. Up to 3 characters is a raw SGR code.
     * "38;2;..." of 10 to 16 characters is inserted as is. "#rrggbb" is parsed into 24-bit RGB.
     * Anything else, including null (read as "null"), returns the message with no escapes.
     */
    public static String stringColor(String message, Object paramColor) {
        String str_parm = String.valueOf(paramColor);
        int len_str_param = str_parm.length();

        // Short-circuit order matters: substring(0, 4) is reached only when the length exceeds 9,
        // so short codes never throw here. For "hi" with RED (91) the result is
        // "\033[91mhi\033[0m".
        if ((len_str_param > 9 && len_str_param < 17 && str_parm.substring(0, 4).equals("38;2")) || // format RGB
                len_str_param < 4) {// dark & light colors
            return StringColor.stringFormat(1, message, str_parm);
        } else if ((len_str_param == 7) && (str_parm.charAt(0) == '#')) {
            Tuple rgb = extractHexRGB(str_parm);
            String str_red = String.valueOf(rgb.get(0));
            String str_green = String.valueOf(rgb.get(1));
            String str_blue = String.valueOf(rgb.get(2));
            return StringColor.stringFormat(2, message, str_red, str_green, str_blue);
        }
        return message;
    }

    /**
     * data[0] is the message and the following entries are the SGR fields that the chosen layout
     * inserts in order; each layout ends with the reset "\033[0m" so styling does not carry past
     * the message. A type outside 1 to 11 throws IllegalArgumentException, and a layout given
     * fewer entries than it reads throws ArrayIndexOutOfBoundsException.
     */
    private static String stringFormat(int type, String... data) {
        String result = null;
        StringBuilder sb = new StringBuilder();
        if (data == null) return result;

        switch (type) {
            case 1: // color
                sb.append("\033[");
                sb.append(data[1]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 2: // color rgb 38
                sb.append("\033[38;2;");
                sb.append(data[1]);
                sb.append(";");
                sb.append(data[2]);
                sb.append(";");
                sb.append(data[3]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 3: // blink
                sb.append("\033[5;");
                sb.append(data[1]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 4: // blink rgb
                sb.append("\033[5;");
                sb.append(data[1]);
                sb.append(";");
                sb.append(data[2]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 5: // inverse Bg color
                sb.append("\033[7;");
                sb.append(data[1]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 6: // italic
                sb.append("\033[3m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 7: // bold
                sb.append("\033[1m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 8: // underline text
                sb.append("\033[4m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 9: // alternate underline text
                sb.append("\033[52m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            case 10: // double underline text
                sb.append("\033[21m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;

            // The background sequence is written first and the foreground one right after it, so
            // data[1] to data[3] are the background RGB and data[4] to data[6] the text RGB.
            case 11: // Background color
                sb.append("\033[48;2;");
                sb.append(data[1]);
                sb.append(";");
                sb.append(data[2]);
                sb.append(";");
                sb.append(data[3]);
                sb.append("m\033[38;2;");
                sb.append(data[4]);
                sb.append(";");
                sb.append(data[5]);
                sb.append(";");
                sb.append(data[6]);
                sb.append("m");
                sb.append(data[0]);
                sb.append("\033[0m");
                break;


            default:
                throw new IllegalArgumentException("Unexpected value: " + type);
        }
        result = sb.toString();
        return result;
    }

    /**
     * Reads the three two-digit hex pairs as base-16 numbers. A string of the right shape with
     * non-hex digits, such as "#zz0000", makes Integer.parseInt throw NumberFormatException; any
     * other shape prints an error and yields gray 127.
     */
    private static Tuple extractHexRGB(String strHexColor) {
        if (strHexColor.length() == 7 && strHexColor.charAt(0) == '#') {
            String hex_red = strHexColor.substring(1, 3);
            String hex_green = strHexColor.substring(3, 5);
            String hex_blue = strHexColor.substring(5);

            int red = Integer.parseInt(hex_red, 16);
            int green = Integer.parseInt(hex_green, 16);
            int blue = Integer.parseInt(hex_blue, 16);

            return new Tuple(red, green, blue);
        }
        // RED is a two-character code, so this nested stringColor call takes the short-code branch
        // and cannot come back into extractHexRGB.
        System.out.println(StringColor.stringColor("Erreur dans le paramètre hexadécimal .", RED));
        return new Tuple(127, 127, 127); // gray
    }

    public static String blinkStringColor(String message, Object paramColor) {
        String str_parm = String.valueOf(paramColor);
        int len_str_param = str_parm.length();

        // A short code shares one sequence with blink (5): RED gives "\033[5;91m" before the
        // message.
        if (len_str_param < 4) {// dark & light colors
            return StringColor.stringFormat(3, message, str_parm);
        } else {
            // Longer forms are coloured by stringColor first and then wrapped in blink with WHITE;
            // the inner colour sequence comes after 97, so it sets the message's foreground. An
            // unrecognised colour leaves the message plain inside the white blink wrapper.
            String colorMess = stringColor(message, paramColor);
            return StringColor.stringFormat(3, colorMess, String.valueOf(WHITE));
        }
    }

    public static String stringRGBColor(String message, Integer red, Integer green, Integer blue) {
        // A null component fails instanceof, so any null takes the else branch and the message
        // comes back uncoloured.
        if ((red instanceof Integer) &&
                (green instanceof Integer) &&
                (blue instanceof Integer)
        ) {
            // The valid range is 0 to 255, since isBetween2Values excludes its upper bound.
            boolean redOk = isBetween2Values(red, 0, 256);
            boolean greenOk = isBetween2Values(green, 0, 256);
            boolean blueOk = isBetween2Values(blue, 0, 256);
            // Each failed check replaces all three components with that channel's pure colour, and
            // later checks overwrite earlier ones: with red -1 and blue 300 both failing, blue's
            // check runs last and the result is (0, 0, 255).
            if (!redOk) {
                System.out.println(StringColor.stringColor("Error in red color, value must be between 0 and 255", RED));
                red = 255;
                green = 0;
                blue = 0;
            }
            if (!greenOk) {
                System.out.println(StringColor.stringColor("Error in green color, value must be between 0 and 255", GREEN));
                green = 255;
                red = 0;
                blue = 0;
            }
            if (!blueOk) {
                System.out.println(StringColor.stringColor("Error in blue color, value must be between 0 and 255", BLUE));
                blue = 255;
                red = 0;
                green = 0;
            }
            String str_red = String.valueOf(red);
            String str_green = String.valueOf(green);
            String str_blue = String.valueOf(blue);
            return StringColor.stringFormat(2, message, str_red, str_green, str_blue);
        } else {
            System.out.println(StringColor.stringColor("Error: color parameters must be integers", RED));
            return message;
        }

    }

    /**
     * Half-open test, true for mini <= value < maxi; with 0 and 256, 255 passes and 256 fails.
     */
    private static boolean isBetween2Values(int value, int mini, int maxi) {
        if (value >= mini && value < maxi) return true; // between mini & maxi - 1
        return false;
    }

    /**
     * Unlike stringColor, a value not shaped "#rrggbb" still yields a coloured message:
     * extractHexRGB prints an error and the text comes out gray 127.
     */
    public static String stringHEXRGBColor(String message, Object strHexColor) {
        Tuple rgb = extractHexRGB(String.valueOf(strHexColor));
        String str_red = String.valueOf(rgb.get(0));
        String str_green = String.valueOf(rgb.get(1));
        String str_blue = String.valueOf(rgb.get(2));
        return StringColor.stringFormat(2, message, str_red, str_green, str_blue);
    }

    /**
     * Maps a short SGR code to an approximate RGB so it can go into the 24-bit sequence of
     * stringFormat type 11. A non-numeric string such as "" throws NumberFormatException. Codes
     * not listed give gray 127.
     */
    private static Tuple colorIntToRGB(String color) {
        int codeColor = Integer.parseInt(color);
        // Foreground and background codes of the same hue map to the same RGB, because the result
        // may fill either the background or the text slot of bgStringColor.
        switch (codeColor) {
            // foreground dark colors
            case 30 -> {
                return new Tuple(0, 0, 0);
            } // black
            case 31 -> {
                return new Tuple(255, 0, 0);
            } // red
            case 32 -> {
                return new Tuple(0, 255, 0);
            } // green
            case 33 -> {
                return new Tuple(255, 127, 0);
            } // orange
            case 34 -> {
                return new Tuple(0, 0, 255);
            } // blue
            case 35 -> {
                return new Tuple(128, 0, 128);
            } // purple
            case 36 -> {
                return new Tuple(0, 255, 255);
            } // cyan
            case 37 -> {
                return new Tuple(63, 63, 63);
            } // dark gray => gray
            case 38 -> {
                return new Tuple(255, 255, 255);
            } // dark white => white

            // background dark colors
            case 40 -> {
                return new Tuple(0, 0, 0);
            } // black
            case 41 -> {
                return new Tuple(255, 0, 0);
            } // red
            case 42 -> {
                return new Tuple(0, 255, 0);
            } // green
            case 43 -> {
                return new Tuple(255, 127, 0);
            } // orange
            case 44 -> {
                return new Tuple(0, 0, 255);
            } // blue
            case 45 -> {
                return new Tuple(128, 0, 128);
            } // purple
            case 46 -> {
                return new Tuple(0, 255, 255);
            } // cyan
            case 47 -> {
                return new Tuple(63, 63, 63);
            } // dark gray => gray

            // foreground light colors
            case 90 -> {
                return new Tuple(10, 10, 10);
            } // BLACK => dark gray
            case 91 -> {
                return new Tuple(230, 0, 0);
            } // RED
            case 92 -> {
                return new Tuple(0, 230, 0);
            } // GREEN
            case 93 -> {
                return new Tuple(255, 188, 0);
            } // ORANGE => light yellow
            case 94 -> {
                return new Tuple(0, 0, 230);
            } // BLUE
            case 95 -> {
                return new Tuple(255, 100, 255);
            } // PURPLE => light magenta
            case 96 -> {
                return new Tuple(127, 255, 255);
            } // CYAN => light cyan
            case 97 -> {
                return new Tuple(187, 187, 187);
            } // GRAY => light gray
            case 98 -> {
                return new Tuple(240, 240, 240);
            } // WHITE => ivory

            // background light colors
            case 100 -> {
                return new Tuple(10, 10, 10);
            } // BLACK => dark gray
            case 101 -> {
                return new Tuple(230, 0, 0);
            } // RED
            case 102 -> {
                return new Tuple(0, 230, 0);
            } // GREEN
            case 103 -> {
                return new Tuple(255, 188, 0);
            } // ORANGE => light yellow
            case 104 -> {
                return new Tuple(0, 0, 230);
            } // BLUE
            case 105 -> {
                return new Tuple(255, 100, 255);
            } // PURPLE => light magenta
            case 106 -> {
                return new Tuple(127, 255, 255);
            } // CYAN => light cyan
            case 107 -> {
                return new Tuple(187, 187, 187);
            } // GRAY => light gray
            default -> {
                return new Tuple(127, 127, 127);
            }
        }
    }

    /**
     * Returns null for anything that is neither "#rrggbb" nor at most three characters, including
     * "38;2;..." strings and "null"; callers treat null as keeping their default. A short
     * non-numeric string still reaches colorIntToRGB and throws.
     */
    private static Tuple getColorRGB(String color) {
        Tuple rgb = null;
        int len_bgColor = color.length();

        if (len_bgColor == 7 && color.charAt(0) == '#') {
            rgb = extractHexRGB(color);
        } else if (len_bgColor < 4) {
            rgb = colorIntToRGB(color);
        }
        return rgb;
    }

    /**
     * data[0] is the message, data[1] the background colour and data[2] the text colour, each an
     * SGR code or "#rrggbb". With one argument, or more than three, both defaults stay; an empty
     * call throws ArrayIndexOutOfBoundsException at data[0]. Example: ("x", BGDARKBLUE, WHITE)
     * maps 44 to (0, 0, 255) and 97 to (187, 187, 187), giving
     * "\033[48;2;0;0;255m\033[38;2;187;187;187mx\033[0m".
     */
    public static String bgStringColor(Object... data) {

        String bgColor = null;
        String textColor = null;

        // default color gray
        String bg_str_red = "127";
        String bg_str_green = "127";
        String bg_str_blue = "127";

        // default color black
        String f_str_red = "0";
        String f_str_green = "0";
        String f_str_blue = "0";

        Tuple rgb = null;
        int len = data.length;

        if (len == 2) {
            bgColor = String.valueOf(data[1]);
            rgb = getColorRGB(bgColor);
            if (rgb != null) {
                bg_str_red = String.valueOf(rgb.get(0));
                bg_str_green = String.valueOf(rgb.get(1));
                bg_str_blue = String.valueOf(rgb.get(2));
            }
        }

        if (len == 3) {
            bgColor = String.valueOf(data[1]);
            rgb = getColorRGB(bgColor);
            if (rgb != null) {
                bg_str_red = String.valueOf(rgb.get(0));
                bg_str_green = String.valueOf(rgb.get(1));
                bg_str_blue = String.valueOf(rgb.get(2));
            }
            // A text colour that getColorRGB cannot read keeps the black default, whereas an
            // unreadable background keeps gray.
            textColor = String.valueOf(data[2]);
            rgb = getColorRGB(textColor);
            if (rgb != null) {
                f_str_red = String.valueOf(rgb.get(0));
                f_str_green = String.valueOf(rgb.get(1));
                f_str_blue = String.valueOf(rgb.get(2));
            }
        }

        return StringColor.stringFormat(11, String.valueOf(data[0]), bg_str_red, bg_str_green, bg_str_blue, f_str_red, f_str_green, f_str_blue);

    }

    public static String InverseBgStringColor(Object... data) {
        String textColor = String.valueOf(WHITE);
        // data[0] is read before any length check, so an empty call throws
        // ArrayIndexOutOfBoundsException.
        String message = String.valueOf(data[0]);
        int len = data.length;
        // Reverse video (7) swaps foreground and background, so the given colour ends up behind
        // the text; ("x", RED) gives "\033[7;91mx\033[0m". With only a message, or more than two
        // arguments, WHITE is used.
        if (len == 2) {
            textColor = String.valueOf(data[1]);
            // Colours longer than three characters are applied by stringColor first and then
            // wrapped in 7;97, as in blinkStringColor; if stringColor cannot read them the message
            // stays plain inside that wrapper.
            if (textColor.length() > 3) {
                String colorMess = stringColor(message, textColor);
                return StringColor.stringFormat(5, colorMess, String.valueOf(WHITE));
            }
        }
        return StringColor.stringFormat(5, message, textColor);
    }

    /**
     * These style helpers take no colour: each passes only the message, and stringFormat wraps it
     * in a fixed code (3 here, 1 for bold, 21 for double underline) followed by the reset.
     */
    public static String italic(String message) {
        return StringColor.stringFormat(6, message);
    }

    public static String bold(String message) {
        return StringColor.stringFormat(7, message);
    }

    /**
     * true selects code 4 through stringFormat type 8, false selects code 52 through type 9.
     */
    public static String underlineText(String message, boolean normal) {
        if (normal)
            return StringColor.stringFormat(8, message);
        return StringColor.stringFormat(9, message);
    }

    public static String doubleUnderlineText(String message) {
        return StringColor.stringFormat(10, message);
    }

    /**
     * info[0] is the message, info[1] the background hex and info[2] the text hex; missing ones
     * keep the black background and white text, and with more than three arguments both defaults
     * are used. Each colour is parsed on its own, so one bad value turns only its part gray after
     * an error line.
     */
    public static String bgStringHexRGBColor(Object... info) {
        String bgHexColor = "#000000"; // black
        String textHexColor = "#ffffff"; // white
        int len = info.length;

        if (len == 2) {
            bgHexColor = String.valueOf(info[1]);
        }
        if (len == 3) {
            bgHexColor = String.valueOf(info[1]);
            textHexColor = String.valueOf(info[2]);
        }

        Tuple bg_rgb = extractHexRGB(bgHexColor);
        Tuple txt_rgb = extractHexRGB(textHexColor);

        String str_bg_red = String.valueOf(bg_rgb.get(0));
        String str_bg_green = String.valueOf(bg_rgb.get(1));
        String str_bg_blue = String.valueOf(bg_rgb.get(2));

        String str_txt_red = String.valueOf(txt_rgb.get(0));
        String str_txt_green = String.valueOf(txt_rgb.get(1));
        String str_txt_blue = String.valueOf(txt_rgb.get(2));

        return StringColor.stringFormat(11, String.valueOf(info[0]), str_bg_red, str_bg_green, str_bg_blue, str_txt_red, str_txt_green, str_txt_blue);
    }
}
