package meed.studio.VCase.Utils;

import meed.studio.VCase.Main;

public class Logger {
	public static void info(String msg) {
		Main.inst.getLogger().info(msg);
	}
}
