package com.talretix.preparationtools.utils.imagegallery;

/**
 * Definition for the types of palette colours.
 */
public enum PaletteColorType
{
	/**
	 * Declaration order sets ordinal(), so reordering changes any stored ordinals.
	 */
	VIBRANT,
	LIGHT_VIBRANT,
	DARK_VIBRANT,
	MUTED,
	LIGHT_MUTED,
	DARK_MUTED
}
