/*
 * A Robolectric test for NewAlbumActivity browsing and deleting photos from DCIM/Camera. It writes
 * three one-byte files with rising modification times and opens the album with a plain intent.
 * After each previous or delete press, it checks photoPaths, currentIndex and the files on disk.
 */
package com.ralrobex.scanlibrary.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.jiashixing.wfyidong.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewAlbumTest {

    @Test
    public void deletingStepsBackAndTheLastDeletionClosesTheAlbum() throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        File[] photos = new File[3];
        for (int i = 0; i < 3; i++) {
            photos[i] = new File(folder, i + ".png");
            Files.write(photos[i].toPath(), new byte[] {(byte) i});
            // Times of 1,000,000, 2,000,000 and 3,000,000 ms fix the order; the album is expected
            // to list oldest first and start on the newest, index 2.
            photos[i].setLastModified(1_000_000L * (i + 1));
        }
        // As the camera screens' album button opens it.
        NewAlbumActivity album = Robolectric.buildActivity(NewAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewAlbumActivity.class)).setup().get();
        assertEquals(List.of(photos[0].getPath(), photos[1].getPath(), photos[2].getPath()), album.photoPaths);
        assertEquals(2, album.currentIndex);

        album.findViewById(R.id.album_previous).performClick();
        assertEquals(1, album.currentIndex);
        // Deleting at index 1 removes both the file and its path, and the index steps back to 0,
        // which still holds photos[0].
        album.findViewById(R.id.album_delete).performClick();
        assertFalse(photos[1].exists());
        assertEquals(List.of(photos[0].getPath(), photos[2].getPath()), album.photoPaths);
        assertEquals(0, album.currentIndex);

        // Two more deletions empty the album; the last one shows the no-photos toast and finishes
        // the screen.
        album.findViewById(R.id.album_delete).performClick();
        album.findViewById(R.id.album_delete).performClick();
        assertFalse(photos[2].exists());
        assertEquals("没有照片了！", ShadowToast.getTextOfLatestToast());
        assertTrue(album.isFinishing());
    }
}
