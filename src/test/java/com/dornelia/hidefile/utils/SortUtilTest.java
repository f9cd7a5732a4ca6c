/*
 * Checks that SortUtil orders files by the sort code stored under KEY_SORT, and that it orders
 * folders and disk files. sortedBy() stores a code, sorts three fixed files and returns their
 * first letters.
 */
package com.dornelia.hidefile.utils;

import static org.junit.Assert.assertEquals;

import com.dornelia.hidefile.model.FileVault;
import com.dornelia.hidefile.model.Folder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortUtilTest {

    /** x: b.jpg, time 2, size 30; y: a.txt, time 3, size 10; z: c.mp4, time 1, size 20. */
    private static String sortedBy(int code) {
        PreferencesHelper.putInt(PreferencesHelper.KEY_SORT, code);
        List<FileVault> files = new ArrayList<>(Arrays.asList(
                new FileVault("b.jpg", 2, 30, "image/jpeg"),
                new FileVault("a.txt", 3, 10, "text/plain"),
                new FileVault("c.mp4", 1, 20, "video/mp4")));
        StringBuilder order = new StringBuilder();
        for (FileVault file : SortUtil.sort(files)) order.append(file.getFileName().charAt(0));
        return order.toString();
    }

    @Test
    public void sortFollowsTheStoredCode() {
        // Indexed by code, so TIME_ASC must be 0 and the codes must run without gaps. For example,
        // code 0 sorts times 1, 2, 3 to give c, b, a.
        String[] expected = {"cba", "abc", "abc", "cba", "acb", "bca", "bac", "cab"};
        for (int code = SortUtil.TIME_ASC; code <= SortUtil.TYPE_DESC; code++) {
            // The listSort() label for the code names the failing case.
            assertEquals(SortUtil.listSort().get(code), expected[code], sortedBy(code));
        }
        // Code 9 is out of range and keeps the input order b, a, c.
        assertEquals("bac", sortedBy(9));
    }

    @Test
    public void foldersByPosAndFilesByTime() throws IOException {
        // Expected "acb" means the folders sort by their second value, 0 then 1 then 2.
        List<Folder> folders = new ArrayList<>(Arrays.asList(new Folder("b", 2), new Folder("a", 0), new Folder("c", 1)));
        StringBuilder order = new StringBuilder();
        for (Folder folder : SortUtil.sortFolder(folders)) order.append(folder.getName());
        assertEquals("acb", order.toString());

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File older = new File(dir, "older");
        File newer = new File(dir, "newer");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // With true, the newer time of 2,000,000 comes before 1,000,000.
        assertEquals(Arrays.asList(newer, older), SortUtil.sortTimeFile(new File[]{older, newer}, true));
    }
}
