package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.QRCodeActivity;

import java.util.Objects;

import app.camera.BackgroundColorConfirmListener;

public final class QRCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final QRCodeActivity activity;

    public QRCodeClickListener(QRCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 goes back; any other mode opens the background color picker.
        switch (mode) {
            case 0: {
                ComponentActivity q = activity;
                int code = QRCodeActivity.CODE;
                q.onBackPressed();
                break;
            }
            default: {
                QRCodeActivity q = this.activity;
                int code = QRCodeActivity.CODE;
                Objects.requireNonNull(q);
                Context context = v.getContext();
                s4.b_2 colorBuilder = new s4.b_2(context);
                colorBuilder.a.d("背景颜色");
                // parseColor throws IllegalArgumentException if backgroundColor is not a valid
                // color string.
                colorBuilder.e(Color.parseColor(q.backgroundColor));
                colorBuilder.g(1);
                colorBuilder.c.setDensity(12);
                NoOpSelectionListener listener = NoOpSelectionListener.INSTANCE;
                colorBuilder.c.x.add(listener);
                // The confirm listener is created with 5; cancel uses a shared listener that does
                // nothing.
                colorBuilder.f(q.getString(R.string.确定), new BackgroundColorConfirmListener(q, 5));
                String string = q.getString(R.string.取消);
                NoOpDialogListener nothing = NoOpDialogListener.INSTANCE;
                colorBuilder.a.b(string, nothing);
                colorBuilder.j = true;
                colorBuilder.h = false;
                int i = q.getResources().getColor(R.color.editTextColor);
                colorBuilder.c.setColorEditTextColor(i);
                colorBuilder.a().show();
                break;
            }
        }
    }
}
