package ru.rendavik.universaljoiner;

/** A join message a player can own (absent from the first commit; written from its callers, which reach it only
 * through linked call sites, so it holds no members). */
public class Joiner {
}
