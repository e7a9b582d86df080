/*
 * A background loop that wakes every 100 ms and repaints the target GameView when its root reports
 * it can update. Every hundredth pass, about once each ten seconds, it also calls System.gc.
 * staticSuperCleaningRoutine stops the loop by clearing running on the last constructed instance.
 */
package unnamed;

import multime.MultiME;

public final class RepaintThread extends Thread {

    static RepaintThread instance;
    GameView target;
    private boolean running = true;
    private int tickCount = 0;

    static {
        MultiME.classLoaded("gs");
    }

    RepaintThread() {
        instance = this;
    }

    @Override
    public final void run() {
        while (running) {
            tickCount = (tickCount + 1) % 100;
            if (tickCount == 0) {
                System.gc();
            }
            try {
                GameView frame;
                if (target != null && (frame = target).root != null) {
                    if (frame.root.canUpdate()) {
                        frame.repaint();
                    }
                }
                Thread.sleep(100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("gs");
    }

    public static void staticSuperCleaningRoutine() {
        if (instance != null) {
            instance.running = false;
        }
        instance = null;
    }
}
