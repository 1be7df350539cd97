package ru.rendavik.universaljoiner;

/** Keeps the joiners and the players (absent from the first commit; written from its callers, which reach it only
 * through linked call sites, so it holds no members). */
public class JoinerManager {
}
