/*
 * Holds a name, a limit and a list of region names that are kept lower-cased and without
 * duplicates.
 */
package ru.dalvovio.df.entry;

import java.util.ArrayList;
import java.util.List;

public class BWRegionEntryData {
	
	private String name;
	private int limit;
	private List<String> regions = new ArrayList<String>();
	
	public BWRegionEntryData(String name, int limit) {
		this.name = name;
		this.limit = limit;
	}
	
	public String getName(){
		return name;
	}
	
	public boolean addRegion(String regionName){
		// Both this method and removeRegion lower-case the name first, so "Spawn" and "spawn"
		// count as one region.
		regionName = regionName.toLowerCase();
		if(regions.contains(regionName)) return false;
		regions.add(regionName);
		return true;
	}
	
	public boolean removeRegion(String regionName){
		regionName = regionName.toLowerCase();
		if(!regions.contains(regionName)) return false;
		regions.remove(regionName);
		return true;
	}
	
	public boolean hasLimitRegions(){
		// This is true once the count equals the limit, so a limit of 3 with three regions already
		// counts as full.
		if(regions.size() >= limit) return true;
		
		return false;
	}
	
	public List<String> getRegions(){
		return regions;
	}
}
