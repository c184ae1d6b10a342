/*
 * Drives the magnifier tab of the tools hub under Robolectric and checks what the hub did through
 * its activity shadow. Every test starts from a hub built in setup whose magnifier tab has been
 * clicked, then presses one control. The torch test compares the drawable resource ids on two
 * image views with the state and switch log of the installed FlashCamera. The other tests read the
 * intents the hub started and the permission requests it made. The storage tests answer the
 * request from the first image click through onRequestPermissionsResult before clicking again.
 */
package app.zodiac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import com.jiashixing.wfyidong.R;
import com.ralterix.bc.largeread.activity.ImagePreviewActivity;
import com.ralterix.bc.largeread.activity.MediaRows;
import com.ralterix.bc.largeread.activity.RulerActivity;
import com.ralterix.bc.largeread.activity.ToolsMainActivity;
import com.ralterix.bc.largeread.utils.FlashCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MagnifierPageTest {

    /**
     * Built afresh in setup before every test, so no clicks or started intents carry over between
     * tests.
     */
    private ToolsMainActivity hub;

    @Before
    public void openTheTab() {
        // setup() takes the hub through create, start and resume, so its views exist and accept
        // clicks.
        hub = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
        hub.findViewById(R.id.tab_magnifier).performClick();
    }

    @Test
    public void torchSwitchesAndItsIconsFollow() {
        // Installed before the first torch click, so the presses below are recorded in its
        // switches list.
        FlashCamera camera = FlashCamera.install();
        // Two presses switch the torch and then switch it again; after each, both ing_torch_status
        // and img_torch must show the on icon when isOn() is true and the off icon otherwise.
        for (int i = 0; i < 2; i++) {
            hub.findViewById(R.id.torch).performClick();
            int icon = camera.isOn() ? R.mipmap.ic_torch_on : R.mipmap.ic_torch_off;
            assertEquals(icon, shadowOf(((ImageView) hub.findViewById(R.id.ing_torch_status)).getDrawable()).getCreatedFromResId());
            assertEquals(icon, shadowOf(((ImageView) hub.findViewById(R.id.img_torch)).getDrawable()).getCreatedFromResId());
        }
        // Exactly two entries means one per press, and the second elements of the two entries must
        // differ.
        assertEquals(2, camera.switches.size());
        assertNotEquals(camera.switches.get(0)[1], camera.switches.get(1)[1]);
    }

    @Test
    public void multiFunctionOpensDisplaySettingsAndRulerOpensTheRuler() {
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so the
        // second check sees only the intent from the chiziFl click.
        hub.findViewById(R.id.tv_multi_fun).performClick();
        assertEquals("android.settings.DISPLAY_SETTINGS", shadowOf(hub).getNextStartedActivity().getAction());

        hub.findViewById(R.id.chiziFl).performClick();
        assertEquals(RulerActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedStorageLetsAPickedPictureOpenInThePreview() {
        // Registers MediaRows as the provider for the media authority, so the content URI returned
        // below is answered by it and the preview path can be compared with MediaRows.path.
        Robolectric.setupContentProvider(MediaRows.class, "media");
        hub.findViewById(R.id.magnify_image).performClick();
        // The first click is used to get the permission request; the test expects request code 2
        // and answers with that code and a granted result.
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        hub.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        hub.findViewById(R.id.magnify_image).performClick();
        // The pick request is taken back so receiveResult can hand the chosen URI to the hub as
        // the system picker would.
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/42")));
        Intent preview = shadowOf(hub).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(MediaRows.path, preview.getStringExtra("path"));
    }

    @Test
    public void refusedStorageOnlyShowsANotice() {
        // The denied answer is fed back, then every intent queued so far is dropped, so the null
        // check at the end covers only the second click.
        hub.findViewById(R.id.magnify_image).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        hub.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(hub).clearNextStartedActivities();

        hub.findViewById(R.id.magnify_image).performClick();
        // With storage refused, the second click must show the storage notice as a toast and start
        // no screen.
        assertEquals("没有存储权限，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
