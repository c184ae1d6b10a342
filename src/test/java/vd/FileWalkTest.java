/*
 * Checks FileTreeWalk on a temporary tree of one folder holding a subfolder with one file and a
 * second file. It drains the walk's iterator into a list to compare the visiting orders for
 * direction 1 (top-down) and 2 (bottom-up). It also checks a plain-file start, a missing start,
 * and the errors for directions 0 and 3.
 */
package vd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileWalkTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static List<File> walk(File start, int direction) {
        List<File> files = new ArrayList<>();
        new FileTreeWalk(start, direction).iterator().forEachRemaining(files::add);
        return files;
    }

    @Test
    public void walksATreeTopDownAndBottomUp() throws IOException {
        File dir = tmp.newFolder("d");
        File sub = new File(dir, "sub");
        File inner = new File(sub, "f2");
        File top = new File(dir, "f1");
        // The tree has four entries: d, d/sub, d/sub/f2 and d/f1.
        assertTrue(sub.mkdir() && inner.createNewFile() && top.createNewFile());

        List<File> topDown = walk(dir, 1);
        assertEquals(4, topDown.size());
        assertEquals(dir, topDown.get(0));
        // Only the relative order is fixed: top-down, sub comes directly before its file f2, but
        // f1 may come before or after sub.
        assertEquals(topDown.indexOf(sub) + 1, topDown.indexOf(inner));
        assertTrue(topDown.contains(top));

        List<File> bottomUp = walk(dir, 2);
        assertEquals(4, bottomUp.size());
        // Bottom-up, the start folder comes last and f2 comes directly before its folder sub.
        assertEquals(dir, bottomUp.get(3));
        assertEquals(bottomUp.indexOf(inner) + 1, bottomUp.indexOf(sub));
        assertTrue(bottomUp.contains(top));

        // A start that is a plain file gives just that file, and a start that does not exist gives
        // nothing.
        assertEquals(List.of(top), walk(top, 1));
        assertEquals(List.of(), walk(new File(dir, "none"), 2));
    }

    @Test
    public void refusesAMissingOrUnknownDirection() throws IOException {
        File dir = tmp.newFolder("d");
        // Direction 0 already fails in the constructor, with a NullPointerException whose message
        // names the parameter direction.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new FileTreeWalk(dir, 0));
        assertTrue(missing.getMessage().endsWith("parameter direction"));
        // Direction 3 passes construction and fails only once iterator() is called, with Kotlin's
        // NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException.class, () -> new FileTreeWalk(dir, 3).iterator());
    }
}
