package fr.galdedex.zauctionhouse.zcore.utils.builder;

public class TimerBuilder {

	/**
	 * 3725 seconds give "1h 2m 5s"
	 */
	public static String getStringTime(long second) {
		long days = second / 86400, hours = second % 86400 / 3600, minutes = second % 3600 / 60;
		String time = (days > 0 ? days + "d " : "") + (hours > 0 ? hours + "h " : "") + (minutes > 0 ? minutes + "m " : "");
		return time + second % 60 + "s";
	}

}
