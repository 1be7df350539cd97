package me.norrarel.dsstoplag;

/**
 * Measures server TPS. run is scheduled every tick and stamps the time into a 600-slot ring
 * buffer, and getTPS divides 200 ticks by the seconds since the stamp 200 samples back, capping
 * the result at 20.
 */
public class Lag implements Runnable {

	public static double getTPS() {
		double tps = getTPS(200);
		if (tps > 20d) {
			tps = 20d;
		}
		return tps;
	}

	public static boolean tpsIsEnabled() {
		if (TICK_COUNT >= 100)
			return true;
		return false;
	}

	private static double getTPS(int ticks) {
		if (TICK_COUNT < ticks) {
			return 20D;
		}
		// With exactly 200 samples this index is -1, so the catch below returns 20.
		int target = (TICK_COUNT - 1 - ticks) % TICKS.length;

		if (target > TICKS.length - 1) {
			return 20D;
		}
		try {
			long elapsed = System.currentTimeMillis() - TICKS[target];
			// For example, 200 ticks over 10000 ms gives 20 and over 20000 ms gives 10.
			return ticks / (elapsed / 1000.0D);
		} catch (ArrayIndexOutOfBoundsException ex) {
			return 20D;
		}
	}

	private static int TICK_COUNT = 0;
	private static final long[] TICKS = new long[600];

	@Override
	public void run() {
		TICKS[(TICK_COUNT % TICKS.length)] = System.currentTimeMillis();

		TICK_COUNT += 1;
	}
}
