/*
 * Plays a MIDI stream through the media API, holding one Player at a time in a field. play closes
 * any earlier player, then realizes, prefetches and starts a new one and applies the volume.
 * Player events are handed on through PlayerEventTask, and onPlayerEvent then restarts the media
 * if looping or closes it. play and onPlayerEvent are both synchronized on this object, so
 * handling an event and starting a new sound never overlap.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.dream.buzzme2.App;

import multime.FakeDisplay;
import multime.MultiME;

public final class MidiPlayer implements PlayerListener {

    private Player player = null;
    private VolumeControl volumeControl = null;
    private boolean looping = false;

    static {
        MultiME.classLoaded("go");
    }

    public synchronized void play(InputStream inputStream, boolean isLooping) {
        this.looping = isLooping;
        // The previous player is stopped and released first, so a new sound replaces the old one
        // instead of playing over it.
        closePlayer();
        // Any exception in these steps is swallowed, so play never reports a failure to its
        // caller.
        try {
            player = Manager.createPlayer(inputStream, "audio/midi");
            player.addPlayerListener(this);
            player.realize();
            player.prefetch();
            player.start();
            this.volumeControl = (VolumeControl) player.getControl("VolumeControl");
            // The volume level is taken from AppState.volume.
            this.volumeControl.setLevel(AppState.volume);
        } catch (Exception e) {
        }
    }

    private void closePlayer() {
        try {
            if (player != null) {
                // The listener is detached before stop and close, so this object gets no further
                // events from the old player.
                player.removePlayerListener(this);
                player.stop();
                player.close();
                player = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void playerUpdate(final Player player, final String event, final Object eventData) {
        // The event is not handled on the calling thread. It is wrapped in a PlayerEventTask and
        // passed to callSerially of the display for App.midlet, and that task later calls
        // onPlayerEvent.
        FakeDisplay.getDisplay(App.midlet).callSerially(new PlayerEventTask(this, player, event, eventData));
    }

    synchronized void onPlayerEvent(Player player, String event) {
        MultiME.out.println("Event: " + event);
        // At end of media a looping player is started again with the same Player object; a
        // non-looping one is closed and released.
        if (event == PlayerListener.END_OF_MEDIA) {
            if (looping) {
                try {
                    player.realize();
                    player.prefetch();
                    player.start();
                } catch (Exception e) {
                }
            } else {
                closePlayer();
            }
        } else if (event == PlayerListener.CLOSED) {
            // CLOSED clears both references, so later play and closePlayer calls see no open
            // player.
            volumeControl = null;
            this.player = null;
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("go");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
