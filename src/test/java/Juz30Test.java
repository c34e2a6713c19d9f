/*
 * Tests that start the juz30 MIDlet in headless MicroEmulator before each test and keep its first
 * screen, a List, in a field. Each test drives the app through two helpers: press fires a command
 * found by its label, and select picks a list row and fires the list's select command. Both
 * helpers then wait on next until the emulator shows a new screen.
 */
import static org.junit.Assert.*;

import java.util.Enumeration;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

// Runs juz30 in MicroEmulator with no screen and drives it as the phone's keys do.
public class Juz30Test {

    /**
     * Set once per test by start; select acts on this instance.
     */
    private List list;

    private DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    // Display.setCurrent takes effect on MicroEmulator's event thread: wait for the screen to change.
    private Displayable next(Displayable before) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds; if nothing changes it returns the
        // unchanged screen.
        for (int i = 0; i < 100 && display().getCurrent() == before; i++) {
            Thread.sleep(50);
        }
        return display().getCurrent();
    }

    private Displayable press(String label) throws InterruptedException {
        Displayable d = display().getCurrent();
        // Commands come from the current screen's UI and are matched by exact label; the first
        // match is fired.
        for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command c = ((CommandUI) e.nextElement()).getCommand();
            if (c.getLabel().equals(label)) {
                // The screen captured before firing is what next compares against to detect the
                // switch.
                display().commandAction(c, d);
                return next(d);
            }
        }
        throw new AssertionError("no command " + label);
    }

    private Form select(int index) throws InterruptedException {
        Displayable before = display().getCurrent();
        // The row is selected before the select command fires, so the handler sees the new index.
        list.setSelectedIndex(index, true);
        display().commandAction(List.SELECT_COMMAND, list);
        return (Form) next(before);
    }

    @Before
    public void start() throws InterruptedException {
        Headless.main(new String[] {"--usesystemclassloader", "juz30"});
        // Waits for the first screen to appear; the cast expects the MIDlet to open on a List.
        list = (List) next(null);
    }

    @Test
    public void startsIntoSurahList() {
        assertEquals("Tarjamah Al-Quran Juz 30", list.getTitle());
        // Surahs 114 down to 78 give 114 - 78 + 1 = 37 rows, listed from the highest number down.
        assertEquals(37, list.size());
        assertEquals("An-Naas", list.getString(0));
        assertEquals("An-Naba", list.getString(36));
    }

    @Test
    public void surahShowsItsText() throws InterruptedException {
        Form f = select(0);
        assertEquals("An-Naas", f.getTitle());
        assertEquals("Surah ke-114, 6 ayat.\n", ((StringItem) f.get(1)).getText());
        f = select(36);
        assertEquals("An-Naba", f.getTitle());
        assertEquals("Surah ke-78, 40 ayat.\n", ((StringItem) f.get(1)).getText());
    }

    @Test
    public void backReturnsToListWithChoiceKept() throws InterruptedException {
        select(11);
        // Same instance, not a rebuilt list, which is why the selection survives.
        assertSame(list, press("Back"));
        assertEquals(11, list.getSelectedIndex());
    }

    @Test
    public void helpShowsGuide() throws InterruptedException {
        Alert a = (Alert) press("Help");
        assertEquals("Panduan", a.getTitle());
        assertTrue(a.getString().startsWith("Pilih surah"));
    }

    @Test
    public void exitReturnsToLauncher() throws InterruptedException {
        press("Exit");
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
