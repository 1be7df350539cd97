package ru.rendavik.universalaxe;

/** The thrown axe (absent from the first commit; every use of it is a hidden call site). Written so the files compile. */
public class Axe {
}
