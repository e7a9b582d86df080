/*
 * Carries one player event to another thread. MidiPlayer creates it in playerUpdate, and run hands
 * the player and event name back to the owner's onPlayerEvent, which is synchronized on that
 * owner.
 */
package unnamed;

import javax.microedition.media.Player;

import multime.MultiME;

final class PlayerEventTask implements Runnable {

    private final Player player;
    private final String eventName;
    private final Object eventData;
    private final MidiPlayer owner;

    static {
        MultiME.classLoaded("gz");
    }

    PlayerEventTask(MidiPlayer owner, Player player, String eventName, Object eventData) {
        this.owner = owner;
        this.player = player;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        this.owner.onPlayerEvent(this.player, this.eventName);
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
