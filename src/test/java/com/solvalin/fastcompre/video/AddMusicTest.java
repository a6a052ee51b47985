/*
 * Drives the add-music tool. The first test makes a 3 s video and two 5 s tones, picks the video,
 * opens the song list and narrows it with the search "song". It previews and pauses the row, then
 * picks it. It hands the VideoView a prepared MediaPlayer, sets both volumes in the dialog and
 * saves. The result is then probed for h264 video, two-channel AAC audio, about 3 s, and the
 * player opening. The second test checks that a 3723 s tone shows its length as 01:02:03.
 */
package com.solvalin.fastcompre.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvalin.fastcompre.R;
import com.solvalin.fastcompre.ui.video.AudioListActivity;
import com.solvalin.fastcompre.ui.video.VideoAddAudioActivity;

import org.junit.Test;

import java.io.File;

/** V6: Tools "add music" -> VideoAddAudioActivity -> AudioListActivity, a song found by search and picked, volumes set -> …配音.mp4 -> player. */
public class AddMusicTest extends VideoJobTest {

    @Test
    public void mixesThePickedSongIntoTheVideo() throws Exception {
        makeVideo("Movies/clip.mp4", 3);
        // The two tones differ in pitch (880 vs 440) and in modification time, since song.mp3 is
        // dated one minute back.
        makeAudio("Music/song.mp3", 5, 880).setLastModified(System.currentTimeMillis() - 60000);
        makeAudio("Music/aria.mp3", 5, 440);
        Activity editor = pickVideo(R.id.video_add_audio);
        assertTrue(editor instanceof VideoAddAudioActivity);

        tap(editor.findViewById(R.id.im_add_audio));
        Activity songs = follow(editor);
        assertTrue(songs instanceof AudioListActivity);
        // Both files must be listed before the query is set, so the filter works on the full list.
        assertTrue(waitWithClock(() -> ((AudioListActivity) songs).getMediaList().size() == 2, 20000));
        ((AudioListActivity) songs).getSearchView().setQuery("song", false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView songList = songs.findViewById(R.id.view_list);
        assertTrue(waitWithClock(() -> songList.findViewHolderForAdapterPosition(0) != null, 20000));
        tap(songList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audio_play_or_stop));   // preview
        // A playing index of 0 marks the first row as the one previewing; after the second tap, -1
        // means nothing plays.
        assertEquals(0, ((AudioListActivity) songs).getPlayingIndex());
        tap(songList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audio_more));           // pause it
        assertEquals(-1, ((AudioListActivity) songs).getPlayingIndex());
        // Picking the row finishes the list and shows the file name without its extension in the
        // editor.
        clickItem(songList, 0);
        assertTrue(songs.isFinishing());
        assertEquals("song", ((TextView) editor.findViewById(R.id.audioName)).getText().toString());

        VideoView video = editor.findViewById(R.id.videoPlayer);
        MediaPlayer player = new MediaPlayer();                        // as the device does once the clip is loaded
        player.setDataSource(shadowOf(video).getVideoPath());
        player.prepare();
        // The prepared callback is fired by hand with a player opened on the VideoView's own path,
        // since nothing else calls it here.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        tap(editor.findViewById(R.id.im_audio_set));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog volumes = shownDialog();
        ((SeekBar) volumes.findViewById(R.id.seek_video)).setProgress(20);
        ((SeekBar) volumes.findViewById(R.id.seek_audio)).setProgress(80);
        tap(volumes.findViewById(R.id.view_confirm));
        // The seek_video progress of 20 is read back as 0.2 through getMusicVolume, and the
        // seek_audio progress of 80 as 0.8 through getAudioVolume.
        assertEquals(0.2f, ((VideoAddAudioActivity) editor).getMusicVolume(), 0.001);
        assertEquals(0.8f, ((VideoAddAudioActivity) editor).getAudioVolume(), 0.001);

        tap(editor.findViewById(R.id.save_video_add_auido));
        assertTrue(dialogTexts().toString(), jobEnds(editor));
        File result = onlyResult();
        assertTrue(result.getName(), result.getName().endsWith("配音.mp4"));
        String streams = probe(result, "stream=codec_name,channels");
        assertTrue(streams, streams.contains("codec_name=h264") && streams.contains("codec_name=aac"));
        assertTrue(streams, streams.contains("channels=2"));               // the two mono tracks, mixed
        // The output keeps the 3 s video length rather than the 5 s song length, within 0.3 s.
        assertEquals(3.0, duration(result), 0.3);
        assertPlayerOpened(editor, result);
    }

    @Test
    public void aSongOfAnHourOrMoreShowsItsHoursMinutesAndSeconds() throws Exception {
        makeVideo("Movies/clip.mp4", 1);
        storage("Music").mkdirs();
        // A lavfi sine tone of 3723 s, that is 1 h 2 min 3 s; -nostdin stops ffmpeg reading
        // standard input while it runs.
        run("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "sine=sample_rate=8000", "-t", "3723",
                storage("Music/long.mp3").getPath());
        Activity editor = pickVideo(R.id.video_add_audio);
        tap(editor.findViewById(R.id.im_add_audio));
        Activity songs = follow(editor);
        assertTrue(waitWithClock(() -> ((AudioListActivity) songs).getMediaList().size() == 1, 20000));
        RecyclerView songList = songs.findViewById(R.id.view_list);
        assertTrue(waitWithClock(() -> songList.findViewHolderForAdapterPosition(0) != null, 20000));
        TextView length = songList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.audio_second);
        // 3723 s splits into 1 h, 2 min and 3 s, each part shown with two digits.
        assertEquals("01:02:03", length.getText().toString());
    }
}
