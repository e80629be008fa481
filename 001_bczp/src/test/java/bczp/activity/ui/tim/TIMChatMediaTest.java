/*
 * Sends an emoji, a camera photo and a voice note in one chat and checks that each reaches the
 * peer as the right kind of message. A MediaRecorder shadow, installed for the whole class through
 * @Config, writes a few bytes to the output file on start, so the recording file is not empty. For
 * the photo, the test writes an 8×6 JPEG into the file named by the capture intent and returns
 * RESULT_OK to the chat.
 */
package bczp.activity.ui.tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bczp.activity.R;
import bczp.activity.ui.tim.activity.TIMChatActivity;
import testsupport.AppTestRunner;
import testsupport.Backend;
import testsupport.MsgSteps;

/** Emoji, photos and voice in a chat with an employer. */
@RunWith(AppTestRunner.class)
@Config(shadows = TIMChatMediaTest.RecordingMediaRecorder.class)
public class TIMChatMediaTest {

    @After
    public void closeScreens() {
        MsgSteps.closeAll();
    }

    /** A microphone that records: the recording's file gets some bytes when it starts. */
    @Implements(MediaRecorder.class)
    public static class RecordingMediaRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            // Calls the base shadow first so its recorder state is updated as usual.
            super.start();
            // Creates or overwrites the file at the recorder's configured output path with a fixed
            // 8-byte header, so the file exists with content when the app reads it.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            } catch (IOException e) {
                // A failed write fails the test at once instead of letting it go on with an empty
                // recording.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void sendsAnEmojiAPhotoAndAVoiceMessage() throws IOException {
        // Both permissions are granted up front so neither the camera nor the recorder stops at a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        TIMChatActivity chat = MsgSteps.openChat("ent104", "陈先生", "欢迎投递快递员职位");
        View root = chat.getWindow().getDecorView();

        // Emoji: the panel's first face goes into the draft, which is sent as text.
        root.findViewById(R.id.ll_action_send_emoji).performClick();
        MsgSteps.idle();
        RecyclerView faces = root.findViewById(R.id.rv_emji);
        Backend.await(() -> faces.getChildCount() > 0);
        faces.getChildAt(0).performClick();
        EditText input = root.findViewById(R.id.edit_message_content);
        String face = input.getText().toString();
        // Faces are inserted as bracketed codes; on failure, the draft text itself is reported as
        // the message.
        assertTrue(face, face.startsWith("["));
        root.findViewById(R.id.ll_action_send_text).performClick();
        // The sent text must equal the draft exactly.
        Backend.await(() -> MsgSteps.sent("ent104").stream().anyMatch(m -> face.equals(m.getTextElem().getText())));

        // Photo: the camera app shoots into the file the picker named; the shot is sent.
        root.findViewById(R.id.ll_action_more).performClick();
        root.findViewById(R.id.ll_action_send_camera).performClick();
        MsgSteps.idle();
        ShadowActivity.IntentForResult shot = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        android.net.Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file name is the last segment of the EXTRA_OUTPUT Uri, resolved inside the app's
        // external Pictures directory.
        File photo = new File(chat.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // No data intent is passed, because the chat reads the photo from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Backend.await(() -> MsgSteps.sent("ent104").stream().anyMatch(m -> m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE));

        // Voice: hold the button for two seconds and let go.
        root.findViewById(R.id.ll_action_send_voice).performClick();
        MsgSteps.idle();
        View button = root.findViewById(R.id.voice_input_panel);
        assertTrue(button.isShown());
        float x = button.getWidth() / 2f;
        float y = button.getHeight() / 2f;
        // Both events share the down time; the up event's time is read after SystemClock.sleep,
        // which advances Robolectric's clock, so the press lasts 2000 ms of uptime.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        SystemClock.sleep(2000);
        button.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A two-second hold must yield a sound element whose duration reads 2.
        Backend.await(() -> MsgSteps.sent("ent104").stream().anyMatch(m -> m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                && m.getSoundElem().getDuration() == 2));
    }
}
