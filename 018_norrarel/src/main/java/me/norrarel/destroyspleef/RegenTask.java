package me.norrarel.destroyspleef;

public class RegenTask implements Runnable {

    @Override
    public void run() {
        // Every exception is caught and printed, so a failed regen never cancels the repeating task.
        try {
            Schematic.set();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
