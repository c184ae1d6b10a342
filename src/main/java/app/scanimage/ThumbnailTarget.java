/*
 * A Glide target for one image in a save run. It saves the loaded bitmap to the gallery, records
 * any failure in fragment.saveFailed, and counts down fragment.loadLatch so that LatchWaitTask can
 * finish.
 */
package app.scanimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.CountDownLatch;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * <b>文件名：</b>ThumbnailTarget
 * <p>
 * 功　能：选中图片加载完成后保存到相册
 */
public final class ThumbnailTarget extends CustomTarget {
    public final ScanImageFragment fragment;

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // A cleared request also counts down, and the latch must already exist, which
        // startProcessing ensures by creating it before any load.
        CountDownLatch latch = this.fragment.loadLatch;
        latch.countDown();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A picture that cannot be loaded counts down too, so the waiting task still ends.
        this.fragment.saveFailed = true;
        this.fragment.loadLatch.countDown();
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // 在这里处理加载完成的大图
        Bitmap bitmap = (Bitmap) resource;
        // The OR keeps the flag set once any save fails: ok, fail, ok leaves it true.
        this.fragment.saveFailed |= !BitmapSaver.saveToGallery(this.fragment.requireActivity(), bitmap);
        CountDownLatch latch = this.fragment.loadLatch;
        latch.countDown();
    }

    public ThumbnailTarget(ScanImageFragment fragment) {
        this.fragment = fragment;
    }
}
