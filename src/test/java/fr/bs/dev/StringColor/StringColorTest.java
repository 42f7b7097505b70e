/*
 * Checks the ANSI escape strings built by StringColor. A short colour code gives ESC[code m, and
 * an RGB or hex colour gives a 38;2 foreground or 48;2 background sequence. Each coloured result
 * ends with the ESC[0m reset. Bad channels or bad hex print an error to System.out, which the
 * tests read through output(). An unusable colour string leaves the text bare.
 */
package fr.bs.dev.StringColor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.bs.dev.ConsoleTest;
import org.junit.jupiter.api.Test;

/**
 * Implementing ColorConstantes lets the constants be used unqualified.
 */
class StringColorTest extends ConsoleTest implements ColorConstantes {

    @Test
    void stringColorWrapsShortCode() {
        assertEquals("\033[91mhi\033[0m", StringColor.stringColor("hi", RED));
        assertEquals("\033[37mhi\033[0m", StringColor.stringColor("hi", DARKWHITE));
    }

    @Test
    void stringColorPicksByShape() {
        // A colour constant may already hold a full RGB sequence, and a hex string such as #5585b5
        // becomes 85;133;181; the malformed sequence, a plain word and null leave the text
        // unstyled.
        assertEquals("\033[38;2;255;255;0mhi\033[0m", StringColor.stringColor("hi", YELLOW));
        assertEquals("\033[38;2;85;133;181mhi\033[0m", StringColor.stringColor("hi", HEXA_BLUE));
        assertEquals("hi", StringColor.stringColor("hi", "38;2;255;255;2550"));
        assertEquals("hi", StringColor.stringColor("hi", "blue"));
        assertEquals("hi", StringColor.stringColor("hi", null));
    }

    @Test
    void stringRGBColorUsesChannels() {
        assertEquals("\033[38;2;10;20;30mhi\033[0m", StringColor.stringRGBColor("hi", 10, 20, 30));
    }

    @Test
    void stringRGBColorReportsBadChannels() {
        // 255 is accepted, 256 and -1 are not, and the blue error wins.
        assertEquals("\033[38;2;0;0;255mhi\033[0m", StringColor.stringRGBColor("hi", 255, 256, -1));
        // output() holds everything printed since the test began, so these checks see every
        // message the call printed.
        assertFalse(output().contains("Error in red color"));
        assertTrue(output().contains("Error in green color"));
        assertTrue(output().contains("Error in blue color"));

        // A null channel is refused before any range check: the text comes back uncoloured with
        // its own message.
        assertEquals("hi", StringColor.stringRGBColor("hi", null, 1, 2));
        assertTrue(output().contains("Error: color parameters must be integers"));
    }

    @Test
    void stringHEXRGBColorParsesHex() {
        assertEquals("\033[38;2;255;111;60mhi\033[0m", StringColor.stringHEXRGBColor("hi", "#ff6f3c"));
    }

    @Test
    void stringHEXRGBColorFallsBackToGray() {
        // Without the leading # the hex is refused, and mid gray 127;127;127 is used instead.
        assertEquals("\033[38;2;127;127;127mhi\033[0m", StringColor.stringHEXRGBColor("hi", "ff6f3c"));
        assertTrue(output().contains("Erreur dans le paramètre hexadécimal ."));
    }

    @Test
    void blinkStringColorSharesShortCodeAndWrapsLongerColor() {
        assertEquals("\033[5;91mhi\033[0m", StringColor.blinkStringColor("hi", RED));
        // A colour longer than a short code is not merged: the blink prefix uses 97 and the fully
        // coloured string, reset included, is nested inside, hence two resets.
        assertEquals("\033[5;97m\033[38;2;85;133;181mhi\033[0m\033[0m", StringColor.blinkStringColor("hi", HEXA_BLUE));
    }

    @Test
    void bgStringColorSetsBackgroundAndText() {
        assertEquals("\033[48;2;0;0;255m\033[38;2;255;255;255mhi\033[0m", StringColor.bgStringColor("hi", DARKBLUE, "#ffffff"));
    }

    @Test
    void bgStringHexRGBColorSetsBackgroundAndText() {
        assertEquals("\033[48;2;0;86;137m\033[38;2;255;111;60mhi\033[0m", StringColor.bgStringHexRGBColor("hi", HEX_IHM_BLUE, HEX_IHM_ORANGE));
    }

    @Test
    void backgroundsKeepTheirDefaults() {
        // With no colours, bgStringColor gives a gray background with black text, and
        // bgStringHexRGBColor gives white text on black; a hex background such as #102030 becomes
        // 16;32;48.
        assertEquals("\033[48;2;127;127;127m\033[38;2;0;0;0mhi\033[0m", StringColor.bgStringColor("hi"));
        assertEquals("\033[48;2;16;32;48m\033[38;2;0;0;0mhi\033[0m", StringColor.bgStringColor("hi", "#102030", PINK));
        assertEquals("\033[48;2;0;0;0m\033[38;2;255;255;255mhi\033[0m", StringColor.bgStringHexRGBColor("hi"));
    }

    @Test
    void inverseBgStringColorUsesCodeWhiteOrWrapsLongerColor() {
        assertEquals("\033[7;91mhi\033[0m", StringColor.InverseBgStringColor("hi", RED));
        assertEquals("\033[7;97mhi\033[0m", StringColor.InverseBgStringColor("hi"));
        assertEquals("\033[7;97m\033[38;2;85;133;181mhi\033[0m\033[0m", StringColor.InverseBgStringColor("hi", HEXA_BLUE));
    }

    @Test
    void stylesUseTheirSgrCodes() {
        assertEquals("\033[3mhi\033[0m", StringColor.italic("hi"));
        assertEquals("\033[1mhi\033[0m", StringColor.bold("hi"));
        assertEquals("\033[4mhi\033[0m", StringColor.underlineText("hi", true));
        assertEquals("\033[52mhi\033[0m", StringColor.underlineText("hi", false));
        assertEquals("\033[21mhi\033[0m", StringColor.doubleUnderlineText("hi"));
    }
}
