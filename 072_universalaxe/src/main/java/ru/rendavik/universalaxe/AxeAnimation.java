package ru.rendavik.universalaxe;

/**
 * The flight of a thrown axe (absent from the first commit; what starts it and every use of it are hidden call
 * sites). Written so the files compile.
 */
public class AxeAnimation {
}
