/*
 * Sets up a daily log file and writes timestamped messages to it, also sending each message to the
 * console logger. When Config.useLogInFile is on, the constructor creates a log folder under the
 * plugin data folder and picks a file named after today's date. The static log method appends to
 * that shared file, so an instance must be built before the first logged message.
 */
package fr.galdedex.zauctionhouse.zcore.logger;

import fr.galdedex.zauctionhouse.ZAuctionHouse;
import fr.galdedex.zauctionhouse.save.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoggerManager {

	/**
	 * Static so the static log method can reach it; assigned only in the constructor, so it stays
	 * null until one is built.
	 */
	private static File logFile;

	/**
	 * LoggerManager constructor
	 * @param main
	 */
	public LoggerManager(ZAuctionHouse main) {
		if (Config.useLogInFile) {
			File folder = new File(main.getDataFolder()+"/log");
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// Name is today's date as yyyy-MM-dd plus .yml, so a second start on the same day
			// reuses that file and appends to it.
			logFile = new File(main.getDataFolder()+"/log/"+getDateNow()+".yml");
			if (!logFile.exists()) {
				try {
					// On créait le fichier
					logFile.createNewFile();
					main.getLog().log(logFile.getAbsolutePath() + " created successly !", Logger.LogType.SUCCESS);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final String USER = "%%__USER__%%";
	
	/**
	 * Enregister un message
	 * @param message
	 */
	public static void log(String message) {
		// Config.useLog gates all output; useLogInFile only adds the file copy.
		if (Config.useLog) {
			if (Config.useLogInFile) {
				// The true flag opens the file in append mode, keeping earlier entries.
				try (FileWriter fstream = new FileWriter(logFile, true);
						BufferedWriter out = new BufferedWriter(fstream)) {
					// The newline comes before each entry, so each entry gets its own line and a
					// new file starts with an empty line.
					out.newLine();
					out.write("[" + getHour() + "] > " + message);
					out.close();
					fstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Logger.info(message, Logger.LogType.INFO);
		}
	}
	
	private String getDateNow(){
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
		return formater.format(new Date());
	}

	/**
	 * 24-hour clock, so 1:05:09 PM is written as 13:05:09.
	 */
	private static String getHour() {
		SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss", Locale.FRANCE);
		return formater.format(new Date());
	}

}
