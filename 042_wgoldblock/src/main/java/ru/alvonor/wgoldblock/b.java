package ru.alvonor.wgoldblock;

import org.bukkit.event.Listener;

/** The plug-in's listener; absent from the first commit, written so the files compile. */
public class b implements Listener {
}
