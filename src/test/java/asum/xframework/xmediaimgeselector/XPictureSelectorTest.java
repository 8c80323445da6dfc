/*
 * Exercises XPictureSelector, both through the demo activity and directly, by catching the intents
 * it starts for result and feeding results back through the activity's shadow or disposeResult. A
 * ContentProvider registered under the media authority answers every query with one MatrixCursor.
 * Each test therefore decides what the media store holds by adding rows before the selector looks
 * a picture up. Picture files are real 4 x 4 PNGs written into the activity's external pictures
 * directory. PhonePicTools is checked against the same rows for its ordering and folder grouping.
 */
package asum.xframework.xmediaimgeselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import asum.xframework.R;
import asum.xframework.xmediaimgeselector.selecter.XPictureSelector;
import asum.xframework.xmediaimgeselector.selecter.XPictureSelectorCallBack;
import asum.xframework.xmediaimgeselector.tools.PhonePicTools;
import asum.xframework.xmediaimgeselector.vo.FolderVO;
import asum.xframework.xmediaimgeselector.vo.ImageVO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking from the gallery or the camera, cropping, and handing back the file, driven by the intents the
 * selector starts and the results fed back to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class XPictureSelectorTest {
    /**
     * Its authority is media, where MediaProvider is registered, so lookups of the picked picture
     * are answered from rows.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");
    /** The media store's rows: file path, name, date added. */
    private static MatrixCursor rows;
    private final List<String> results = new ArrayList<>();
    private Activity activity;
    private File pictures;

    /**
     * A concrete ContentProvider must implement every abstract method; here only query returns
     * data, and the rest return null or 0.
     */
    public static class MediaProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rewinds to before the first row, so every query, even a repeated one, reads from the
            // start.
            rows.moveToPosition(-1);
            return rows;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void openDemo() {
        activity = Robolectric.buildActivity(XMediaImageSelectorTestActivity.class).setup().get();
        // Registers the provider under authority media, the one PICKED and the MediaStore image
        // uris use.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // The columns are path, display name and date added, the order every addRow below follows.
        rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED});
        pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private static File png(File file) throws Exception {
        // Creates folders such as a or b under pictures before writing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real PNG so that decoding the file gives a bitmap.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private ShadowActivity.IntentForResult started(int requestCode) {
        // Takes the next intent started for result from the shadow's queue, so each call moves on
        // to the next one, and checks its request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /**
     * Native graphics makes PNG encoding and decoding real, which showing the picture relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void demoShowsThePictureFromTheGalleryAndFromTheCamera() throws Exception {
        ImageView imageView = activity.findViewById(R.id.activity_xmediaimageselectortest_imageview);
        // The gallery result's file path comes from this row, and the file exists.
        rows.addRow(new Object[]{png(new File(pictures, "a.png")).getPath(), "a.png", 1L});

        activity.findViewById(R.id.activity_xmediaimageselectortest_button).performClick();
        Intent pick = started(XPictureSelector.REQUEST_CODE_GALLERY_IMAGE).intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Fed back through the activity, so the demo's own result handling passes it to the
        // selector and the image view gets a drawable.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PICKED));
        assertNotNull(imageView.getDrawable());

        // Cleared so the camera path has to set a drawable of its own.
        imageView.setImageDrawable(null);
        activity.findViewById(R.id.activity_xmediaimageselectortest_button2).performClick();
        Intent camera = started(XPictureSelector.REQUEST_CODE_CAMERA_IMAGE).intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.solroria.zhixiaosong.provider", output.getAuthority());
        // the camera writes the photo where the provider's uri points
        png(new File(activity.getExternalFilesDir(Environment.DIRECTORY_DCIM), "XMediaImageSelector/CameraCache/" + output.getLastPathSegment()));
        // The camera result carries no data; the picture is read from the output uri the selector
        // chose.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void pickedPictureIsCroppedIntoTheCacheFolderAndACancelledCropGivesNothing() {
        // The cache folder is pictures and crops are 2:1.
        XPictureSelector selector = new XPictureSelector(activity).cachePath(pictures.getPath()).proportion(2, 1).needCrop(true);
        selector.fromPicture(new XPictureSelectorCallBack() {
            @Override
            public void complete(boolean success, Uri path) {
                results.add(success + " " + path);
            }
        });
        started(XPictureSelector.REQUEST_CODE_GALLERY_IMAGE);
        // The gallery result starts a crop rather than reporting at once, so results is still
        // empty.
        selector.disposeResult(XPictureSelector.REQUEST_CODE_GALLERY_IMAGE, Activity.RESULT_OK, new Intent().setData(PICKED));

        Intent crop = started(XPictureSelector.REQUEST_CODE_CROP_IMAGE).intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(PICKED, crop.getData());
        assertEquals(2, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output is written into the cache folder set above.
        assertEquals(pictures, new File(output.getPath()).getParentFile());

        // A cancelled crop reports false with no uri; an OK crop reports true with the output uri,
        // even without data.
        selector.disposeResult(XPictureSelector.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_CANCELED, null);
        selector.disposeResult(XPictureSelector.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK, null);
        assertEquals("[false null, true " + output + "]", results.toString());
    }

    @Test
    public void aPickWithoutAFilePathGivesNoPath() {
        // The row for the picked picture has no file path.
        rows.addRow(new Object[]{null, "a.png", 1L});
        XPictureSelector selector = new XPictureSelector(activity);
        selector.fromPicture(new XPictureSelectorCallBack() {
            @Override
            public void complete(boolean success, Uri path) {
                results.add(success + " " + path);
            }
        });
        selector.disposeResult(XPictureSelector.REQUEST_CODE_GALLERY_IMAGE, Activity.RESULT_OK, new Intent().setData(PICKED));
        // no provider answers for this one
        selector.disposeResult(XPictureSelector.REQUEST_CODE_GALLERY_IMAGE, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://elsewhere/images/1")));
        // Both picks still report success, each with a null path.
        assertEquals("[true null, true null]", results.toString());
    }

    @Test
    public void phonePicturesComeNewestFirstWithTheirFolders() throws Exception {
        // a/1.png, b/2.png and a/3.png are written with dates 1 to 3; gone.png, dated 4, has a row
        // but no file.
        rows.addRow(new Object[]{png(new File(pictures, "a/1.png")).getPath(), "1.png", 1L});
        rows.addRow(new Object[]{png(new File(pictures, "b/2.png")).getPath(), "2.png", 2L});
        rows.addRow(new Object[]{png(new File(pictures, "a/3.png")).getPath(), "3.png", 3L});
        rows.addRow(new Object[]{new File(pictures, "a/gone.png").getPath(), "gone.png", 4L});

        new PhonePicTools().disposeAllPic(activity, new PhonePicTools.PhonePicToolsCallBack() {
            @Override
            public void disposeFinish(ArrayList<ImageVO> imageVOs, ArrayList<FolderVO> folderVOs) {
                for (ImageVO imageVO : imageVOs) {
                    results.add(imageVO.name);
                }
                for (FolderVO folderVO : folderVOs) {
                    results.add(folderVO.name + " " + folderVO.images.size());
                }
            }
        });

        // Names come newest first by date added, with gone.png skipped. Then come a first folder
        // entry holding all 3 images, folder a with 2 and folder b with 1.
        assertEquals("[3.png, 2.png, 1.png, 全部图片 3, a 2, b 1]", results.toString());
    }
}
