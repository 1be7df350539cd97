package ru.alvonor.wgoldblock;

/** A sub-command registered into {@code e}; absent from the first commit, written so the files compile. */
public class d implements g {
}
