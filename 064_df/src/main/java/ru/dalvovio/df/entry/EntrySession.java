/*
 * Holds per-player state for entry blocking: the last allowed location, a count of consecutive
 * flagged moves, and a time until which repeat warnings are held back.
 */
package ru.dalvovio.df.entry;

import org.bukkit.Location;

import ru.dalvovio.df.utils.LocationUtils;

public class EntrySession {
	
	private long lastErrorMessage = 0L;
	
	private Location lastTo;
	
	/**
	 * setFly(true) raises this counter and setFly(false) resets it to zero, so isFly becomes true
	 * on the fifth true call in a row.
	 */
	private int fly = 0;
	
	public EntrySession(Location lastTo){
		this.lastTo = lastTo;
	}
	
	public void setTo(Location location){
		this.lastTo = location;
	}
	
    public Location getLastLocation(boolean modify)
    {
        if (modify){
            Location loc = LocationUtils.createLocation(this.lastTo);
            
            // Moves x and z to the block centre and y to the block base. For example, x 10.7
            // becomes 10.5, and z -3.2 floors to -4 and becomes -3.5.
            loc.setX(loc.getBlockX() + 0.5D);
            loc.setY(loc.getBlockY() + 0.0D);
            loc.setZ(loc.getBlockZ() + 0.5D);
            loc.setPitch(this.lastTo.getPitch());
            loc.setYaw(this.lastTo.getYaw());
            
            return loc;
        }
        return this.lastTo;
    }
	
	public void setFly(boolean fly){
		if (fly)
	      this.fly++;
	    else {
	      this.fly = 0;
	    }
	}

    public boolean isFly()
    {
      if (this.fly >= 5) {
        return true;
      }
      return false;
    }

    public void errorMessage()
    {
      // Opens a three-second window during which hasErrorMessaged returns true.
      this.lastErrorMessage = (System.currentTimeMillis() + 3000L);
    }

    public boolean hasErrorMessaged(){
      if(this.lastErrorMessage > System.currentTimeMillis()){
    	  return true;
      }  
      return false;
    }
}
