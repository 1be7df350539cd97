/*
 * Maps the 45-degree step count computed by the near command to one of eight configured direction
 * icons. The icons are read from SETTINGS.DIRS once, when the object is built, so an existing
 * instance does not see later changes to the config.
 */
package ru.norvolix.near.utils;

import ru.norvolix.near.AresNear;

public class Dir {
	private String STRAIGHT = AresNear.cfg.getString("SETTINGS.DIRS.STRAIGHT");
	private String LEFT = AresNear.cfg.getString("SETTINGS.DIRS.LEFT");
	private String BACK = AresNear.cfg.getString("SETTINGS.DIRS.BACK");
	private String RIGHT = AresNear.cfg.getString("SETTINGS.DIRS.RIGHT");
	private String STRAIGHT_LEFT = AresNear.cfg.getString("SETTINGS.DIRS.STRAIGHT_LEFT");
	private String STRAIGHT_RIGHT = AresNear.cfg.getString("SETTINGS.DIRS.STRAIGHT_RIGHT");
	private String BACK_LEFT = AresNear.cfg.getString("SETTINGS.DIRS.BACK_LEFT");
	private String BACK_RIGHT = AresNear.cfg.getString("SETTINGS.DIRS.BACK_RIGHT");
	
	public String getDirIcon(int yaw) {

		// Several step counts share one icon because the difference of two yaws can fall on either
		// side of zero; for example 4, -4 and -12 all give BACK.
		switch (yaw) {
		
		case 0:
		    return STRAIGHT;
		case 7:
		    return STRAIGHT;
		case -8:
		    return STRAIGHT;
		case -7:
		    return STRAIGHT;
		
		case 1:
		    return STRAIGHT_LEFT;
		case -15:
		    return STRAIGHT_LEFT;
		case -14:
		    return STRAIGHT_LEFT;
		case -6:
		    return STRAIGHT_LEFT;
		
		case 2:
		    return LEFT;
		case -5:
		    return LEFT;
		
		case 3:
		    return BACK_LEFT;
		case -13:
		    return BACK_LEFT;
		
		case 4:
		    return BACK;
		case -12:
		    return BACK;
		case -4:
		    return BACK;
		
		case 5:
		    return BACK_RIGHT;
		case -11:
		    return BACK_RIGHT;
		case -10:
		    return BACK_RIGHT;
		case -3:
		    return BACK_RIGHT;
		case -2:
		    return BACK_RIGHT;
		
		case 6:
		    return STRAIGHT_RIGHT;
		case -9:
		    return STRAIGHT_RIGHT;
		
		case -1:
		    return RIGHT;
		}
		
		// Any step count without a case yields an empty icon.
		return "";
	}
}
