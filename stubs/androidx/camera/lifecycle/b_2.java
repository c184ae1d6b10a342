package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import u.d0;
import u.h_2;
import u.m1_2;

/**
 * Stand-in: CameraX's {@link ProcessCameraProvider} under the shortened name the camera screens'
 * binding code uses; holds the real provider and hands each call on to it.
 */
public final class b_2 {

    public final ProcessCameraProvider provider;

    public b_2(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    /** ProcessCameraProvider.getInstance, completing with the provider under this name. */
    public static ListenableFuture<b_2> getInstance(Context context) {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        return new ListenableFuture<b_2>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                future.addListener(listener, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public b_2 get() throws InterruptedException, ExecutionException {
                return new b_2(future.get());
            }

            @Override
            public b_2 get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return new b_2(future.get(timeout, unit));
            }
        };
    }

    /** unbindAll. */
    public void f() {
        provider.unbindAll();
    }

    /**
     * bindToLifecycle(owner, selector, viewPort, useCases...): the use cases are the stand-ins of
     * Preview and ImageAnalysis, or real use cases; a view port, when given, is applied to all of them.
     */
    public h_2 a(LifecycleOwner owner, CameraSelector selector, ViewPort viewPort, Object... useCases) {
        List<UseCase> cases = new ArrayList<>();
        for (Object useCase : useCases) {
            if (useCase instanceof m1_2) {
                cases.add(((m1_2) useCase).preview);
            } else if (useCase instanceof UseCase) {
                cases.add((UseCase) useCase);
            } else if (useCase instanceof d0) {
                cases.add(((d0) useCase).imageAnalysis);
            }
        }
        Camera camera;
        if (viewPort == null) {
            camera = provider.bindToLifecycle(owner, selector, cases.toArray(new UseCase[0]));
        } else {
            UseCaseGroup.Builder group = new UseCaseGroup.Builder().setViewPort(viewPort);
            for (UseCase useCase : cases) {
                group.addUseCase(useCase);
            }
            camera = provider.bindToLifecycle(owner, selector, group.build());
        }
        return new h_2(camera);
    }
}
