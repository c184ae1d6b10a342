/*
 * Scans the top-level entries of external storage for media and exposes the results as two
 * LiveData lists, images and videos. scanStorage first resets the shared static state in
 * LocationSourcesUtils. It then launches a result task that holds the callback, splits the entries
 * into three parts, and launches one collecting task per part on the IO dispatcher. The callback
 * posts the image and video lists it receives into the two LiveData fields.
 */
package app.scanimage;

import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import support.CoroutineSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanViewModel extends ViewModel {
    /**
     * Observed by the UI and filled only through postValue in the scan callback, so it may be set
     * from a background thread.
     */
    public final MutableLiveData<ArrayList<DirectoryInfoBean>> images = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<DirectoryInfoBean>> videos = new MutableLiveData<>();

    public final void scanStorage() {
        LocationSourcesUtils.ScanCallback callback = new LocationSourcesUtils.ScanCallback() {
            @Override
            public void onScanFinished(ArrayList<DirectoryInfoBean> imgList, ArrayList<DirectoryInfoBean> videoList) {
                Intrinsics.checkNotNullParameter(imgList, "imgList");
                Intrinsics.checkNotNullParameter(videoList, "videoList");
                MediaScanViewModel.this.images.postValue(imgList);
                MediaScanViewModel.this.videos.postValue(videoList);
            }
        };
        // The shared static state is reset before any task is launched, so the tasks start from
        // empty lists, a fresh start time and a new latch.
        LocationSourcesUtils.imageFiles.clear();
        LocationSourcesUtils.videoFiles.clear();
        LocationSourcesUtils.startTime = System.currentTimeMillis();
        // one count per collecting task started below
        LocationSourcesUtils.loadLatch = new CountDownLatch(3);
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        File[] listFiles = Environment.getExternalStorageDirectory().listFiles();
        // listFiles returns null when the directory cannot be read; the callback then reports two
        // empty lists at once and no task is launched.
        if (listFiles == null) {
            callback.onScanFinished(new ArrayList<>(), new ArrayList<>());
            return;
        }
        CoroutineSupport.launch(scope, dispatcher, 0, new SourceFileResultTask(callback, null), 2, null);
        Log.i("LocationSourceUtils==", Intrinsics.stringPlus("文件总数量===", Integer.valueOf(listFiles.length)));
        // split the top-level entries into three parts, each collected by its own task
        ArrayList<File> firstPart = new ArrayList<>();
        ArrayList<File> secondPart = new ArrayList<>();
        ArrayList<File> thirdPart = new ArrayList<>();
        // Integer division puts any remainder in the third part: with 10 entries the parts are
        // indices 0 to 2, 3 to 5 and 6 to 9, and with 2 entries only the third part is non-empty.
        int firstEnd = listFiles.length / 3;
        for (int i = 0; i < firstEnd; i++) {
            firstPart.add(listFiles[i]);
        }
        int secondIndex = listFiles.length / 3;
        int secondEnd = (listFiles.length / 3) * 2;
        while (secondIndex < secondEnd) {
            secondPart.add(listFiles[secondIndex]);
            secondIndex++;
        }
        int thirdIndex = (listFiles.length / 3) * 2;
        int thirdEnd = listFiles.length;
        while (thirdIndex < thirdEnd) {
            thirdPart.add(listFiles[thirdIndex]);
            thirdIndex++;
        }
        CoroutineSupport.launch(scope, dispatcher, 0, new FirstPartCollectTask(firstPart, null), 2, null);
        CoroutineSupport.launch(scope, dispatcher, 0, new SecondPartCollectTask(secondPart, null), 2, null);
        CoroutineSupport.launch(scope, dispatcher, 0, new ThirdPartCollectTask(thirdPart, null), 2, null);
    }

    public MediaScanViewModel() {
    }
}
