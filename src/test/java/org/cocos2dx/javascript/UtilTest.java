/*
 * Checks the static Util calls that scripts make: channel ids, facts and keys from the manifest,
 * checks on installed apps and granted permissions, picture saving, and a few default answers.
 * Most tests launch the app first so that Util.context points at the game activity. Some of them
 * then change package-manager or permission state through Robolectric shadows and check how the
 * answer changes.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;

import com.dorsabex.quadraticelement.Util;
import com.dorsabex.quadraticelement.nearme.gamecenter.QuickMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

public class UtilTest extends AppTestCase {

    @Test
    public void channelIsQuickAndSubChannelIsThePlatform() {
        // The sub channel is "11" because Platform starts at 11.
        assertEquals("APP_QUICK", Util.getChannel());
        assertEquals("11", Util.getSubChannel());
    }

    @Test
    public void subChannelMapsOtherPlatformsWhenTheSdkGivesNoChannel() throws Exception {
        try {
            // With the SDK reporting no channel type, the sub channel is mapped from Platform: 2
            // gives "6", and 0 gives "0".
            setStatic(QuickMainActivity.class, "Platform", 2);
            assertEquals("6", Util.getSubChannel());
            setStatic(QuickMainActivity.class, "Platform", 0);
            assertEquals("0", Util.getSubChannel());
        } finally {
            // newProcess does not reset Platform, so this puts back the 11 that the other tests
            // expect.
            setStatic(QuickMainActivity.class, "Platform", 11);
        }
    }

    @Test
    public void appFactsComeFromTheManifest() {
        launch();

        // Every value here comes from the test build's manifest.
        assertEquals("Quadratic Element", Util.getGameName());
        assertEquals("com.hy.yezyzkb11.quick", Util.getPKGName());
        assertEquals(200, Util.getVersionCode());
        assertEquals("2.0.0", Util.getVersionName());
        // There is no assertion: getRegInfo only has to not throw.
        Util.getRegInfo();
    }

    @Test
    public void socialAppsShowOnlyWhenInstalled() {
        launch();
        // No such package is installed yet, so the answer is 0.
        assertEquals(0, Util.getQQCanShow());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing this one package changes getQQCanShow to 1 while getWXCanShow stays 0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);

        assertEquals(1, Util.getQQCanShow());
        assertEquals(0, Util.getWXCanShow());
    }

    @Test
    public void appKeysComeFromManifestMetaData() {
        launch();

        assertEquals("1000000000", Util.getQqAppId());
        assertEquals("QQ_APP_SECRET", Util.getQqSecret());
        assertEquals("wx0000000000000000", Util.getWxAppId());
    }

    @Test
    public void onlyTheStoragePermissionIsCheckedAndOnlyWhenGranted() {
        launch();
        Application app = RuntimeEnvironment.getApplication();
        // Takes the bare permission name and gives 0 before anything is granted.
        assertEquals(0, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        assertEquals(1, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));
        // CAMERA is granted too, yet gives 0: only the storage permission is checked.
        assertEquals(0, Util.checkIsGrandPermission("CAMERA"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPictureIsPngInTheMediaStoreAndScanned() throws Exception {
        // NATIVE graphics mode gives real bitmap encoding, which compress and the PNG header check
        // below need.
        launch();
        Application app = RuntimeEnvironment.getApplication();
        // A JPEG saved under a .jpg name; savePicture is expected to rewrite it in place as PNG.
        File picture = new File(app.getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Util.savePicture("{\"fileName\":\"shot\",\"filePath\":\"" + picture.getAbsolutePath() + "\"}");

        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(picture)) {
            in.read(head);
        }
        // PNG files begin with byte 0x89 followed by the ASCII letters PNG.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        // Expects one media-store insert carrying the given display name, plus a media-scan
        // broadcast for the file's path.
        ShadowContentResolver.InsertStatement insert =
                shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("shot", insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(picture.getAbsolutePath(), scan.getData().getPath());

        // A file that does not exist causes no second insert.
        File missing = new File(app.getCacheDir(), "none.png");
        Util.savePicture("{\"fileName\":\"none\",\"filePath\":\"" + missing.getAbsolutePath() + "\"}");
        assertEquals(1, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void scriptLogAndChannelDefaults() {
        // print_log adds a prefix to its text; the other three calls here only have to not throw.
        Util.print_log("hello");
        Util.checkPlatformUpdate();
        Util.deeplinkJump("game://home");
        Util.sdkUpdatePlayerInfo("{}");

        assertTrue(logs("XLog").contains("[Javascript-Test-Print]=> hello"));
        // Without a privileged start, the answer defaults to false.
        assertFalse(Util.getIsPrivilegeStart());
    }
}
