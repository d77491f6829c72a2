/*
 * Runs the mod end to end through the game stub's text commands and checks the lines it prints and
 * the JSON setting file. Each play restarts the game, running the mod's entrypoints again, while
 * Config.indicatorPosition and the file carry over between calls within a test.
 */
package telrevia.maceindicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telrevia.maceindicator.Config.IndicatorPosition.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import net.minecraft.Game;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaceIndicatorTest {
    private static final Path FILE = Path.of("config/mace_indicator.json");
    private static final String EMPTY = "draw mace:textures/gui/emptymace.png at ";
    private static final String[] CLIMB = {"give item.minecraft.mace", "block 0 63 0", "tp 0.5 73 0.5", "frame"};

    private static String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stubs report draws, sounds and screens by printing, so standard output is the
        // result. The finally puts the console back even if start throws.
        System.setOut(new PrintStream(out, true));
        try {
            Game.start();
            for (String line : lines) {
                Game.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @BeforeEach
    void firstRun() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void startWritesAndReadsTheSetting() throws Exception {
        // With no file the position is RIGHT, and the file gets written with it.
        assertTrue(play("frame", "bogus").endsWith("Indicator position = RIGHT\nunknown: bogus\n"));
        assertTrue(Files.readString(FILE).contains("\"RIGHT\""));
        Files.writeString(FILE, "{\"indicatorPosition\": \"LEFT\"}");
        play();
        assertEquals(LEFT, Config.indicatorPosition);
        // An empty file keeps the LEFT from the previous run, while text that is not JSON gives
        // RIGHT.
        Files.writeString(FILE, "");
        play();
        assertEquals(LEFT, Config.indicatorPosition);
        Files.writeString(FILE, "not json");
        play();
        assertEquals(RIGHT, Config.indicatorPosition);
    }

    @Test
    void hudDrawsTheIconOnlyWithAMace() throws Exception {
        assertFalse(play("give item.minecraft.stick", "frame").contains("draw"));
        // A block at y -1 is right under the player at the origin, so only the empty icon shows.
        assertTrue(play("give item.minecraft.mace", "block 0 -1 0", "frame").endsWith("RIGHT\n" + EMPTY + "336,248 uv 0.0,0.0 size 19x19 of 19x19\n"));
        // From y 73 above a block at y 63 the full icon covers the lower 10 of its 19 rows: v 9
        // and y 257 both sit 9 below the icon's top at 248.
        assertTrue(play(CLIMB).endsWith(EMPTY + "336,248 uv 0.0,0.0 size 19x19 of 19x19\n"
                + "draw mace:textures/gui/fullmace.png at 336,257 uv 0.0,9.0 size 19x10 of 19x19\n"));
        Files.writeString(FILE, "{\"indicatorPosition\": \"LEFT\"}");
        assertTrue(play(CLIMB).contains(EMPTY + "125,248 "));
        Files.writeString(FILE, "{\"indicatorPosition\": \"CENTER\"}");
        assertTrue(play(CLIMB).contains(EMPTY + "231,221 "));
    }

    @Test
    void soundPlaysOncePerClimbPastFifteen() throws Exception {
        // -49 is 15 above the stub bottom of -64 and -50 is 14. The sound plays on the first frame
        // at -49 only, then again after rising from -50 to -40, each time ahead of that frame's
        // icon.
        String output = play("give item.minecraft.mace", "tp 0 -49 0", "frame", "frame", "tp 0 -50 0", "frame", "tp 0 -40 0", "frame");
        // s: the sound, d: each frame's empty icon
        assertEquals("sdddsd", output.lines().filter(line -> line.startsWith("sound") || line.startsWith(EMPTY))
                .map(line -> line.substring(0, 1)).collect(Collectors.joining()));
    }

    @Test
    void keyOOpensTheConfigScreenOnlyWhenNoneIsOpen() throws Exception {
        // 79 is the O key. The second press, made while the screen is open, prints no screen line.
        assertTrue(play("key 79", "frame", "key 79", "frame").endsWith("RIGHT\nscreen config.mace_indicator.title\n"));
    }

    @Test
    void configScreenSavesTheChosenPosition() throws Exception {
        // Opened by key, the parent is no screen, so saving prints screen none and the next frame
        // draws at LEFT.
        String output = play("give item.minecraft.mace", "key 79", "frame", "select LEFT", "save", "frame");
        assertEquals(LEFT, Config.indicatorPosition);
        assertTrue(Files.readString(FILE).contains("\"LEFT\""));
        assertTrue(output.contains("screen none\n" + EMPTY + "125,248 "));
        // Reset puts back the default RIGHT over the CENTER choice.
        play("key 79", "frame", "select CENTER", "reset", "save");
        assertEquals(RIGHT, Config.indicatorPosition);
    }

    @Test
    void modListOpensTheConfigScreenOverItsOwn() throws Exception {
        // Saving returns to the mod list, which is the screen's parent.
        assertTrue(play("modmenu", "select CENTER", "save").matches("(?s).*screen config.mace_indicator.title\n.*CENTER\n.*screen modmenu.title\n"));
    }
}
