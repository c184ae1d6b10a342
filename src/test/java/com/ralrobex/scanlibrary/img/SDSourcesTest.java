/*
 * Robolectric tests for SDSourcesActivity's scan of external storage and for its image and video
 * tabs. The setup writes noise PNGs and a zero-filled video to storage, opens the screen from the
 * hub and waits until the image counter reads (0/3), meaning none selected of three found. Tests
 * drive the fragment through its binding, find grid cells by laying the RecyclerView out, and use
 * galleryRow to route MediaStore inserts into in-memory streams so they can check what recovery
 * writes. Scanning and saving finish asynchronously, so checks go through waitFor, which advances
 * main-looper time and sleeps in turn.
 */
package com.ralrobex.scanlibrary.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.scanimage.DirectoryInfoBean;
import app.scanimage.ScanImageFragment;
import app.scanimage.ScanVideoFragment;

@RunWith(RobolectricTestRunner.class)
public class SDSourcesTest {

    /**
     * a, b and c are the three images the grid must list.
     */
    private File a;
    private File b;
    private File c;
    /**
     * The one clip the video tab must list; it is 2048 zero bytes.
     */
    private File video;
    private SDSourcesActivity screen;
    /**
     * Read from ScanImageFragment.instance after the screen is built; the recreate test reassigns
     * it to the newer screen's fragment so that count() and items follow that screen.
     */
    private ScanImageFragment grid;

    /** A few images, one video, and a small image and an emoji image the scan skips. */
    @Before
    public void openFromTheHubOverAStorageTree() throws IOException {
        // Storage read and write are granted first, so the screen scans without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        File root = Environment.getExternalStorageDirectory();
        a = image(new File(root, "DCIM/a.png"), 100);
        b = image(new File(root, "Pictures/b.jpg"), 100);
        c = image(new File(root, "Download/deep/c.png"), 100);
        image(new File(root, "Pictures/small.png"), 8);
        image(new File(root, "emoji/smile.png"), 100);
        video = new File(root, "Movies/clip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[2048]);

        ToolsMainActivity hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.entry_sd_sources).performClick();
        // The intent the hub's entry started is replayed into the screen, as a real tap would do.
        screen = Robolectric.buildActivity(SDSourcesActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        grid = ScanImageFragment.instance;
        // The scan finishes asynchronously; the wait ends only once all three images are counted.
        waitFor(() -> count().equals("(0/3)"));
    }

    /** A PNG of noise, side x side pixels (100 gives over 10 KB, 8 under). */
    private static File image(File file, int side) throws IOException {
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        // Seeding from the file name's hash makes each file's pixels repeat across runs.
        Random random = new Random(file.getName().hashCode());
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                // Random pixels defeat PNG compression: 100 by 100 by 3 bytes is about 30 KB,
                // while 8 by 8 stays a few hundred bytes.
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 1500 rounds, each advancing the main looper by 20 ms of virtual time and
        // sleeping 10 ms of real time so background threads can progress; that is about 15 s real
        // and 30 s virtual.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks again after the loop, so a timeout fails with an AssertionError instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    private String count() {
        // The counter reads (selected/total), for example (1/3) after one check.
        return grid.binding.countText.getText().toString();
    }

    /**
     * Comparing as sets ignores order but would hide duplicates; the recreate test checks the
     * count for that reason.
     */
    private static Set<String> paths(List<DirectoryInfoBean> items) {
        Set<String> paths = new HashSet<>();
        for (DirectoryInfoBean bean : items) {
            paths.add(bean.path);
        }
        return paths;
    }

    /** The grid cell showing the file. */
    private static View cell(RecyclerView list, List<DirectoryInfoBean> items, File file) {
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView bind holders for the
        // visible items; without it, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < items.size(); i++) {
            // Items are matched by exact path string against the file's path.
            if (items.get(i).path.equals(file.getPath())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(file + " is not in the grid");
    }

    /** Robolectric has no gallery: the bytes written to the table's row id go to the stream. */
    private static void galleryRow(Activity activity, Uri table, int id, OutputStream stream) {
        // After registration, writes to that row's Uri through this resolver go into the given
        // stream; tests expect inserts to take row ids in order from 1.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(table, id), stream);
    }

    @Test
    public void theGridListsTheImagesAndSelectAllAndClearKeepTheCount() {
        assertEquals(Set.of(a.getPath(), b.getPath(), c.getPath()), paths(grid.items));
        assertEquals(View.GONE, grid.binding.emptyView.getVisibility());

        // extraButton selects everything and cancelButton clears the selection, while the total
        // stays at 3.
        grid.binding.extraButton.performClick();
        assertEquals("(3/3)", count());
        grid.binding.cancelButton.performClick();
        assertEquals("(0/3)", count());

        grid.binding.confirmButton.performClick();
        // Confirming with nothing selected only shows a toast.
        assertEquals("请至少选中一个文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoverWritesTheSelectedImagesToTheGalleryAndReportsWhenDone() {
        ByteArrayOutputStream[] written = new ByteArrayOutputStream[3];
        for (int i = 0; i < 3; i++) {
            written[i] = new ByteArrayOutputStream();
            // Rows 1 to 3 cover the three inserts recovering three images is expected to make.
            galleryRow(screen, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1, written[i]);
        }
        grid.binding.extraButton.performClick();
        // optionButton recovers whatever is selected, here all three images.
        grid.binding.optionButton.performClick();

        waitFor(() -> "恢复成功\n请前去相册查看".equals(ShadowToast.getTextOfLatestToast()));
        // One insert per selected image, and every row's stream received bytes.
        assertEquals(3, shadowOf(screen.getContentResolver()).getInsertStatements().size());
        for (ByteArrayOutputStream image : written) {
            assertTrue(image.size() > 0);
        }
    }

    @Test
    public void recoverEndsWithAFailureWhenASelectedImageIsGone() {
        grid.binding.extraButton.performClick();
        // a is deleted after it was selected, so recovery meets a missing file and ends with the
        // failure toast.
        assertTrue(a.delete());
        grid.binding.optionButton.performClick();
        waitFor(() -> "恢复失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGridViewMadeAgainBeforeTheScanEndsListsEachImageOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // With storage denied, this second screen must ask for permission before scanning.
        SDSourcesActivity asking = Robolectric.buildActivity(SDSourcesActivity.class).setup().get();
        grid = ScanImageFragment.instance;
        // Detaching and attaching the fragment rebuilds its view before any scan has run.
        asking.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
        asking.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowActivity.PermissionsRequest asked = shadowOf(asking).getLastRequestedPermission();
        // Answering the screen's own request with 0, granted, starts the scan.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        waitFor(() -> !grid.items.isEmpty());
        // Still (0/3), not (0/6): the rebuilt view must not list the scan's images twice.
        assertEquals("(0/3)", count());
    }

    @Test
    public void confirmDeletesTheSelectedFile() {
        // Ticking b's check box selects just that image.
        cell(grid.binding.recyclerView, grid.items, b).findViewById(R.id.scan_item_check).performClick();
        assertEquals("(1/3)", count());

        grid.binding.confirmButton.performClick();
        // idle() runs the work posted after deletion, which updates the grid.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.exists());
        assertEquals(Set.of(a.getPath(), c.getPath()), paths(grid.items));
        // The total drops to 2 and the selection count returns to 0.
        assertEquals("(0/2)", count());
    }

    @Test
    public void imageDetailsSavesACopyThenDeletesTheFileAndItsGridItem() {
        cell(grid.binding.recyclerView, grid.items, c).findViewById(R.id.scan_item_thumb).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The thumbnail opens the details screen with the file's path as the "path" extra.
        assertEquals(c.getPath(), opened.getStringExtra("path"));
        ImgDetailsActivity details = Robolectric.buildActivity(ImgDetailsActivity.class, opened).setup().get();

        // A gallery write that fails is reported as a failure.
        galleryRow(details, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, new OutputStream() {
                    @Override
                    public void write(int oneByte) {
                    }

                    @Override
                    public void close() throws IOException {
                        throw new IOException("storage full");
                    }
                });
        // The first save takes row 1, whose stream fails on close, so it reports failure; the next
        // save takes row 2.
        details.findViewById(R.id.img_details_recover).performClick();
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        galleryRow(details, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2, saved);
        details.findViewById(R.id.img_details_recover).performClick();
        waitFor(() -> "保存成功\n请前去相册查看".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.size() > 0);

        details.findViewById(R.id.img_details_delete).performClick();
        // Deleting removes the file and finishes the details screen.
        assertFalse(c.exists());
        assertTrue(details.isFinishing());
        // The details result is delivered to the list screen by hand, which drops c from the grid.
        shadowOf(screen).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        assertEquals(Set.of(a.getPath(), b.getPath()), paths(grid.items));
        assertEquals("(0/2)", count());
    }

    @Test
    public void theVideoTabListsTheVideoAndItsDetailsPreviewRecoverAndDelete() {
        screen.tabBinding.videoTab.performClick();
        // Selecting the video tab turns its text white and shows ScanVideoFragment under
        // currentFragmentTag.
        assertEquals(Color.WHITE, screen.tabBinding.videoTab.getCurrentTextColor());
        ScanVideoFragment videos = (ScanVideoFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(screen.currentFragmentTag);
        assertEquals(Set.of(video.getPath()), paths(videos.items));

        RecyclerView list = videos.getView().findViewById(R.id.video_list);
        // The same cell lookup works on the video list.
        cell(list, videos.items, video).findViewById(R.id.scan_item_thumb).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, opened).setup().get();

        // The preview stops 3 seconds after the video is ready; play all plays it on.
        ShadowVideoView player = shadowOf(details.videoView);
        // onPrepared is fired by hand; after 3 s of looper time the preview has stopped.
        player.getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
        details.findViewById(R.id.video_play_all).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After play all, another 3 s leaves the video playing, so the preview limit no longer
        // applies.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        galleryRow(details, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1, saved);
        details.findViewById(R.id.video_recover).performClick();
        waitFor(() -> "恢复成功\n请前去相册查看".equals(ShadowToast.getTextOfLatestToast()));
        // 2048 bytes equal the clip's full size, so recovery copies the whole file.
        assertEquals(2048, saved.size());

        details.findViewById(R.id.video_delete).performClick();
        assertFalse(video.exists());
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        // RESULT_OK with the details screen's result removes the clip, leaving the list empty.
        assertTrue(videos.items.isEmpty());
    }
}
