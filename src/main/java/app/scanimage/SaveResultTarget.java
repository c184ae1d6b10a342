/*
 * A Glide target for ImgDetailsActivity that saves the loaded bitmap to the gallery and shows a
 * short toast saying whether the save succeeded.
 */
package app.scanimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.ralrobex.scanlibrary.img.ImgDetailsActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * <b>文件名：</b>SaveResultTarget
 * <p>
 * 功　能：保存处理结果
 */
public final class SaveResultTarget extends CustomTarget
{
    public final ImgDetailsActivity activity;

    @Override
    public void onResourceReady(Object resource, Transition transition)
    {
        // 在这里处理加载完成的大图
        Bitmap bitmap = (Bitmap) resource;

        // The cast means the request must be built with asBitmap. The save runs synchronously
        // inside this callback, and the toast text is chosen from its boolean result.
        Toast toast = BitmapSaver.saveToGallery(this.activity, bitmap) ? Toast.makeText(
                this.activity, "保存成功\n请前去相册查看", Toast.LENGTH_SHORT) : Toast.makeText(this.activity,
                "保存失败", Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Nothing needs releasing, because the bitmap is not kept after onResourceReady.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    public SaveResultTarget(ImgDetailsActivity activity)
    {
        super();
        this.activity = activity;
    }

}
