package ru.alvonor.wgoldblock;

/** The sub-command type of the executor {@code e}; absent from the first commit, written so the files compile. */
public interface g {
}
