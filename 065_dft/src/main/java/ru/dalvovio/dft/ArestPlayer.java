/*
 * Holds one arrest record: the admin's and arrested player's names, the arrested player's last
 * location, the creation time, and a rejoin time that stays -1 until it is set.
 */
package ru.dalvovio.dft;

import org.bukkit.Location;

public class ArestPlayer
{

  private String admin, arested;
  /**
   * The field initializer for freezeTimestamp is replaced in the constructor by the current epoch
   * milliseconds, so getTimestamp reports when the record was made.
   */
  private long freezeTimestamp = 0, rejoinTimestamp = -1;
  private Location lastLocation = null;

  public ArestPlayer(String admin, String arested, Location lastLocation)
  {
    this.admin = admin;
    this.arested = arested;
    this.lastLocation = lastLocation;
    this.freezeTimestamp = System.currentTimeMillis();
  }

  /**
   * @return the lastLocation
   */
  public Location getLastLocation()
  {
    return lastLocation;
  }

  /**
   * @param lastLocation the lastLocation to set
   */
  public void setLastLocation(Location lastLocation)
  {
    this.lastLocation = lastLocation;
  }

  public String getArested()
  {
    return arested;
  }

  public String getAdmin()
  {
    return admin;
  }

  public long getTimestamp()
  {
    return freezeTimestamp;
  }

  public long getRejoinTimestamp()
  {
    return rejoinTimestamp;
  }

  public void setRejoinTimestamp(long rejoinTimestamp)
  {
    this.rejoinTimestamp = rejoinTimestamp;
  }

}
