package ru.rendavik.universaljoiner.sql;

/** The players' stored joiners (absent from the first commit; written from its callers, which reach it only
 * through linked call sites, so it holds no members). */
public class SQLDatabase {
}
