/*
 * Holds one tile's name and its icon, sound and background resource ids, fixed at construction;
 * without equals or hashCode, lookups match by reference.
 */
package com.duam.TicoTico.model;

/**
 * One sound tile. Equality is identity: each list holds one object per tile.
 */
public class Noise {

    public final String name;
    public final int iconResId;
    public final int soundResId;
    public final int backgroundResId;

    public Noise(String name, int iconResId, int soundResId, int backgroundResId) {
        this.name = name;
        this.iconResId = iconResId;
        this.soundResId = soundResId;
        this.backgroundResId = backgroundResId;
    }
}
